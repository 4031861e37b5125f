// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public interface Inventory {
    void setItem(int index, ItemStack item);

    InventoryType getType();

    String getTitle();

    ItemStack[] getContents();
}
