/*
 * A Bukkit plugin that turns held paper into a titled note, keeps a shared list of note texts,
 * hands copies to other players and opens a note as a read-only book when its holder interacts.
 * The list is read from the plugin config in onEnable, changed only by the commands in onCommand
 * and written back in onDisable. onCommand picks its branch by the alias typed, so one handler
 * serves every command. The interact listener only reads the held item and never touches the list.
 */
package org.example.sunny_plugins.zapiska;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Zapiska extends JavaPlugin implements Listener {

    /**
     * One list shared by all players; players see 1-based numbers, so number n is stored at index
     * n-1.
     */
    private List<String> savedNotes;

    @Override
    public void onEnable() {
        getLogger().info("NotePaperPlugin has been enabled");
        // Loading comes before registering the listener, so the list is filled before any command
        // can use it.
        loadNotes();
        getServer().getPluginManager().registerEvents(this, this);
    }

    @Override
    public void onDisable() {
        getLogger().info("NotePaperPlugin has been disabled");
        saveNotes();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            ItemStack itemInHand = player.getInventory().getItemInMainHand();

            // Both aliases write a note; they differ only in the lore colour chosen below.
            if (label.equalsIgnoreCase("note") || label.equalsIgnoreCase("zapis")) {
                if (itemInHand.getType() == Material.PAPER && args.length > 0) {
                    // For example "/note buy milk" gives args ["buy","milk"] and the text "buy
                    // milk".
                    String text = String.join(" ", args);
                    ItemMeta meta = itemInHand.getItemMeta();
                    if (meta != null) {
                        meta.setDisplayName(ChatColor.GOLD + "Note");
                        if (label.equalsIgnoreCase("note")) {
                            meta.setLore(Collections.singletonList(ChatColor.BLUE + text));
                        } else if (label.equalsIgnoreCase("zapis")) {
                            meta.setLore(Collections.singletonList(ChatColor.WHITE + text));
                        }
                        // Items given by the load command get the same custom model data, 1.
                        meta.setCustomModelData(1);
                        // getItemMeta hands back a copy, so the edits only reach the held item
                        // once the meta is set back.
                        itemInHand.setItemMeta(meta);
                        player.sendMessage(ChatColor.GREEN + "Note created!");
                    } else {
                        player.sendMessage(ChatColor.RED + "Error: could not modify item metadata.");
                    }
                } else if (args.length > 0) {
                    player.sendMessage(ChatColor.RED + "You must hold a piece of paper in your hand.");
                }
                // With no arguments this returns false, so Bukkit prints the command's usage; with
                // arguments it returns true whether or not paper was held.
                return args.length > 0;
            } else if (label.equalsIgnoreCase("read")) {
                if (itemInHand.getType() == Material.PAPER) {
                    ItemMeta meta = itemInHand.getItemMeta();
                    if (meta != null && meta.hasLore()) {
                        // Сохраняем заметку в список
                        savedNotes.add(meta.getLore().get(0));
                        // The size after adding is the new note's 1-based number; with two notes
                        // already saved, this one is reported as 3.
                        int noteIndex = savedNotes.size();
                        player.sendMessage(ChatColor.GREEN + "Note saved! Note number: " + noteIndex);
                    } else {
                        player.sendMessage(ChatColor.RED + "Error: paper does not contain a note.");
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "You must hold a piece of paper in your hand.");
                }
                return true;
            } else if (label.equalsIgnoreCase("load") && args.length == 2) {
                // Команда для передачи сохраненной заметки другому игроку
                try {
                    // Typing "2" gives index 1; "0" or a negative number fails the range check
                    // below, and non-digits end in the catch.
                    int noteIndex = Integer.parseInt(args[0]) - 1;
                    String targetPlayerName = args[1];
                    Player targetPlayer = getServer().getPlayer(targetPlayerName);
                    if (targetPlayer != null && noteIndex >= 0 && noteIndex < savedNotes.size()) {
                        ItemStack note = new ItemStack(Material.PAPER, 1);
                        ItemMeta meta = note.getItemMeta();
                        if (meta != null) {
                            meta.setDisplayName(ChatColor.GOLD + "Note");
                            // The stored line already carries its colour, so it is used without
                            // adding another.
                            meta.setLore(Collections.singletonList(savedNotes.get(noteIndex)));
                            meta.setCustomModelData(1);
                            note.setItemMeta(meta);
                            targetPlayer.getInventory().addItem(note);
                            player.sendMessage(ChatColor.GREEN + "Note given to player " + targetPlayerName + "!");
                        } else {
                            player.sendMessage(ChatColor.RED + "Error: could not create note.");
                        }
                    } else {
                        player.sendMessage(ChatColor.RED + "Error: invalid note index or player not found.");
                    }
                } catch (NumberFormatException e) {
                    player.sendMessage(ChatColor.RED + "Error: invalid note index format.");
                }
                return true;
            } else if (label.equalsIgnoreCase("zapisRemove") && args.length == 1) {
                // Команда для удаления сохраненной заметки
                try {
                    int noteIndex = Integer.parseInt(args[0]) - 1;
                    if (noteIndex >= 0 && noteIndex < savedNotes.size()) {
                        // Removing shifts later notes down; with three notes, removing number 2
                        // makes the old number 3 become number 2.
                        savedNotes.remove(noteIndex);
                        player.sendMessage(ChatColor.GREEN + "Note number " + (noteIndex + 1) + " removed!");
                    } else {
                        player.sendMessage(ChatColor.RED + "Error: invalid note index.");
                    }
                } catch (NumberFormatException e) {
                    player.sendMessage(ChatColor.RED + "Error: invalid note index format.");
                }
                return true;
            } else if (label.equalsIgnoreCase("zapisRemoveAll")) {
                // Команда для удаления всех заметок
                savedNotes.clear();
                player.sendMessage(ChatColor.GREEN + "All notes removed!");
                return true;
            }
        }
        // Reached by non-player senders and by labels or argument counts that no branch accepts.
        return false;
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        ItemStack item = player.getInventory().getItemInMainHand();

        // Any held paper with lore qualifies, including lore not written by these commands.
        if (item.getType() == Material.PAPER && item.hasItemMeta()) {
            ItemMeta meta = item.getItemMeta();
            if (meta != null && meta.hasLore()) {
                ItemStack book = new ItemStack(Material.WRITTEN_BOOK);
                BookMeta bookMeta = (BookMeta) book.getItemMeta();
                if (bookMeta != null) {
                    bookMeta.setTitle("Note");
                    bookMeta.setAuthor("System");
                    // The stored colour is stripped and black added so the text shows on the book
                    // page in black.
                    bookMeta.addPage(ChatColor.BLACK + ChatColor.stripColor(meta.getLore().get(0)));
                    bookMeta.setCustomModelData(1);
                    book.setItemMeta(bookMeta);
                    player.openBook(book);
                }
            }
        }
    }

    private void loadNotes() {
        FileConfiguration config = getConfig();
        // Reads the same key that saveNotes writes.
        savedNotes = config.getStringList("savedNotes");
        if (savedNotes == null) {
            savedNotes = new ArrayList<>();
        }
    }

    private void saveNotes() {
        FileConfiguration config = getConfig();
        // The whole list replaces the previous value; saveConfig then writes the config to disk,
        // so changes made while the server runs are stored only when the plugin is disabled.
        config.set("savedNotes", savedNotes);
        saveConfig();
    }
}
