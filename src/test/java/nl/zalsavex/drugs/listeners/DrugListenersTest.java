/*
 * Runs DrugListeners against the stub Bukkit types. Tester plays a player who passes every
 * permission check and holds a fixed item, with a UtilsTest.Slots as its inventory, and chest()
 * wraps nine such slots as a titled chest. One test sends a right click through onUse and checks
 * which stacks lose items. The other sets the InventoryManager singleton's inventory field by
 * hand, then checks which clicks onClick cancels and when it closes the player's inventory. The
 * singleton's state outlives each test, so the click test sets it before its first click.
 */
package nl.zalsavex.drugs.listeners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import nl.zalsavex.drugs.Core;
import nl.zalsavex.drugs.handlers.InventoryManager;
import nl.zalsavex.drugs.utils.UtilsTest;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.junit.jupiter.api.Test;

class DrugListenersTest {

    /** A player with every permission, holding the given item. */
    static class Tester implements Player {
        final PlayerInventory inventory;
        final ItemStack hand;
        /**
         * Set by closeInventory, so a test can tell whether the listener closed the player's view.
         */
        boolean closed;

        Tester(PlayerInventory inventory, ItemStack hand) {
            this.inventory = inventory;
            this.hand = hand;
        }

        @Override
        public PlayerInventory getInventory() {
            return inventory;
        }

        @Override
        public void openInventory(Inventory inventory) {
        }

        @Override
        public void closeInventory() {
            closed = true;
        }

        @Override
        public void sendMessage(String message) {
        }

        @Override
        public boolean hasPermission(String name) {
            // Every permission check passes, so no branch is cut short for lack of a permission.
            return true;
        }

        @Override
        public ItemStack getItemInHand() {
            return hand;
        }

        @Override
        public boolean addPotionEffect(PotionEffect effect) {
            return true;
        }
    }

    /**
     * The stub's getItemMeta gives a fresh meta when the item has none, and that meta counts only
     * once setItemMeta stores it back.
     */
    static ItemStack named(Material type, int amount, String name) {
        ItemStack item = new ItemStack(type, amount);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }

    static Inventory chest(String title) {
        return new UtilsTest.Slots(new ItemStack[9]) {
            @Override
            public InventoryType getType() {
                return InventoryType.CHEST;
            }

            @Override
            public String getTitle() {
                return title;
            }
        };
    }

    @Test
    void usingADrugTakesOneOfItsOwnMaterial() {
        // The hidden strings are empty here, so every path of a drug is its name, whose one value serves as its
        // material, permission, display name and message. The job then stops at the hidden effects.
        Core core = new Core();
        core.getConfig().addDefault("pill", "BARRIER");
        // The stub's getKeys lists defaults only once copyDefaults is set, so without this a key
        // added only as a default, such as pill, would not show up among the keys.
        core.getConfig().options().copyDefaults(true);
        ItemStack drug = named(Material.BARRIER, 2, "BARRIER");
        // Slot 1 holds the same object as the hand, so the count checked below is the hand's
        // stack: 2 becomes 1, while the sugar in slot 0 stays at 5.
        UtilsTest.Slots slots = new UtilsTest.Slots(new ItemStack(Material.SUGAR, 5), drug);
        new DrugListeners(core).onUse(new PlayerInteractEvent(new Tester(slots, drug), Action.RIGHT_CLICK_AIR));
        assertEquals(5, slots.items[0].getAmount());
        assertEquals(1, drug.getAmount());
    }

    @Test
    void clicksInTheMenuAreCancelled() {
        DrugListeners listeners = new DrugListeners(null);
        Tester player = new Tester(new UtilsTest.Slots(), null);

        // With no menu open, a click in some other chest must pass uncancelled.
        InventoryManager.getInstance().inventory = null;
        InventoryClickEvent beforeAnyMenu = new InventoryClickEvent(chest("Chest"), ClickType.LEFT, named(Material.SUGAR, 1, "Pill"), player);
        listeners.onClick(beforeAnyMenu);
        assertFalse(beforeAnyMenu.isCancelled());

        Inventory menu = chest("Drugs");
        InventoryManager.getInstance().inventory = menu;
        // This fills the static closeButton read further down, so it must come before that line.
        InventoryManager.getInstance().createCloseButton();
        for (InventoryClickEvent click : new InventoryClickEvent[] {
                new InventoryClickEvent(menu, ClickType.SHIFT_RIGHT, named(Material.SUGAR, 1, "Pill"), player),
                new InventoryClickEvent(menu, ClickType.SHIFT_LEFT, new ItemStack(Material.SUGAR), player)}) {
            listeners.onClick(click);
            assertTrue(click.isCancelled());
        }
        assertFalse(player.closed);

        InventoryClickEvent close = new InventoryClickEvent(menu, ClickType.LEFT, InventoryManager.closeButton, player);
        listeners.onClick(close);
        assertTrue(close.isCancelled());
        assertTrue(player.closed);
    }
}
