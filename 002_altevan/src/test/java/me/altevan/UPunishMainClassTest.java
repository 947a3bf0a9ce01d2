package me.altevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import standin.StandInConsole;

class UPunishMainClassTest {
    private static final String SUCCESS = "to Alice: §aBob was punished successfully!";
    /**
     * §c is RED and §l is BOLD as the ChatColor stub renders them.
     */
    private static final String WARNING = "to Bob: §cPrepare to be §lPUNISHED";

    private StandInConsole console;
    private Player bob;

    @BeforeEach
    void start() throws Exception {
        console = new StandInConsole("op:Alice", "Bob");
        bob = console.getServer().getPlayer("Bob");
    }

    @Test
    void enableLogsUPunishAndRegistersTheListener() throws Exception {
        assertEquals(Arrays.asList("[UPunish] §aUPunish Enabled!"), console.printed());
        List<Listener> listeners = console.getServer().getPluginManager().getListeners();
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
        List<String> printed = console.type("Alice /punish " + punishment + " Bob");
        assertEquals(3, printed.size());
        // Three lines in any order: the effect, Alice's SUCCESS and Bob's WARNING.
        assertTrue(printed.containsAll(Arrays.asList(effect, SUCCESS, WARNING)), printed.toString());
    }

    @Test
    void kickTakesTheTargetOfflineAndWarnsIt() throws Exception {
        // Here the order is fixed: Bob is warned before the kick takes him offline, and Alice is
        // told last.
        assertEquals(Arrays.asList(WARNING, "Bob kicked: Kicked By Admin", SUCCESS), console.type("Alice /punish kick Bob"));
        assertFalse(console.getServer().getOnlinePlayers().contains(bob));
    }

    @Test
    void fakeOpTellsTheTargetWithoutWarning() throws Exception {
        assertEquals(Arrays.asList("to Bob: §eYou have been opped!", SUCCESS), console.type("Alice /punish fakeop Bob"));
    }

    @Test
    void tntSpawnsAboveTheTargetWhoStaysAndIsWarned() throws Exception {
        // The TNT spawns one block above Bob (y 64.0 + 1 = 65.0), while Bob's own location still
        // reads 64.0.
        assertEquals(Arrays.asList(WARNING, "PRIMED_TNT spawned at world 0.0, 65.0, 0.0", SUCCESS), console.type("Alice /punish tnt Bob"));
        assertEquals("world 0.0, 64.0, 0.0", bob.getLocation().toString());
    }

    @Test
    void wrongInputAndSendersWithoutTheRight() throws Exception {
        // An unknown name is echoed back as typed; BOBBY does not match Bob.
        assertEquals(Arrays.asList("to Alice: §cBOBBY was not found!"), console.type("Alice /punish kick BOBBY"));
        assertEquals(Arrays.asList("to Alice: §cIncorrect argument!"), console.type("Alice /punish drunk"));
        assertEquals(Arrays.asList("to Alice: §cIncorrect argument!"), console.type("Alice /punish drunk Bob Alice"));
        // With no arguments, the sender gets the command's usage line.
        assertEquals(Arrays.asList("to Alice: /punish <punishment> <player>"), console.type("Alice /punish"));
        assertEquals(Arrays.asList(), console.type("Bob /punish drunk Alice"));
        assertEquals(Arrays.asList(), console.type("/punish drunk Alice"));
    }
}
