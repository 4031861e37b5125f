/*
 * Reacts to player events for the drug items. On a right-click, the held item is checked against
 * each configured drug by material, permission and exact colorized display name. A match cancels
 * the interaction, removes one item of that material, sends the drug's message and applies every
 * configured potion effect. Any click inside a chest whose title equals the shared menu's title is
 * cancelled. A left click on an item named like the close button also closes the menu.
 */
package nl.zalsavex.drugs.listeners;

import nl.zalsavex.drugs.Core;
import nl.zalsavex.drugs.handlers.InventoryManager;
import nl.zalsavex.drugs.utils.ChatUtil;
import nl.zalsavex.drugs.utils.Utils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class DrugListeners implements Listener {

	Utils utils = new Utils();
	Core core;

	public DrugListeners(Core core) {

		this.core = core;

	}

	@EventHandler
	public void onUse(PlayerInteractEvent e) {

		if (e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR) {

			Player p = e.getPlayer();

			// Any config or lookup failure, such as an unknown material name, is caught and
			// printed here, and drugs after the failing one are skipped for this click.
			try {

				for (String drug : core.getConfig().getConfigurationSection(Utils.decrypt("")).getKeys(false)) {

					// Material is compared first, so the permission and name checks only run for
					// items of a drug's configured type.
					if (p.getItemInHand().getType() == Material.valueOf(core.getConfig()
							.getString(ChatUtil.decrypt("") + drug + Utils.decrypt("")))) {

						if (p.hasPermission(core.getConfig().getString(ChatUtil.decrypt("") + drug + Utils.decrypt("")))) {

							// Matching on the colorized display name separates a crafted drug from
							// a plain item of the same material. The hasDisplayName check runs
							// first so the name is only compared when one is set.
							if (p.getItemInHand().getItemMeta().hasDisplayName() && p.getItemInHand().getItemMeta().getDisplayName()
									.equals(ChatUtil.colorize(core.getConfig()
											.getString(ChatUtil.decrypt("") + drug + Utils.decrypt(""))))) {

								// Cancelling stops the normal right-click action on the held item.
								e.setCancelled(true);

								utils.removeItems(p.getInventory(), p.getItemInHand().getType(), 1);

								p.sendMessage(ChatUtil.colorize(core.getConfig().getString(ChatUtil.decrypt("") + drug + Utils.decrypt(""))));

								for (String effect : core.getConfig().getConfigurationSection(ChatUtil.decrypt("") + drug + Utils.decrypt("")).getKeys(false)) {

									// The two integers read for each effect key become the
									// effect's duration and amplifier.
									p.addPotionEffect(new PotionEffect(PotionEffectType.getByName(effect.toUpperCase()),
											core.getConfig().getInt(
													ChatUtil.decrypt("") + drug + Utils.decrypt("") + effect + ChatUtil.decrypt("")),
											core.getConfig().getInt(Utils.decrypt("") + drug + ChatUtil.decrypt("") + effect + Utils.decrypt(""))));

								}

							}

						}

					}

				}

			} catch (Exception e2) {
				e2.printStackTrace();
			}

		}

	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onClick(InventoryClickEvent e) {

		// The menu is recognised by chest type and title alone. The null check on the shared
		// inventory covers clicks made before the command has ever built it.
		if (e.getInventory().getType() == InventoryType.CHEST && e.getInventory().getTitle() != null
				&& InventoryManager.getInstance().inventory != null
				&& e.getInventory().getTitle().equals(InventoryManager.getInstance().inventory.getTitle())) {

			// The close button is matched by display name only.
			if (e.getClick().isLeftClick() && e.getCurrentItem().hasItemMeta() && InventoryManager.closeButton.getItemMeta().getDisplayName().equals(e.getCurrentItem().getItemMeta().getDisplayName())) {

				e.setCancelled(true);
				e.getWhoClicked().closeInventory();
				return;

			}

			// Every other click in the menu is cancelled so its items cannot be moved or taken.
			e.setCancelled(true);

		}

	}

}
