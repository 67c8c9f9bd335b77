/*
 * Drives the plug-in through the stub server: each test puts stacks into chosen slots of a stub
 * player, dispatches a command line, and checks the captured replies and all 41 slots. JUnit makes
 * a fresh instance for each test, so the constructor reloads the plug-in every time. Stub stacks
 * lack equals, so the slot checks compare identity and show that the same objects were moved.
 */
package org.oblenex.main;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class PluginTest {
	private final List<String> replies = new ArrayList<>();
	/**
	 * Records every reply in replies instead of printing it, so sort can compare them.
	 */
	private final Player player = new Player() {
		@Override
		public void sendMessage(String message) {
			replies.add(message);
		}
	};
	private final Server server = new Server();

	public PluginTest() throws Exception {
		server.load();
	}

	private ItemStack give(int slot, Material type, int amount, String name) {
		ItemStack item = new ItemStack(type, amount, name);
		player.getInventory().setItem(slot, item);
		return item;
	}

	/**
	 * Clears earlier replies first, so only this line's replies are compared; passing no reply
	 * asserts that nothing was sent.
	 */
	private void sort(String line, String... reply) {
		replies.clear();
		server.dispatch(player, line);
		assertEquals(Arrays.asList(reply), replies);
	}

	/**
	 * Takes alternating slot and item arguments; every slot not named must be empty.
	 */
	private void assertSlots(Object... slotsAndItems) {
		ItemStack[] expected = new ItemStack[41];
		for(int i = 0; i < slotsAndItems.length; i += 2) {
			expected[(Integer)slotsAndItems[i]] = (ItemStack)slotsAndItems[i + 1];
		}
		assertArrayEquals(expected, player.getInventory().getContents());
	}

	@Test
	public void sortsInventoryByMaterial() {
		ItemStack stick = give(3, STICK, 1, null), diamond = give(20, DIAMOND, 1, null), stone = give(12, STONE, 1, null);
		ItemStack boots = give(36, IRON_BOOTS, 1, null), shield = give(40, SHIELD, 1, null);
		sort("sort", "§bsuccesfully sorted your Inventory.§r");
		// Only the stone and diamond in the main area move, packed from slot 9; hotbar slot 3, the
		// boots and the off hand stay.
		assertSlots(3, stick, 9, stone, 10, diamond, 36, boots, 40, shield);
	}

	@Test
	public void sortsByNameAndCount() {
		ItemStack app = give(9, STONE, 5, "app"), apple = give(10, STICK, 1, "§aapple"), diamond = give(11, DIAMOND, 3, null);
		sort("sort by name", "§bsuccesfully sorted your Inventory by Name.§r");
		assertSlots(9, diamond, 10, apple, 11, app);
		sort("sort by count", "§bsuccesfully sorted your Inventory by Count.§r");
		assertSlots(9, apple, 10, diamond, 11, app);
	}

	@Test
	public void sortsHotbar() {
		ItemStack diamond = give(2, DIAMOND, 2, null), stone = give(5, STONE, 4, null), sand = give(20, SAND, 1, null);
		sort("sort hotbar", "§bsuccesfully sorted your Hotbar.§r");
		assertSlots(0, stone, 1, diamond, 20, sand);
		// Only hotbar slots 0 and 1 swap; the sand at 20 stays put.
		sort("sort hotbarby count", "§bsuccesfully sorted your Inventory by Count.§r");
		assertSlots(0, diamond, 1, stone, 20, sand);
	}

	@Test
	public void answersHelpAndTyposAndIgnoresOthers() {
		ItemStack diamond = give(10, DIAMOND, 1, null), stone = give(12, STONE, 1, null);
		sort("sort help", "§b/sort §8[ §ahelp§7, §ahotbar§7, §ahotbarby§7, §aby §cmaterial§7, §cname§7, §ccount §8]§r");
		sort("sort xyz", "§bI think you did a Typo.§r");
		sort("sort by xyz", "§bI think you did a Typo.§r");
		sort("sort a b c");
		// A sender that is not a Player gets no reply and changes nothing.
		server.dispatch(replies::add, "sort");
		assertTrue(replies.isEmpty());
		assertSlots(10, diamond, 12, stone);
	}
}
