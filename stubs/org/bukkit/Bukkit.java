// Stand-in for Bukkit's static server access, answered by the stand-in console.
package org.bukkit;

import java.util.UUID;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import standin.Console;

public final class Bukkit {
    public static Console server;

    public static Player getPlayer(UUID id) { return server.players.get(id); }

    public static PluginManager getPluginManager() { return server.pluginManager; }
}
