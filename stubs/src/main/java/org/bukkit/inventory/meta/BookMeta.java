// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import java.util.List;

// Title and author only matter to a client's drawing: not kept.
public interface BookMeta extends ItemMeta {
    default boolean setTitle(String title) {
        return true;
    }

    default void setAuthor(String author) {}

    void addPage(String... pages);

    List<String> getPages();
}
