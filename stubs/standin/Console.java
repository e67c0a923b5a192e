// Stand-in for a Bukkit server console: runs the plugin in plugin.yml, reads "op NAME" and "NAME /command args".
// Given a port, a Discord webhook stand-in instead: on 127.0.0.1, prints each POST's body, answers 204.
package standin;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.function.Consumer;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console {
    public final PluginManager pluginManager = new PluginManager();
    public final Map<UUID, ConsolePlayer> players = new HashMap<>();
    public final File dataFolder;
    public final JavaPlugin plugin;
    private final Map<?, ?> commands;
    private final Set<String> ops = new HashSet<>();

    public Console(File pluginsFolder) throws ReflectiveOperationException {
        Bukkit.server = this;
        Map<?, ?> description = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
        dataFolder = new File(pluginsFolder, (String) description.get("name"));
        commands = (Map<?, ?>) description.get("commands");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0) {
            webhook(Integer.parseInt(args[0]), System.out::println);
            return;
        }
        Console console = new Console(new File("plugins"));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) console.run(in.nextLine());
    }

    public void run(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split(" ", 2);
        if (words.length < 2 || !words[0].equals("op") && !words[1].startsWith("/")) return;
        if (words[0].equals("op")) {
            ops.add(words[1]);
        } else {
            // As in Bukkit, the event fires before the command runs, but it cannot be cancelled
            // here.
            pluginManager.callEvent(new PlayerCommandPreprocessEvent(player(words[0]), words[1]));
            String[] args = words[1].substring(1).split(" ");
            // Only commands named in plugin.yml are dispatched, aliases are not matched, and a
            // false result shows no usage, unlike Bukkit.
            if (commands.containsKey(args[0])) {
                plugin.onCommand(player(words[0]), new Command(), args[0], Arrays.copyOfRange(args, 1, args.length));
            }
        }
    }

    public static HttpServer webhook(int port, Consumer<String> bodies) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            bodies.accept(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    public ConsolePlayer player(String name) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
        return players.computeIfAbsent(id, key -> new ConsolePlayer(name, key, new ArrayList<>(), ops));
    }

    // A player on this console: prints, and keeps in seen, what the plugin does to him.
    public record ConsolePlayer(String getName, UUID getUniqueId, List<String> seen, Set<String> ops) implements Player {
        private void see(String what) {
            seen.add(what);
            System.out.println("[" + getName + "] " + what);
        }

        /**
         * Ops get every permission and others get none; Bukkit also applies each permission's
         * default, such as true for all players.
         */
        public boolean hasPermission(String permission) { return ops.contains(getName); }
        public void sendMessage(String message) { see("message: " + message); }
        public Location getEyeLocation() { return new Location(); }
        public void playSound(Location location, Sound sound, float volume, float pitch) { see("sound: " + sound); }
        public void setGameMode(GameMode mode) { see("game mode: " + mode); }
        public void setAllowFlight(boolean flight) { see("flight allowed: " + flight); }
    }
}
