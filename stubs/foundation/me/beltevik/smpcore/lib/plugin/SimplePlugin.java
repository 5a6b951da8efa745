// Replacement for the Foundation library, which is not served here: starts, registers and reloads the plugin.
package me.beltevik.smpcore.lib.plugin;

import java.util.ArrayList;
import java.util.List;

import me.beltevik.smpcore.lib.exception.FoException;
import me.beltevik.smpcore.lib.settings.YamlStaticConfig;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * In this stub, enabling only prints the logo, then runs onPluginPreStart, loads the settings, and
 * runs onPluginStart and onReloadablesStart, in that order. Reload only drops the tracked commands
 * and listeners, loads the settings again and reruns onReloadablesStart. Foundation's own
 * SimplePlugin does more on enable and reload.
 */
public abstract class SimplePlugin extends JavaPlugin {

	private static SimplePlugin instance;

	/**
	 * What registerCommand and registerEvents registered, unregistered on reload
	 */
	private final List<Command> commands = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();

	public static SimplePlugin getInstance() {
		return instance;
	}

	@Override
	public final void onEnable() {
		instance = this;

		for (final String line : getStartupLogo())
			Bukkit.getConsoleSender().sendMessage(line);

		onPluginPreStart();
		loadSettings();
		onPluginStart();
		onReloadablesStart();
	}

	/**
	 * Unregisters the commands and listeners, loads the settings again and runs onReloadablesStart() again
	 */
	public final void reload() {
		commands.forEach(command -> Bukkit.getCommandMap().values().removeIf(registered -> registered == command));
		listeners.forEach(Bukkit.getPluginManager()::unregisterEvents);
		commands.clear();
		listeners.clear();

		loadSettings();
		onReloadablesStart();
	}

	private void loadSettings() {
		for (final Class<? extends YamlStaticConfig> settings : getSettings())
			try {
				YamlStaticConfig.load(settings);
			} catch (final ReflectiveOperationException ex) {
				throw new FoException(ex, "Could not load " + settings.getSimpleName());
			}
	}

	/**
	 * Registers the command under its name and aliases
	 */
	protected final void registerCommand(final Command command) {
		Bukkit.getCommandMap().put(command.getName().toLowerCase(), command);
		command.getAliases().forEach(alias -> Bukkit.getCommandMap().put(alias.toLowerCase(), command));
		commands.add(command);
	}

	protected final void registerEvents(final Listener listener) {
		Bukkit.getPluginManager().registerEvents(listener, this);
		listeners.add(listener);
	}

	protected abstract void onPluginPreStart();

	protected abstract void onPluginStart();

	protected abstract void onReloadablesStart();

	protected abstract String[] getStartupLogo();

	public abstract List<Class<? extends YamlStaticConfig>> getSettings();
}
