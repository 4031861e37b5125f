// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public interface Player extends HumanEntity, CommandSender {
    ItemStack getItemInHand();

    boolean addPotionEffect(PotionEffect effect);
}
