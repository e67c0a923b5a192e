// Stand-in for Bukkit's Player: the members that the plugin and XSound call.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public interface Player extends Entity, CommandSender {
    Location getEyeLocation();

    void playSound(Location location, Sound sound, float volume, float pitch);

    void setGameMode(GameMode mode);

    void setAllowFlight(boolean flight);
}
