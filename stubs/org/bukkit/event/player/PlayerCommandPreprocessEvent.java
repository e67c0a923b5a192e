// Stand-in for Bukkit's PlayerCommandPreprocessEvent: a player typed a command.
package org.bukkit.event.player;

public record PlayerCommandPreprocessEvent(org.bukkit.entity.Player getPlayer, String getMessage) {}
