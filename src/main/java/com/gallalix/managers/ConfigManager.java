/*
 * Wraps the plugin's configuration behind typed getters, each supplying a default when a key is
 * missing; mode strings that match no enum constant fall back to a fixed value. The constructor
 * writes the default config file if it is absent and caches the loaded configuration. Reload
 * re-reads the file and swaps that cached reference, so getters called afterwards see the new
 * values. Text settings are converted from '&' color codes into Minecraft color codes before being
 * returned.
 */
package com.gallalix.managers;

import com.gallalix.GallaLix;
import com.gallalix.libs.com.cryptomorin.xseries.XSound;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ConfigManager {
    
    private final GallaLix plugin;
    private FileConfiguration config;
    
    public ConfigManager(GallaLix plugin) {
        this.plugin = plugin;
        // saveDefaultConfig must run before getConfig so that a first start copies the bundled
        // default file instead of loading an empty configuration.
        plugin.saveDefaultConfig();
        this.config = plugin.getConfig();
    }
    
    public String getStaffModePermission() {
        return config.getString("staff-mode.permission", "gallalix.staffmode");
    }
    
    public String getBypassPermission() {
        return config.getString("staff-mode.bypass-permission", "gallalix.bypass");
    }
    
    public GameMode getExitGameMode() {
        String mode = config.getString("staff-mode.exit-settings.gamemode", "SURVIVAL");
        try {
            // toUpperCase lets "creative" match CREATIVE; any unknown name falls back to SURVIVAL
            // instead of throwing.
            return GameMode.valueOf(mode.toUpperCase());
        } catch (IllegalArgumentException e) {
            return GameMode.SURVIVAL;
        }
    }
    
    public boolean isDisableFlightOnExit() {
        return config.getBoolean("staff-mode.exit-settings.disable-flight", true);
    }
    
    public ChestInteractionMode getChestInteractionMode() {
        String mode = config.getString("staff-mode.chest-interaction.mode", "NONE");
        try {
            return ChestInteractionMode.valueOf(mode.toUpperCase());
        } catch (IllegalArgumentException e) {
            return ChestInteractionMode.NONE;
        }
    }
    
    public boolean areSoundsEnabled() {
        return config.getBoolean("staff-mode.sounds.enabled", true);
    }
    
    public void playSound(Player player, String type) {
        if (!areSoundsEnabled()) return;
        // The type is appended to the staff-mode.sounds prefix, so a type of "x" reads
        // staff-mode.sounds.x. An empty or missing value, or a name XSound cannot match, plays
        // nothing.
        String soundName = config.getString("staff-mode.sounds." + type, "");
        if (!soundName.isEmpty()) {
            XSound.matchXSound(soundName)
                .ifPresent(sound -> sound.play(player));
        }
    }
    
    public boolean isCommandLoggingEnabled() {
        return config.getBoolean("staff-mode.commands.logging.enabled", true);
    }
    
    public String getDiscordWebhook() {
        return config.getString("staff-mode.commands.logging.discord-webhook", "");
    }
    
    public List<String> getCommandsRequiringStaffMode() {
        return config.getStringList("staff-mode.commands.require-staff-mode");
    }
    
    public List<String> getCommandsBlockedInStaffMode() {
        return config.getStringList("staff-mode.commands.blocked-in-staff-mode");
    }
    
    public boolean isActionBarEnabled() {
        return config.getBoolean("staff-mode.action-bar.enabled", true);
    }
    
    public String getActionBarMessage() {
        return colorize(config.getString("staff-mode.action-bar.message", "&c&lSTAFF MODE ACTIVE"));
    }
    
    public long getActionBarInterval() {
        return config.getLong("staff-mode.action-bar.update-interval", 10);
    }
    
    public String getMessage(String key) {
        return colorize(config.getString("messages." + key, "&cMessage not found: " + key));
    }
    
    /**
     * Replacing the cached reference is needed because reloadConfig builds a new configuration
     * object; without it the getters would keep reading the old values.
     */
    public void reload() {
        plugin.reloadConfig();
        this.config = plugin.getConfig();
    }
    
    private String colorize(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
    
    public enum ChestInteractionMode {
        NONE, // Impossible d'interagir
        VIEW_ONLY // Peut voir mais pas modifier (readonly)
    }
}
