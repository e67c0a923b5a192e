// Stand-in for Bukkit's Location: where a sound is played.
package org.bukkit;

public class Location {}
