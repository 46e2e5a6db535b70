// Stands in for the Minecraft server.
package org.bukkit.standin;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
    private final Map<String, StandInPlayer> players = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, Object> commands;
    private final JavaPlugin plugin;

    public StandInServer(File pluginsFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        commands = (Map<String, Object>) description.get("commands");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        new StandInServer(new File("plugins")).play(new Scanner(System.in));
    }

    // join NAME, hold NAME MATERIAL, click NAME or NAME /COMMAND ARGS; then the plug-in stops.
    public void play(Scanner in) throws Exception {
        while (in.hasNextLine()) {
            String[] words = in.nextLine().split(" ");
            switch (words[0]) {
                case "join" -> players.put(words[1], new StandInPlayer(words[1], new ArrayList<>()));
                case "hold" -> players.get(words[1]).items.add(0, new ItemStack(Material.valueOf(words[2])));
                case "click" -> click(players.get(words[1]));
                default -> command(players.get(words[0]), words[1].substring(1).toLowerCase(), words);
            }
        }
        plugin.onDisable();
    }

    private void click(Player player) throws Exception {
        for (Listener listener : listeners) {
            for (var method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class)) {
                    // Every @EventHandler method is called with a PlayerInteractEvent whatever its
                    // parameter type; Bukkit calls a handler only for events of its type.
                    method.invoke(listener, new PlayerInteractEvent(player));
                }
            }
        }
    }

    private void command(Player player, String label, String[] words) {
        if (commands.keySet().stream().noneMatch(label::equalsIgnoreCase)) {
            player.sendMessage("Unknown command.");
        } else if (!plugin.onCommand(player, new Command(), label, Arrays.copyOfRange(words, 2, words.length))) {
            player.sendMessage("/" + label);
        }
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public Player getPlayer(String name) {
        return players.get(name);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // The plug-in is ignored; Bukkit refuses listeners from a disabled plug-in and files them
        // under the plug-in.
        listeners.add(listener);
    }

    private record StandInPlayer(String name, List<ItemStack> items) implements Player, PlayerInventory {
        public void sendMessage(String message) {
            System.out.println("[to " + name + "] " + message);
        }

        public PlayerInventory getInventory() {
            return this;
        }

        public void openBook(ItemStack book) {
            // Prints the pages where Bukkit opens the book on the player's screen.
            System.out.println("[book for " + name + "] " + String.join(" ", ((BookMeta) book.getItemMeta()).getPages()));
        }

        public ItemStack getItemInMainHand() {
            return items.isEmpty() ? new ItemStack(Material.AIR) : items.get(0);
        }

        public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
            items.addAll(Arrays.asList(stacks));
            // Nothing is ever left over here; Bukkit returns the stacks that did not fit.
            return new HashMap<>();
        }
    }
}
