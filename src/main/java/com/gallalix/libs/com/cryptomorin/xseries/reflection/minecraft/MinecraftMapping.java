package com.gallalix.libs.com.cryptomorin.xseries.reflection.minecraft;

/**
 * Selects which mapping's names apply; reordering constants changes their ordinals.
 */
public enum MinecraftMapping {
    MOJANG,
    OBFUSCATED,
    SPIGOT,
}
