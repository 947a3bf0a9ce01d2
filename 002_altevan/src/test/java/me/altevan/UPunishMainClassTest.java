package me.altevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import standin.StandInServer;

class UPunishMainClassTest {
    private static final String SUCCESS = "to Alice: §aBob was punished successfully!";
    private static final String WARNING = "to Bob: §cPrepare to be §lPUNISHED";

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private StandInServer server;
    private Player bob;

    @BeforeEach
    void start() throws Exception {
        server = new StandInServer(new PrintStream(out, true, "UTF-8"), "op:Alice", "Bob");
        server.load(getClass().getClassLoader());
        bob = server.getPlayer("Bob");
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
    void enableLogsUPunishAndRegistersTheListener() throws Exception {
        assertEquals(Arrays.asList("[UPunish] §aUPunish Enabled!"), printed());
        List<Listener> listeners = server.getPluginManager().getListeners();
        assertEquals(1, listeners.size());
        assertTrue(listeners.get(0) instanceof UPunishListenerClass);
    }

    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
        "fire      | Bob: fire ticks 1200",
        "lightning | lightning at world 0.0, 64.0, 0.0",
        "smite     | Bob: health 0.0",
        "drunk     | Bob: potion CONFUSION 1200 ticks amplifier 5",
        "launch    | Bob: velocity 0.0, 5.0, 0.0"})
    void punishmentActsOnTheTargetAndWarnsIt(String punishment, String effect) throws Exception {
        List<String> printed = type("Alice /punish " + punishment + " Bob");
        assertEquals(3, printed.size());
        assertTrue(printed.containsAll(Arrays.asList(effect, SUCCESS, WARNING)), printed.toString());
    }

    @Test
    void kickTakesTheTargetOfflineAndWarnsIt() throws Exception {
        assertEquals(Arrays.asList("Bob kicked: Kicked By Admin", SUCCESS, WARNING), type("Alice /punish kick Bob"));
        assertFalse(server.getOnlinePlayers().contains(bob));
    }

    @Test
    void fakeOpTellsTheTargetWithoutWarning() throws Exception {
        assertEquals(Arrays.asList("to Bob: §eYou have been opped!", SUCCESS), type("Alice /punish fakeop Bob"));
    }

    @Test
    void tntSpawnsAboveTheTargetWhoStaysAndIsWarned() throws Exception {
        assertEquals(Arrays.asList(WARNING, "PRIMED_TNT spawned at world 0.0, 65.0, 0.0", SUCCESS), type("Alice /punish tnt Bob"));
        assertEquals("world 0.0, 64.0, 0.0", bob.getLocation().toString());
    }

    @Test
    void wrongInputAndSendersWithoutTheRight() throws Exception {
        assertEquals(Arrays.asList("to Alice: §cBOBBY was not found!"), type("Alice /punish kick BOBBY"));
        assertEquals(Arrays.asList("to Alice: §cIncorrect argument!"), type("Alice /punish drunk"));
        assertEquals(Arrays.asList("to Alice: §cIncorrect argument!"), type("Alice /punish drunk Bob Alice"));
        assertEquals(Arrays.asList("to Alice: /punish <punishment> <player>"), type("Alice /punish"));
        assertEquals(Arrays.asList(), type("Bob /punish drunk Alice"));
        assertEquals(Arrays.asList(), type("/punish drunk Alice"));
    }
}
