/*
 * Plugin entry point: onEnable builds a ConfigManager and a StaffModeManager and registers a
 * CommandLogListener, and onCommand answers every command routed to this plugin, so both managers
 * must exist before any command arrives.
 */
package com.gallalix;

import com.gallalix.listeners.CommandLogListener;
import com.gallalix.managers.ConfigManager;
import com.gallalix.managers.StaffModeManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class GallaLix extends JavaPlugin {
    
    private ConfigManager configManager;
    private StaffModeManager staffModeManager;
    
    @Override
    public void onEnable() {
        this.configManager = new ConfigManager(this);
        this.staffModeManager = new StaffModeManager(this);
        Bukkit.getPluginManager().registerEvents(new CommandLogListener(this), this);
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Consoles and players without the configured permission are refused alike, and reload
        // needs that same permission.
        if (!(sender instanceof Player) || !sender.hasPermission(configManager.getStaffModePermission())) {
            sender.sendMessage(configManager.getMessage("no-permission"));
        } else if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {
            configManager.reload();
            sender.sendMessage(configManager.getMessage("config-reloaded"));
        } else {
            staffModeManager.toggleStaffMode((Player) sender);
        }
        // Returning true in every branch keeps Bukkit from printing the command's usage text.
        return true;
    }
    
    public ConfigManager getConfigManager() {
        return configManager;
    }
    
    public StaffModeManager getStaffModeManager() {
        return staffModeManager;
    }
}
