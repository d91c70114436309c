/*
 * Plugin entry point. On enable it registers the command executor, opens effects.yml, and loads
 * the material-based effects. It then starts a repeating task that refreshes both kinds of armor
 * effect on every online player. The file manager has to exist before GlobalArmorEffect.load runs,
 * because load reads its config.
 */
package me.alvirix.EffectArmor;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class EffectArmor extends JavaPlugin {

	/**
	 * The logger is static so that the effect classes can log warnings about unreadable entries.
	 */
	public static Logger logger;

	private static EffectFileManager effectFileManager = null;

	public void onEnable() {

		logger = getLogger();

		getCommand("effectarmor").setExecutor(new Command_EffectArmor());

		effectFileManager = new EffectFileManager(new File(getDataFolder() + File.separator + "effects.yml"));

		GlobalArmorEffect.load();

		// Reapply every 140 ticks; the effects last 160 ticks, so they never run out while worn
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			@Override
			public void run() {
				if (Bukkit.getOnlinePlayers().isEmpty()) {
					return;
				}

				// Each player first gets the material-based effects and then the lore-based ones.
				for (Player online : Bukkit.getOnlinePlayers()) {
					GlobalArmorEffect.apply(online);
					LocalArmorEffect.apply(online);
				}
			}
		}, 0L, 140L);
	}

	public void onDisable() {
		// Cancelling the tasks stops the repeating refresh when the plugin is disabled.
		Bukkit.getScheduler().cancelTasks(this);
	}

	public static EffectFileManager getEffectFileManager() {
		return effectFileManager;
	}
}
