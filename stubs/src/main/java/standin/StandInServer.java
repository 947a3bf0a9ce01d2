// Stand-in for a Minecraft server (see README.md): it loads one plug-in, keeps the online players
// and hands each typed line to the plug-in's commands, printing every message a player or the
// console receives.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
    private final PrintStream out;
    private final World world;
    private final PluginManager pluginManager = new PluginManager();
    private final List<Player> players = new ArrayList<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            out.println("to console: " + message);
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }
    };

    /** Each player is a name, "op:" in front making the player an operator. */
    public StandInServer(PrintStream out, String... players) {
        this.out = out;
        world = new World("world", out);
        for (String player : players) {
            boolean op = player.startsWith("op:");
            this.players.add(new Player(op ? player.substring(3) : player, op, new Location(world, 0, 64, 0), out));
        }
        Bukkit.setServer(this);
    }

    @Override
    public Collection<Player> getOnlinePlayers() {
        List<Player> online = new ArrayList<>();
        for (Player player : players) {
            if (player.isOnline()) {
                online.add(player);
            }
        }
        return online;
    }

    /** The online player of exactly this name, or null. */
    public Player getPlayer(String name) {
        for (Player player : getOnlinePlayers()) {
            // The match is case-sensitive here, whereas Bukkit's getPlayerExact ignores case and
            // its getPlayer also accepts a name prefix.
            if (player.getName().equals(name)) {
                return player;
            }
        }
        return null;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Reads plugin.yml through the loader, creates its main class, declares its commands and enables it. */
    public JavaPlugin load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IllegalArgumentException("No plugin.yml");
            }
            description = new Yaml().load(in);
        }
        final String name = String.valueOf(description.get("name"));
        Logger logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                out.println("[" + name + "] " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
                .getDeclaredConstructor().newInstance();
        plugin.init(this, logger);
        @SuppressWarnings("unchecked")
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        if (declared != null) {
            for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
                Object usage = command.getValue() == null ? null : command.getValue().get("usage");
                // Only each command's usage is read here; aliases and the permission key are
                // ignored, whereas Bukkit also registers aliases and enforces the declared
                // permission.
                commands.put(command.getKey().toLowerCase(), new PluginCommand(command.getKey(), (String) usage, plugin));
            }
        }
        plugin.onEnable();
        return plugin;
    }

    /**
     * Runs one typed line: "Alice /punish fire Bob" is typed by the online player Alice,
     * "/punish fire Bob" by the console.
     */
    public void type(String line) {
        String[] words = line.trim().split(" ");
        CommandSender sender = console;
        int first = 0;
        if (!words[0].startsWith("/")) {
            sender = getPlayer(words[0]);
            first = 1;
            if (sender == null) {
                out.println(words[0] + " is not online");
                return;
            }
        }
        if (words.length == first) {
            return;
        }
        String label = words[first].startsWith("/") ? words[first].substring(1) : words[first];
        Command command = commands.get(label.toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else {
            command.execute(sender, label, Arrays.copyOfRange(words, first + 1, words.length));
        }
    }

    /** A command declared in plugin.yml: the sender gets its usage when the plug-in returns false. */
    private static class PluginCommand extends Command {
        private final String usage;
        private final JavaPlugin plugin;

        PluginCommand(String name, String usage, JavaPlugin plugin) {
            super(name);
            this.usage = usage;
            this.plugin = plugin;
        }

        @Override
        public boolean execute(CommandSender sender, String label, String[] args) {
            // No declared permission is tested before onCommand here, unlike Bukkit's
            // PluginCommand, which tests it first and stops if the test fails.
            boolean handled = plugin.onCommand(sender, this, label, args);
            if (!handled && usage != null) {
                for (String line : usage.replace("<command>", label).split("\n")) {
                    sender.sendMessage(line);
                }
            }
            return handled;
        }
    }

    /** java -jar stubs.jar plugin.jar [op:]Player...; then each line read is typed. */
    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.err.println("usage: java -jar stubs.jar <plugin.jar> [op:]<player>...");
            System.exit(2);
        }
        StandInServer server = new StandInServer(System.out, Arrays.copyOfRange(args, 1, args.length));
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, StandInServer.class.getClassLoader());
        JavaPlugin plugin = server.load(loader);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.trim().isEmpty()) {
                server.type(line);
            }
        }
        plugin.onDisable();
    }
}
