// Stand-in for the Bukkit API: runs repeating tasks as the server ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;

	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		tasks.add(new Task(plugin, runnable, currentTick + delay, period));
	}

	public void cancelTasks(JavaPlugin plugin) {
		tasks.removeIf(task -> task.plugin == plugin);
	}

	/**
	 * One server tick: runs the tasks that are due.
	 */
	public void tick() {
		for (Task task : new ArrayList<>(tasks)) {
			if (currentTick >= task.start && (currentTick - task.start) % task.period == 0) {
				task.runnable.run();
			}
		}
		currentTick++;
	}

	private record Task(JavaPlugin plugin, Runnable runnable, long start, long period) {
	}
}
