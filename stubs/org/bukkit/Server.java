// Stand-in for the Bukkit server API.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

public interface Server {
    boolean addRecipe(Recipe recipe);

    PluginManager getPluginManager();

    Inventory createInventory(InventoryHolder owner, int size, String title);
}
