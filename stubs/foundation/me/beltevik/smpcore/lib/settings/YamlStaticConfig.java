// Replacement for the Foundation library, which is not served here: YAML settings kept in static fields.
package me.beltevik.smpcore.lib.settings;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

import me.beltevik.smpcore.lib.plugin.SimplePlugin;

import org.bukkit.configuration.file.YamlConfiguration;

public abstract class YamlStaticConfig {

	private static YamlConfiguration config;

	private static String pathPrefix;

	/**
	 * Calls the private static init() of the class (its superclasses' first) and of each nested class
	 */
	public static void load(final Class<?> type) throws ReflectiveOperationException {
		if (YamlStaticConfig.class.isAssignableFrom(type.getSuperclass()))
			load(type.getSuperclass());

		for (final Method method : type.getDeclaredMethods())
			if (method.getName().equals("init") && method.getParameterCount() == 0) {
				pathPrefix = null;
				method.setAccessible(true);
				method.invoke(null);
			}

		for (final Class<?> nested : type.getDeclaredClasses())
			load(nested);
	}

	/**
	 * Reads the file from the data folder, copying the plugin's default there first when it is missing
	 */
	protected static void loadConfiguration(final String fileName) {
		final File file = new File(SimplePlugin.getInstance().getDataFolder(), fileName);

		if (!file.exists())
			SimplePlugin.getInstance().saveResource(fileName, false);

		config = YamlConfiguration.loadConfiguration(file);
	}

	protected static void pathPrefix(final String prefix) {
		pathPrefix = prefix;
	}

	private static String path(final String path) {
		return pathPrefix == null ? path : pathPrefix + "." + path;
	}

	protected static String getString(final String path) {
		return config.getString(path(path));
	}

	protected static Boolean getBoolean(final String path) {
		return config.getBoolean(path(path), false);
	}

	protected static List<String> getStringList(final String path) {
		return config.getStringList(path(path));
	}
}
