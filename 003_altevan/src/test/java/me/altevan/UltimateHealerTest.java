/*
 * Drives the UltimateHealer plug-in through a StandInConsole with the operator Alice and the plain
 * player Bob online. Each test starts on a fresh server with the plug-in enabled, and console.type
 * returns only the lines printed for the typed line.
 */
package me.altevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInConsole;

class UltimateHealerTest {
    private StandInConsole console;

    @BeforeEach
    void start() throws Exception {
        console = new StandInConsole("op:Alice", "Bob");
    }

    @Test
    void enableLogsAddsThePermissionAndRegistersTheListener() throws Exception {
        assertEquals(Arrays.asList("[UltimateHealer] §aUltimateHealer Enabled!"), console.printed());
        // The stub PluginManager stores permissions under lower-case names, so this lookup ignores
        // case.
        assertNotNull(console.getServer().getPluginManager().getPermission("ultimatehealer.heal"));
        List<Listener> listeners = console.getServer().getPluginManager().getListeners();
        assertEquals(1, listeners.size());
        assertTrue(listeners.get(0) instanceof UltimateHealerListener);
    }

    @Test
    void healRestoresAHurtPlayer() throws Exception {
        Player bob = console.getServer().getPlayer("Bob");
        // This prints its own health line, which console.type discards before the command is
        // typed.
        bob.setHealth(3.5);
        assertEquals(Arrays.asList("Bob: health 20.0", "to Alice: §aBob was healed successfully!",
                "to Bob: §aYou have been healed by Alice!"), console.type("Alice /ultimatehealer bob"));
        assertEquals(20.0, bob.getHealth());
    }

    @Test
    void wrongInputAndSendersWithoutTheRight() throws Exception {
        assertEquals(Arrays.asList("to Alice: §cbobby was not found!"), console.type("Alice /ultimatehealer bobby"));
        assertEquals(Arrays.asList("to Alice: §cIncorrect argument!"), console.type("Alice /ultimatehealer"));
        assertEquals(Arrays.asList("to Alice: §cIncorrect argument!"), console.type("Alice /ultimatehealer Bob Alice"));
        // Bob, who is no operator, gets a usage line; for the console on the next line it echoes
        // the command as typed, /UltimateHealer.
        assertEquals(Arrays.asList("to Bob: /ultimatehealer <player>"), console.type("Bob /ultimatehealer Alice"));
        assertEquals(Arrays.asList("to console: /UltimateHealer <player>"), console.type("/UltimateHealer Alice"));
    }
}
