// Stand-in for Bukkit's Sound: the sounds that the bundled config names.
package org.bukkit;

/**
 * Only two constants here. Bukkit's Sound has many more.
 */
public enum Sound { ENTITY_EXPERIENCE_ORB_PICKUP, BLOCK_NOTE_BLOCK_BASS }
