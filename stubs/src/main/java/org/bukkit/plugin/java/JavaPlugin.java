// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private File configFile;
    private final FileConfiguration config = new FileConfiguration();

    // Called by the server before onEnable.
    public void init(Server server, File dataFolder) throws IOException {
        this.server = server;
        configFile = new File(dataFolder, "config.yml");
        if (configFile.exists()) {
            // No defaults come from the jar's config.yml, unlike Bukkit.
            config.loadFromString(Files.readString(configFile.toPath()));
        }
    }

    public void onEnable() {}

    public void onDisable() {}

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        // Bukkit instead gives a logger prefixed with the plug-in name.
        return Logger.getLogger(getClass().getName());
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        try {
            configFile.getParentFile().mkdirs();
            Files.writeString(configFile.toPath(), config.saveToString());
        } catch (IOException e) {
            getLogger().severe(e.toString());
        }
    }
}
