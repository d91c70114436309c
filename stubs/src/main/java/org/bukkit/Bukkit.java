// Stand-in for the Bukkit API: the server's players and scheduler.
package org.bukkit;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	/**
	 * Online players are whatever is put in this map, unlike Bukkit, which lists the players
	 * actually connected to the server.
	 */
	static final Map<String, Player> players = new LinkedHashMap<>();
	private static final BukkitScheduler scheduler = new BukkitScheduler();

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}
}
