/*
 * Registers the Glow enchantment and removes a given count of one material from a player
 * inventory; the decoder matches the one in ChatUtil but has its own masks.
 */
package nl.zalsavex.drugs.utils;

import java.lang.reflect.Field;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Utils {
    public void registerGlow() {
        try {
            // Reflection sets a static boolean on Enchantment to true before registration; any
            // failure here is printed and registration is still tried.
            Field f = Enchantment.class.getDeclaredField(YAML_API.decrypt(""));
            f.setAccessible(true);
            f.set(null, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // An IllegalArgumentException from registration is ignored silently, while any other
            // exception is printed.
            Enchantment.registerEnchantment(new Glow(70));
        }catch (IllegalArgumentException e){
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeItems(PlayerInventory inventory, Material type, int amount) {
        ItemStack[] contents = inventory.getContents();
        for (int slot = 0; slot < contents.length; slot++) {
            ItemStack item = contents[slot];
            if ((item != null) && (item.getType() == type)) {
                int newAmount;
                // Takes from stacks in slot order. With a stack of 10 and amount 4, the stack
                // keeps 6 and the loop stops. With a stack of 3 and amount 5, newAmount is -2, the
                // slot is cleared and 2 are still owed.
                if ((newAmount = item.getAmount() - amount) > 0) {
                    item.setAmount(newAmount);
                    break;
                }
                inventory.setItem(slot, null);
                amount = -newAmount;
                // An exact match leaves newAmount at 0 and ends the loop; if the inventory holds
                // too few, every matching stack is cleared and no error is raised.
                if (amount == 0) break;
            }
        }
    }

    // Decodes an obfuscated string; the key is built from the calling method's and class's names.
    public static String decrypt(String it) {
        // The class name has the method name inserted before it, so the key is the method name
        // followed by the class name, taken from the caller's frame.
        StringBuffer defaultKey = new StringBuffer(new RuntimeException().getStackTrace()[1].getClassName()).insert(0, new RuntimeException().getStackTrace()[1].getMethodName());
        int keyIndex = defaultKey.length() - 1;
        int seed = 4 << 4 ^ (2 ^ 5) << 1;
        int length = it.length(), i = length, secondMask = (3 ^ 5) << 4 ^ (2 << 2 ^ 3),
                firstMask = 5 << 4 ^ 1 << 1;
        char[] cs = new char[length];
        while (--i >= 0) {
            cs[i] = (char) (firstMask ^ (it.charAt(i) ^ defaultKey.charAt(keyIndex)));
            if (--i < 0) break;
            cs[i] = (char) (secondMask ^ (it.charAt(i) ^ defaultKey.charAt(keyIndex--)));
            if (keyIndex < 0) {
                keyIndex = defaultKey.length() - 1;
            }
        }
        return new String(cs);
    }
}
