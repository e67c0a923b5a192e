// Stand-in for Bukkit's ChatColor: only the translation of alternate colour codes.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {
    public static String translateAlternateColorCodes(char altChar, String text) {
        // The code letter keeps its case here. Bukkit lowercases it.
        return text.replaceAll(Pattern.quote("" + altChar) + "(?=[0-9a-fk-orxA-FK-ORX])", "\u00a7");
    }
}
