/*
 * Boots the plugin through SimplePlugin's lifecycle hooks. The pre-start hook sets the log prefix
 * and starts an asynchronous version check. The start hook creates the bStats Metrics instance.
 * The reloadable hook registers the four commands and two listeners. The settings hook hands
 * Settings to the framework as its only YamlStaticConfig class, and the logo hook supplies the
 * ASCII banner lines.
 */
package me.beltevik.smpcore;

import java.util.Collections;
import java.util.List;

import me.beltevik.smpcore.commands.GameModeCommand;
import me.beltevik.smpcore.commands.SMPCoreCommand;
import me.beltevik.smpcore.commands.tpa.TpaAcceptCommand;
import me.beltevik.smpcore.commands.tpa.TpaCommand;
import me.beltevik.smpcore.lib.Common;
import me.beltevik.smpcore.lib.plugin.SimplePlugin;
import me.beltevik.smpcore.lib.settings.YamlStaticConfig;
import me.beltevik.smpcore.listeners.DeathListener;
import me.beltevik.smpcore.listeners.JoinListener;
import me.beltevik.smpcore.settings.Settings;

import org.bstats.bukkit.Metrics;

public class CorePlugin extends SimplePlugin {
    @Override
    protected void onPluginPreStart() {
        Common.ADD_LOG_PREFIX = true;
        Common.setLogPrefix("[ServerCore]");
        Common.log("Checking for updates...");
        // The lambda runs from UpdateChecker's asynchronous task, so it executes off the main
        // server thread. It does not run at all if the request fails or returns nothing.
        new UpdateChecker(this,97664).getVersion((version) -> {
            // This is plain string equality: any difference from the plugin.yml version, even a
            // remote version that is older, is reported as an available update.
            if (getDescription().getVersion().equals(version)) {
                Common.log("SMP-Core is up to date!");
            } else {
                Common.log("There is a new update available. Download it now at: https://www.spigotmc.org/resources/smp-core.97664/");
            }
        });
    }

    @Override
    protected void onPluginStart() {
        new Metrics(this, 13341);
    }

    @Override
    protected void onReloadablesStart() {
        // The prefix is set again here so the log lines below are prefixed without depending on
        // the pre-start hook having run first.
        Common.ADD_LOG_PREFIX = true;
        Common.setLogPrefix("[ServerCore]");
        Common.log("Loading commands...");
        registerCommand(new SMPCoreCommand());
        registerCommand(new GameModeCommand());
        registerCommand(new TpaCommand());
        registerCommand(new TpaAcceptCommand());
        Common.log("Loading events...");
        registerEvents(new JoinListener());
        registerEvents(new DeathListener());
        Common.log("Done loading plugin!");
    }

    @Override
    protected String[] getStartupLogo() {
        return new String[]{
                "   _____                             _____               ",
                "  / ____|                           / ____|              ",
                " | (___  ___ _ ____   _____ _ __  | |     ___  _ __ ___ ",
                "  \\___ \\ / _ \\ '__\\ \\ / / _ \\ '__| | |    / _ \\| '__/ _ \\",
                "  ____) |  __/ |   \\ V /  __/ |    | |___| (_) | | |  __/",
                " |_____/ \\___|_|    \\_/ \\___|_|    \\_____\\___/|_|  \\___|",
                "                                                         "
        };
    }

    @Override
    public List<Class<? extends YamlStaticConfig>> getSettings() {
        return Collections.singletonList(Settings.class);
    }
}
