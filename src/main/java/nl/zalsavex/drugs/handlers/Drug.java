/*
 * Turns drug definitions in the plugin's YAML config into named items with lore, each paired with
 * a three-row shaped crafting recipe. loadDrugs walks the keys of one config section and builds
 * one Drug per key. The constructor registers the recipe with the server and appends the drug to
 * the shared DrugManager.drugs list, so a second call to loadDrugs adds each drug to the list
 * again. Potion effects are not cached: getPotionEffects rereads the config on every call.
 */
package nl.zalsavex.drugs.handlers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nl.zalsavex.drugs.Core;
import nl.zalsavex.drugs.utils.ChatUtil;
import nl.zalsavex.drugs.utils.Utils;
import nl.zalsavex.drugs.utils.YAML_API;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Drug {

	private ItemStack item;
	private String name;
	/**
	 * Shared by all instances and resolved from Core's singleton when the class is first
	 * initialised, so Core must exist before Drug is used.
	 */
	static YAML_API config = Core.getInstance().yamlApi;

	private ShapedRecipe recipe;

	public static void loadDrugs() {

		for (String drug : config.getConfig().getConfigurationSection(ChatUtil.decrypt("")).getKeys(false)) {

			// An unknown or missing material name throws here, which ends the loop so later drugs
			// are not loaded.
			ItemStack item = new ItemStack(Material.valueOf(config.getConfig().getString(Utils.decrypt("") + drug + ChatUtil.decrypt(""))));
			ItemMeta meta = item.getItemMeta();

			meta.setDisplayName(ChatUtil.colorize(config.getConfig().getString(Utils.decrypt("") + drug + ChatUtil.decrypt(""))));
			meta.setLore(Arrays.asList(ChatUtil.colorize(config.getConfig().getString(Utils.decrypt("") + drug + ChatUtil.decrypt("")))));

			item.setItemMeta(meta);

			ShapedRecipe recipe = new ShapedRecipe(item);

			// Each of the three config strings is one row of the crafting grid. The characters '@'
			// and '#' in those rows are bound to ingredients below.
			recipe.shape(config.getConfig().getString(Utils.decrypt("") + drug + ChatUtil.decrypt("")),
					config.getConfig().getString(Utils.decrypt("") + drug + ChatUtil.decrypt("")),
					config.getConfig().getString(Utils.decrypt("") + drug + ChatUtil.decrypt("")));
			recipe.setIngredient('@', Material.valueOf(
					config.getConfig().getString(Utils.decrypt("") + drug + ChatUtil.decrypt(""))));
			recipe.setIngredient('#', Material.valueOf(
					config.getConfig().getString(Utils.decrypt("") + drug + ChatUtil.decrypt(""))));

			// The instance is not kept here; the constructor's side effects register it.
			new Drug(drug, item, recipe);

		}

	}

	public Drug(String name, ItemStack item, ShapedRecipe recipe) {

		this.name = name;
		this.item = item;
		this.recipe = recipe;

		Bukkit.getServer().addRecipe(recipe);
		DrugManager.drugs.add(this);

	}

	public String getName() {

		return name;

	}

	public ShapedRecipe getRecipe() {

		return recipe;

	}

	public List<PotionEffect> getPotionEffects() {

		List<PotionEffect> potions = new ArrayList<>();

		// Each key under the drug's effect section is taken as a potion effect type name. The two
		// integers read for that key become the effect's duration and amplifier, in that order.
		for (String effect : config.getConfig().getConfigurationSection(Utils.decrypt("") + name + ChatUtil.decrypt(""))
				.getKeys(false)) {

			potions.add(new PotionEffect(PotionEffectType.getByName(effect),
					config.getConfig().getInt(Utils.decrypt("") + name + ChatUtil.decrypt("") + effect + Utils.decrypt("")),
					config.getConfig().getInt(ChatUtil.decrypt("") + name + Utils.decrypt("") + effect + ChatUtil.decrypt(""))));

		}

		return potions;

	}

	public ItemStack getItem() {

		return item;

	}

}
