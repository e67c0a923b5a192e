/*
 * Reports commands typed by players who are in staff mode. Each command event is checked against
 * the player's staff-mode state and the logging settings, then sent as a formatted message to the
 * configured Discord webhook and echoed to the server log. The config manager is asked for its
 * settings on every event, so values loaded by a later reload are used without re-registering the
 * listener.
 */
package com.gallalix.listeners;

import com.gallalix.GallaLix;
import com.gallalix.utils.WebhookUtil;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandLogListener implements Listener {
    
    private final GallaLix plugin;
    private final DateTimeFormatter formatter;
    
    public CommandLogListener(GallaLix plugin) {
        this.plugin = plugin;
        this.formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    }
    
    /**
     * MONITOR priority runs after the other priorities, and ignoreCancelled skips events already
     * cancelled, so only commands still uncancelled at that point are logged.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onCommandExecute(PlayerCommandPreprocessEvent event) {
        Player player = event.getPlayer();
        
        // Seulement si en mode staff
        if (!plugin.getStaffModeManager().isInStaffMode(player)) {
            return;
        }
        
        // Vérifie si le logging est activé
        if (!plugin.getConfigManager().isCommandLoggingEnabled()) {
            return;
        }
        
        String webhookUrl = plugin.getConfigManager().getDiscordWebhook();
        if (webhookUrl.isEmpty()) {
            return;
        }
        
        // Holds the whole typed line, including the leading slash and arguments, for example
        // "/gamemode creative".
        String command = event.getMessage();
        String timestamp = LocalDateTime.now().format(formatter);
        String playerName = player.getName();
        String uuid = player.getUniqueId().toString();
        
        // Envoie le log au webhook Discord
        WebhookUtil.sendWebhook(webhookUrl, 
            String.format("**Staff Command Executed**\n**Player:** %s (%s)\n**Command:** `%s`\n**Time:** %s", 
                playerName, uuid, command, timestamp));
        
        // Log aussi dans la console
        plugin.getLogger().info(String.format("[STAFF-CMD] %s executed: %s", playerName, command));
    }
}
