/*
 * Fetches the latest published version string for a resource id over HTTP on a Bukkit asynchronous
 * task, then hands it to a consumer supplied by the caller.
 */
package me.beltevik.smpcore;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import me.beltevik.smpcore.lib.Common;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker {
    private final JavaPlugin plugin;
    private final int resourceId;

    public UpdateChecker(JavaPlugin plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    public void getVersion(final Consumer<String> consumer) {
        Bukkit.getScheduler().runTaskAsynchronously(this.plugin, () -> {
            try (InputStream inputStream = new URL("https://api.spigotmc.org/legacy/update.php?resource=" + this.resourceId).openStream(); Scanner scanner = new Scanner(inputStream)) {
                // Only the first whitespace-delimited token is passed on; an empty response means
                // the consumer is never called.
                if (scanner.hasNext()) {
                    consumer.accept(scanner.next());
                }
            } catch (IOException exception) {
                // On failure the error is logged and the consumer is skipped, so callers get no
                // callback at all.
                Common.error(exception, "Unable to check for updates: " + exception.getMessage());
            }
        });
    }
}
