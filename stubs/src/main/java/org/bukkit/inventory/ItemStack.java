// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    /**
     * Amount is ignored, unlike Bukkit.
     */
    public ItemStack(Material type, int amount) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    public ItemMeta getItemMeta() {
        // Gives the stored meta itself, where Bukkit gives a copy, and book meta whatever the
        // material.
        return type == Material.AIR ? null : meta != null ? meta : new Meta();
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta;
        return true;
    }

    private static class Meta implements BookMeta {
        private List<String> lore;
        private final List<String> pages = new ArrayList<>();

        public boolean hasLore() {
            return lore != null;
        }

        public List<String> getLore() {
            return lore;
        }

        public void setLore(List<String> lore) {
            this.lore = lore;
        }

        public void addPage(String... pages) {
            this.pages.addAll(List.of(pages));
        }

        public List<String> getPages() {
            return pages;
        }
    }
}
