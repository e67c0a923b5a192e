/*
 * Keeps the players in staff mode as an in-memory set of UUIDs, empty when the manager is built,
 * and flips a player in or out of it, sending the configured message and sound for each direction.
 */
package com.gallalix.managers;

import com.gallalix.GallaLix;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.entity.Player;

public class StaffModeManager {
    
    private final GallaLix plugin;
    private final Set<UUID> staffMode;
    
    public StaffModeManager(GallaLix plugin) {
        this.plugin = plugin;
        this.staffMode = new HashSet<>();
    }
    
    public boolean isInStaffMode(Player player) {
        return staffMode.contains(player.getUniqueId());
    }
    
    public void toggleStaffMode(Player player) {
        ConfigManager config = plugin.getConfigManager();
        // Set.add returns false when the UUID is already there, so one call both tests membership
        // and enters staff mode.
        if (staffMode.add(player.getUniqueId())) {
            player.sendMessage(config.getMessage("staff-mode-enabled"));
            config.playSound(player, "enable");
            return;
        }
        
        staffMode.remove(player.getUniqueId());
        // Only leaving touches game mode and flight; entering changes neither.
        player.setGameMode(config.getExitGameMode());
        if (config.isDisableFlightOnExit()) {
            player.setAllowFlight(false);
        }
        player.sendMessage(config.getMessage("staff-mode-disabled"));
        config.playSound(player, "disable");
    }
}
