package me.alvirix.EffectArmor;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Base for a YAML file in the plugin's folder; subclasses set it up in init.
 */
public abstract class FileManager {

	private final File file;
	private YamlConfiguration config;

	public FileManager(File file) {
		this.file = file;
		init();
	}

	protected abstract void init();

	/**
	 * Creates the plugin's folder and the file when absent, then loads it.
	 */
	protected void createFileIfNotExistst() {
		try {
			file.getParentFile().mkdirs();
			file.createNewFile();
		} catch (IOException e) {
			EffectArmor.logger.warning("Failed to create " + file + "!");
		}
		config = YamlConfiguration.loadConfiguration(file);
	}

	public YamlConfiguration getConfig() {
		return config;
	}

	public void save() {
		try {
			config.save(file);
		} catch (IOException e) {
			EffectArmor.logger.warning("Failed to save " + file + "!");
		}
	}
}
