/*
 * Builds the chest menu that lists every loaded drug. buildInventory first recreates the static
 * close button and sizes a new inventory to fit. It then puts the button in slot 0, and
 * fillInventory writes one item per drug into slots 1 onward. Each item's lore shows the recipe
 * rows and the names of its potion effects. A single shared instance, created in the static
 * initialiser, holds the inventory that the command opens and that the click listener compares
 * titles against.
 */
package nl.zalsavex.drugs.handlers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nl.zalsavex.drugs.Core;
import nl.zalsavex.drugs.utils.ChatUtil;
import nl.zalsavex.drugs.utils.Glow;
import nl.zalsavex.drugs.utils.Utils;
import nl.zalsavex.drugs.utils.YAML_API;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;

public class InventoryManager {

	public Inventory inventory;
	public static ItemStack currentItem;
	public static InventoryManager instance;

	static {
		InventoryManager.instance = new InventoryManager();
	}

	public void printStatus() {
		System.out.println(Utils.decrypt(""));
	}

	Core core;

	public InventoryManager(final Core core) {
		this.core = core;
	}

	public InventoryManager() {}

	public void buildInventory(final List<Drug> drugsList) {
		this.createCloseButton();
		// Up to 8 drugs fit in a single row beside the close button.
		if (drugsList.size() <= 8) {
			inventory = Bukkit.createInventory(null, 9, YAML_API.decrypt(""));
			inventory.setItem(0, InventoryManager.closeButton);
			fillInventory(drugsList);
		} else if (drugsList.size() > 8) {
			// The size rounds up to whole rows while leaving room for slot 0: 9 drugs give
			// (9/9+1)*9 = 18 slots, and 18 drugs give (18/9+1)*9 = 27.
			inventory = Bukkit.createInventory(null, (drugsList.size() / 9 + 1) * 9, Utils.decrypt(""));
			inventory.setItem(0, InventoryManager.closeButton);
			fillInventory(drugsList);
		}
	}

	public static InventoryManager getInstance() {
		return InventoryManager.instance;
	}

	public static ItemStack closeButton;

	public void createCloseButton() {
		// A new barrier item is made on each call; the click listener recognises it by display
		// name only.
		closeButton = new ItemStack(Material.BARRIER, 1);
		ItemMeta closeButtonMeta = closeButton.getItemMeta();
		closeButtonMeta.setDisplayName(ChatUtil.colorize(YAML_API
				.decrypt("")));
		closeButtonMeta.setLore(Arrays.asList(ChatUtil.colorize(Utils.decrypt(""))));

		closeButton.setItemMeta(closeButtonMeta);
	}

	public void fillInventory(List<Drug> drugsList) {

		// The counter is incremented before use, so drugs land in slots 1 onward and slot 0 stays
		// free for the close button.
		int counter = 0;

		for (Drug drug : drugsList) {

			counter++;

			currentItem = drug.getItem();
			ItemMeta meta = currentItem.getItemMeta();
			meta.setDisplayName(
					ChatUtil.colorize(YAML_API.decrypt("") + drug.getName()));

			List<String> lore = new ArrayList<String>();
			lore.add(ChatUtil.colorize(Utils.decrypt("")));
			// Drug always passes three rows to shape, so indexes 0 to 2 exist and the lore shows
			// the full grid.
			String[] shape = drug.getRecipe().getShape();
			lore.add(shape[0]);
			lore.add(shape[1]);
			lore.add(shape[2]);

			// The final argument true lets the level exceed the enchantment's normal maximum.
			meta.addEnchant(new Glow(80), 4, true);
			lore.add(YAML_API.decrypt(""));
			lore.add(ChatUtil.colorize(Utils.decrypt("")));
			// getPotionEffects rereads the config for each drug every time the menu is built.
			for(PotionEffect effect : drug.getPotionEffects()) {
				
				lore.add(ChatUtil.colorize(YAML_API.decrypt("") + effect.getType().getName()));
				
			}
			meta.setLore(lore);
			currentItem.setItemMeta(meta);
			inventory.setItem(counter, currentItem);

		}
	}
}
