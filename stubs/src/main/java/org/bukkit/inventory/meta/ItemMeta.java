// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import java.util.List;

// Name and model data only matter to a client's drawing: not kept.
public interface ItemMeta {
    default void setDisplayName(String name) {}

    boolean hasLore();

    List<String> getLore();

    void setLore(List<String> lore);

    default void setCustomModelData(Integer data) {}
}
