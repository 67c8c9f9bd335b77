// Stand-in for the game server: loads the plug-in, runs typed lines for one player.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, Command> commands = new HashMap<>();

	/**
	 * Prints locally; Bukkit sends this to every online player.
	 */
	public void broadcastMessage(String message) {
		System.out.println("[broadcast] " + message);
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	public JavaPlugin load() throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		// Registers command names only, without their aliases or usage.
		for(Object name : ((Map<?, ?>)description.get("commands")).keySet()) {
			commands.put(name.toString(), new Command());
		}
		JavaPlugin plugin = (JavaPlugin)Class.forName((String)description.get("main")).getConstructor().newInstance();
		plugin.init(this);
		plugin.onEnable();
		return plugin;
	}

	public void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = commands.get(words[0].toLowerCase());
		if(command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			// Ignores the executor's result, so false shows no usage text as it would in Bukkit.
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Player player = new Player();
		JavaPlugin plugin = server.load();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			String line = in.nextLine();
			if(line.startsWith("give ")) {
				String[] words = line.split(" ", 5);
				player.getInventory().setItem(Integer.parseInt(words[1]),
						new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3]), words.length > 4 ? words[4] : null));
			} else if(line.startsWith("/")) {
				server.dispatch(player, line.substring(1));
				ItemStack[] contents = player.getInventory().getContents();
				for(int i = 0; i < contents.length; i++) {
					if(contents[i] != null) {
						System.out.println(i + ": " + contents[i]);
					}
				}
			} else {
				server.dispatch(message -> System.out.println("[console] " + message), line);
			}
		}
		plugin.onDisable();
	}
}
