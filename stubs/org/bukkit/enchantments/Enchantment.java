// Stand-in for the Bukkit server API.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

public abstract class Enchantment {
    private static final Map<Integer, Enchantment> byId = new HashMap<>();
    /** Plug-ins run once the server has started, and from then on it takes no new enchantment. */
    private static boolean acceptingNew = false;
    private final int id;

    public Enchantment(int id) {
        this.id = id;
    }

    public abstract boolean conflictsWith(Enchantment other);

    public abstract int getMaxLevel();

    public abstract EnchantmentTarget getItemTarget();

    public abstract String getName();

    public abstract int getStartLevel();

    public abstract boolean canEnchantItem(ItemStack item);

    public static void registerEnchantment(Enchantment enchantment) {
        if (byId.containsKey(enchantment.id)) {
            throw new IllegalArgumentException("Enchantment " + enchantment.id + " is registered already");
        }
        // Never true in this stub, so byId stays empty and every registration throws
        // IllegalStateException.
        if (!acceptingNew) {
            throw new IllegalStateException("The server has started and takes no new enchantment");
        }
        byId.put(enchantment.id, enchantment);
    }
}
