/*
 * Handles the plugin's command for players. With no arguments and the first permission, it either
 * builds and opens the drug menu or, if the player lacks a second permission, sends four
 * configured chat lines instead.
 */
package nl.zalsavex.drugs.commands;

import nl.zalsavex.drugs.Core;
import nl.zalsavex.drugs.handlers.DrugManager;
import nl.zalsavex.drugs.handlers.InventoryManager;
import nl.zalsavex.drugs.utils.ChatUtil;
import nl.zalsavex.drugs.utils.Utils;
import nl.zalsavex.drugs.utils.YAML_API;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Drugs implements CommandExecutor {

	YAML_API config = Core.getInstance().yamlApi;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// A non-player sender gets false, which makes Bukkit show the command's usage text.
		if (!(sender instanceof Player)) {
			return false;
		}

		Player p = (Player) sender;

		if (p.hasPermission(Utils.decrypt("")) && args.length == 0) {

			if (p.hasPermission(ChatUtil.decrypt(""))) {

				// The menu is rebuilt on each run so it reflects the current contents of
				// DrugManager.drugs before it is opened.
				InventoryManager.getInstance().buildInventory(DrugManager.drugs);
				p.openInventory(InventoryManager.getInstance().inventory);

			} else {

				p.sendMessage(ChatUtil.colorize(Utils.decrypt("")));
				p.sendMessage(ChatUtil.colorize(ChatUtil.decrypt("")));
				p.sendMessage(ChatUtil.colorize(Utils.decrypt("")));
				p.sendMessage(ChatUtil.colorize(ChatUtil.decrypt("")));

			}

			return true;

		}

		// Reached when arguments are given or the first permission is missing.
		return false;

	}

}
