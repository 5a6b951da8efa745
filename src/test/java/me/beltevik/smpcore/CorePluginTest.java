/*
 * Checks plug-in start-up and reload. It looks at the banner and load lines in the log, the
 * settings copied into static Settings fields, the registered command names, and the files written
 * under the server folder. It also runs the update check against a faked https reply.
 */
package me.beltevik.smpcore;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Set;

import me.beltevik.smpcore.settings.Settings;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class CorePluginTest extends ServerTest {

    @Test
    void startLoadsSettingsRegistersCommandsAndStartsMetrics() {
        String log = out.toString(UTF_8);
        assertTrue(log.contains(" |_____/ \\___|_|    \\_/ \\___|_|    \\_____\\___/|_|  \\___|"), log);
        assertTrue(log.contains("[ServerCore] Checking for updates...\n"), log);
        assertTrue(log.contains("[ServerCore] Loading commands...\n[ServerCore] Loading events...\n[ServerCore] Done loading plugin!\n"), log);
        assertEquals("§eWelcome to this cool SMP!", Settings.Join.Bossbar.TEXT);
        assertEquals("world_the_end", Settings.Worlds.END_NAME);
        // The exact set of names and aliases, so no other command is registered.
        assertEquals(Set.of("smpcore", "smp", "gamemode", "tpa", "tpaccept"), Bukkit.getCommandMap().keySet());
        assertTrue(new File(folder, "plugins/SMPCore/settings.yml").isFile());
        assertTrue(new File(folder, "plugins/bStats/config.yml").isFile());
    }

    @Test
    void updateCheckComparesThePublishedVersionWithThePlugin() throws InterruptedException {
        // Each reply is set before run() clears the captured output, and await then polls for the
        // line from the asynchronous check. An equal version reports up to date, a different one
        // reports an update, and null fails the connection with offline.
        reply = "1.0.0";
        run();
        plugin.onPluginPreStart();
        await("[ServerCore] SMP-Core is up to date!");
        reply = "1.0.1";
        run();
        plugin.onPluginPreStart();
        await("[ServerCore] There is a new update available.");
        reply = null;
        run();
        plugin.onPluginPreStart();
        await("[ServerCore] Unable to check for updates: offline");
    }

    @Test
    void reloadReadsSettingsAgainAndRegistersOnce() throws Exception {
        setting("&eWelcome to this cool SMP!", "&aNew text");
        setting("pink", "blue");
        assertTrue(run("/smpcore reload").endsWith("[ServerCore] Done loading plugin!\nSuccessfully reloaded SMPCore\n"));
        // The new title and colour are used, and the &a code turns into a colour code that the
        // console strips.
        assertEquals("[Steve] boss bar: New text (BLUE, SOLID, 1.0)\n", run("join Steve"));
        // The death message appears once, so reloading did not register the listeners a second
        // time.
        assertEquals("[Steve] [☠] tried to swim in lava\ndeath message: null, keep inventory: false, keep level: false\n",
                run("die Steve LAVA"));
        // The credit prints once, so the commands were not registered twice either.
        assertEquals("SMPCore made by exampledev\n", run("/smp"));
    }
}
