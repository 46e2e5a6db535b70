// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
    BLACK, BLUE, GREEN, RED, GOLD, WHITE;

    @Override
    public String toString() {
        return "§" + "09ac6f".charAt(ordinal());
    }

    public static String stripColor(String text) {
        // Any § pair goes here; Bukkit strips only colour and format codes.
        return text.replaceAll("§.", "");
    }
}
