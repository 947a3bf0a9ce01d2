package me.altevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.bukkit.event.Listener;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

class UPunishMainClassTest {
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

    @Test
    void enableRegistersTheListener() throws Exception {
        List<Listener> listeners = server.getPluginManager().getListeners();
        assertEquals(1, listeners.size());
        assertTrue(listeners.get(0) instanceof UPunishListenerClass);
    }
}
