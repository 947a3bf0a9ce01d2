package me.altevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

class UltimateHealerTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private StandInServer server;

    @BeforeEach
    void start() throws Exception {
        server = new StandInServer(new PrintStream(out, true, "UTF-8"), "op:Alice", "Bob");
        server.load(getClass().getClassLoader());
    }

    /** The lines the server has printed since the last call. */
    private List<String> printed() throws Exception {
        String text = out.toString("UTF-8");
        out.reset();
        return text.isEmpty() ? Arrays.<String>asList() : Arrays.asList(text.split(System.lineSeparator()));
    }

    /** What the server prints for a line typed after the plug-in is enabled. */
    private List<String> type(String line) throws Exception {
        printed();
        server.type(line);
        return printed();
    }

    @Test
    void enableLogsAddsThePermissionAndRegistersTheListener() throws Exception {
        assertEquals(Arrays.asList("[UltimateHealer] §aUltimateHealer Enabled!"), printed());
        assertNotNull(server.getPluginManager().getPermission("ultimatehealer.heal"));
        List<Listener> listeners = server.getPluginManager().getListeners();
        assertEquals(1, listeners.size());
        assertTrue(listeners.get(0) instanceof UltimateHealerListener);
    }

    @Test
    void healRestoresAHurtPlayer() throws Exception {
        Player bob = server.getPlayer("Bob");
        bob.setHealth(3.5);
        assertEquals(Arrays.asList("Bob: health 20.0", "to Alice: §aBob was healed successfully!",
                "to Bob: §aYou have been healed by Alice!"), type("Alice /ultimatehealer bob"));
        assertEquals(20.0, bob.getHealth());
    }

    @Test
    void wrongInputAndSendersWithoutTheRight() throws Exception {
        assertEquals(Arrays.asList("to Alice: §cbobby was not found!"), type("Alice /ultimatehealer bobby"));
        assertEquals(Arrays.asList("to Alice: §cIncorrect argument!"), type("Alice /ultimatehealer"));
        assertEquals(Arrays.asList("to Alice: §cIncorrect argument!"), type("Alice /ultimatehealer Bob Alice"));
        assertEquals(Arrays.asList("to Bob: /ultimatehealer <player>"), type("Bob /ultimatehealer Alice"));
        assertEquals(Arrays.asList("to console: /UltimateHealer <player>"), type("/UltimateHealer Alice"));
    }
}
