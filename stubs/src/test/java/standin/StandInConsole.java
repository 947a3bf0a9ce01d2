// Test support for the plug-ins' tests: a stand-in server that has loaded the plug-in on the
// test's class path, and the lines it prints.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

public class StandInConsole {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final StandInServer server;

    /** Loads and enables the plug-in, with these players online ("op:" makes an operator). */
    public StandInConsole(String... players) throws Exception {
        server = new StandInServer(new PrintStream(out, true, "UTF-8"), players);
        server.load(StandInConsole.class.getClassLoader());
    }

    public StandInServer getServer() {
        return server;
    }

    /** The lines the server has printed since the last call. */
    public List<String> printed() throws Exception {
        String text = out.toString("UTF-8");
        out.reset();
        return text.isEmpty() ? Arrays.<String>asList() : Arrays.asList(text.split(System.lineSeparator()));
    }

    /** What the server prints for one typed line. */
    public List<String> type(String line) throws Exception {
        printed();
        server.type(line);
        return printed();
    }
}
