/*
 * Handles an in-game sort command that reorders a player's items. The command handler picks the
 * region and the ordering from the arguments, then calls sort, which collects the non-null stacks
 * of that region, orders them with a comparator and writes a full 41-slot array back. Sorted
 * stacks are packed from the start of the region, so empty gaps there move to its end.
 */
package org.oblenex.main;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Plugin extends JavaPlugin implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player)sender;
			// With no arguments the main inventory is sorted by material, the same as "by
			// material".
			if(args.length == 0) {
				sort("material", player, true);
				player.sendMessage("§bsuccesfully sorted your Inventory.§r");
			} else if(args.length == 1) {
				if(args[0].equalsIgnoreCase("help")) {
					player.sendMessage("§b/sort §8[ §ahelp§7, §ahotbar§7, §ahotbarby§7, §aby §cmaterial§7, §cname§7, §ccount §8]§r");
				} else if(args[0].equalsIgnoreCase("hotbar")) {
					sort("material", player, false);
					player.sendMessage("§bsuccesfully sorted your Hotbar.§r");
				} else {
					player.sendMessage("§bI think you did a Typo.§r");
				}
			} else if(args.length == 2) {
				// Any first word other than "hotbarby" leaves the main inventory as the target, so
				// "/sort x name" still sorts it.
				boolean inventory = true;
				if(args[0].equalsIgnoreCase("by")) {
					inventory = true;
				} else if(args[0].equalsIgnoreCase("hotbarby")) {
					inventory = false;
				}
				if(args[1].equalsIgnoreCase("material")) {
					sort("material", player, inventory);
					player.sendMessage("§bsuccesfully sorted your Inventory by Material.§r");
				} else if(args[1].equalsIgnoreCase("name")) {
					sort("name", player, inventory);
					player.sendMessage("§bsuccesfully sorted your Inventory by Name.§r");
				} else if(args[1].equalsIgnoreCase("count")) {
					sort("count", player, inventory);
					player.sendMessage("§bsuccesfully sorted your Inventory by Count.§r");
				} else {
					player.sendMessage("§bI think you did a Typo.§r");
				}
			}
		}
		// Returning true in every case stops Bukkit from echoing the usage text, including for
		// non-player senders, who get no reply.
		return true;
	}

	@Override
	public void onDisable() {
	}

	@Override
	public void onEnable() {
		getServer().broadcastMessage("§btype in /sort to sort your Inventory. (Hotbar not included)");
		// Bukkit only finds "sort" here if the plugin descriptor declares it.
		getCommand("sort").setExecutor(this);

	}
	public void sort(String type, Player player, boolean inventory) {
		ArrayList<ItemStack> contents = new ArrayList<ItemStack>();
		// slots 0-8 are the hotbar, 9-35 the main inventory
		if(inventory) {
			for(int i = 9; i < 36; i++) {
				if(player.getInventory().getContents()[i] != null) {
					contents.add(player.getInventory().getContents()[i]);
				}
			}
		} else {
			for(int i = 0; i < 9; i++) {
				if(player.getInventory().getContents()[i] != null) {
					contents.add(player.getInventory().getContents()[i]);
				}
			}
		}
		// Collections.sort is stable, so stacks that compare equal keep their slot order.
		switch (type) {
		case "name":
			Collections.sort(contents, new Comparator<ItemStack>() {

				@Override
				public int compare(ItemStack first, ItemStack second) {
					String n1 = first.getType().name();
					String n2 = second.getType().name();
					if(first.hasItemMeta() && first.getItemMeta().hasDisplayName()) {
						n1 = ChatColor.stripColor(first.getItemMeta().getDisplayName());
					}
					if(second.hasItemMeta() && second.getItemMeta().hasDisplayName()) {
						n2 = ChatColor.stripColor(second.getItemMeta().getDisplayName());
					}
					// Compares character by character on the colour-stripped display name, or the
					// material name when there is none.
					for(int i = 0; i < n1.length() && i < n2.length(); i++) {
						if(n1.charAt(i) == n2.charAt(i))
							continue;
						if(i <= n1.length() && i <= n2.length()) {
							return Character.compare(n1.charAt(i), n2.charAt(i));
						} else {
							break;
						}
					}
					// Reached when one name is a prefix of the other; the result puts the longer
					// one first, e.g. "STONE_BRICKS" before "STONE".
					return n2.compareTo(n1);
				}
			});
			break;
		case "count":
			Collections.sort(contents, new Comparator<ItemStack>() {

				@Override
				public int compare(ItemStack first, ItemStack second) {
					// Ascending by stack size, smallest stacks first.
					return Integer.compare(first.getAmount(), second.getAmount());
				}
			});
			break;
		default:
		// Covers "material" and any other type string, using the declaration order of the Material
		// enum.
		Collections.sort(contents, new Comparator<ItemStack>() {

			@Override
			public int compare(ItemStack first, ItemStack second) {
				return first.getType().compareTo(second.getType());
			}
		});
			break;
		}
		// Indices 36 to 40 hold armour and the off hand, so setContents keeps them in place.
		ItemStack[] slots = new ItemStack[41];
		slots[36] = player.getInventory().getBoots();
		slots[37] = player.getInventory().getLeggings();
		slots[38] = player.getInventory().getChestplate();
		slots[39] = player.getInventory().getHelmet();
		slots[40] = player.getInventory().getItemInOffHand();
		if(inventory) {
			for(int i = 0; i < 9; i++) {
				slots[i] = player.getInventory().getContents()[i];
			}
			// Slots past the last sorted stack stay null, which clears their old copies.
			for(int i = 0; i < contents.size(); i++) {
				slots[i+9] = contents.get(i);
			}
		} else {
			for(int i = 9; i < 36; i++) {
				slots[i] = player.getInventory().getContents()[i];
			}
			for(int i = 0; i < contents.size(); i++) {
				slots[i] = contents.get(i);
			}
		}
		// All 41 slots are written at once, so the untouched region is copied back unchanged.
		player.getInventory().setContents(slots);
	}
}
