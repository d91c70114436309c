/*
 * Creates effects.yml if it is missing, adds a default "effects" list of MATERIAL:EFFECT:LEVEL
 * entries, copies those defaults in, and saves the file.
 */
package me.alvirix.EffectArmor;

import java.io.File;
import java.util.Arrays;

public class EffectFileManager extends FileManager {

	public EffectFileManager(File file) {
		super(file);
	}

	@Override
	protected void init() {
		createFileIfNotExistst();

		getConfig().addDefault("effects", Arrays.asList("DIAMOND_CHESTPLATE:REGENERATION:1", "LEATHER_BOOTS:ABSORPTION:1"));

		getConfig().options().copyDefaults(true);
		save();
	}
}
