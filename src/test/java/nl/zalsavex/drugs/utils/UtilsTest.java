/*
 * Checks Utils.removeItems on Slots, a PlayerInventory over a plain array, for which stacks of a
 * material lose items and which stay.
 */
package nl.zalsavex.drugs.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.Test;

public class UtilsTest {

    /** A player's slots, as the server keeps them. */
    public static class Slots implements PlayerInventory {
        public final ItemStack[] items;

        public Slots(ItemStack... items) {
            this.items = items;
        }

        @Override
        public ItemStack[] getContents() {
            // This copies the array but not its stacks. setAmount on a returned stack shows in
            // items, while emptying a slot shows only through setItem, and the tests that expect
            // null rely on that.
            return items.clone();
        }

        @Override
        public void setItem(int index, ItemStack item) {
            items[index] = item;
        }

        @Override
        public InventoryType getType() {
            return null;
        }

        @Override
        public String getTitle() {
            return null;
        }
    }

    @Test
    void reducesALargerStackAndLeavesOtherMaterials() {
        Slots slots = new Slots(new ItemStack(Material.BARRIER, 5), new ItemStack(Material.SUGAR, 5), new ItemStack(Material.SUGAR, 5));
        new Utils().removeItems(slots, Material.SUGAR, 3);
        assertEquals(5, slots.items[0].getAmount());
        assertEquals(2, slots.items[1].getAmount());
        assertEquals(5, slots.items[2].getAmount());
    }

    @Test
    void removesSmallerStacksAndTakesTheRestFromTheNext() {
        // Worked: taking 3 sugar from 2, barrier, 4 takes the whole first stack, skips the barrier
        // and takes the last 1 from the third stack.
        Slots slots = new Slots(new ItemStack(Material.SUGAR, 2), new ItemStack(Material.BARRIER, 1), new ItemStack(Material.SUGAR, 4));
        new Utils().removeItems(slots, Material.SUGAR, 3);
        assertNull(slots.items[0]);
        assertEquals(1, slots.items[1].getAmount());
        assertEquals(3, slots.items[2].getAmount());
    }

    @Test
    void removesAStackOfExactlyTheAmountAndNoMore() {
        // A stack of exactly 3 is emptied, and the second stays at 3.
        Slots slots = new Slots(new ItemStack(Material.SUGAR, 3), new ItemStack(Material.SUGAR, 3));
        new Utils().removeItems(slots, Material.SUGAR, 3);
        assertNull(slots.items[0]);
        assertEquals(3, slots.items[1].getAmount());
    }
}
