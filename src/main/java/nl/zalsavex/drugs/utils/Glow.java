/*
 * An Enchantment with no name, no target, levels of zero, no conflicts, and no item it accepts;
 * Utils registers it under a numeric id.
 */
package nl.zalsavex.drugs.utils;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.inventory.ItemStack;

public class Glow extends Enchantment {

    public Glow(int id) {
        // The id is handed to Bukkit's Enchantment and must not clash with an id that is already
        // registered.
        super(id);
    }

    @Override
    public boolean conflictsWith(Enchantment other) {
        return false;
    }

    @Override
    public int getMaxLevel() {
        return 0;
    }

    @Override
    public EnchantmentTarget getItemTarget() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public int getStartLevel() {
        return 0;
    }

    @Override
    public boolean canEnchantItem(ItemStack item) {
        return false;
    }

}
