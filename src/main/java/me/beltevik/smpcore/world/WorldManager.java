/*
 * Resets the nether and end worlds named in settings by moving players out, removing entities,
 * unloading the world with a save, renaming its folder to the name plus "_old", and generating a
 * fresh world under the same name. Both public methods keep this order, because the world must be
 * empty and unloaded before its folder can be renamed and its name reused. A missing world or a
 * failed unload raises FoException.
 */
package me.beltevik.smpcore.world;

import java.io.File;
import java.util.Objects;

import me.beltevik.smpcore.lib.exception.FoException;
import me.beltevik.smpcore.settings.Settings;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.entity.Entity;

public class WorldManager {

    public static void createNewNether() throws FoException {
        World world = Bukkit.getWorld(Settings.Worlds.NETHER_NAME);
        if (world != null) {
            kickAllPlayers(world);
            killAllEntities(world);

            // Read while the world is still loaded, since the rename below runs after it is
            // unloaded.
            File folder = world.getWorldFolder();

            // Bukkit refuses to unload a world that still has players, which is why they were
            // teleported out first.
            if (!Bukkit.unloadWorld(world, true)) {
                throw new FoException("Could not unload the nether world!");
            }

            // For example, a nether named "world_nether" is kept as "world_nether_old", replacing
            // any earlier backup of that name.
            changeNameOfFolder(folder, Settings.Worlds.NETHER_NAME + "_old");

            // With the old folder renamed away, the same name makes Bukkit generate new terrain.
            WorldCreator creator = WorldCreator.name(Settings.Worlds.NETHER_NAME);
            creator.type(WorldType.NORMAL);
            creator.environment(World.Environment.NETHER);
            creator.createWorld();
        } else {
            throw new FoException("Could not find the nether world! Check your settings.yml");
        }
    }

    public static void createNewEnd() throws FoException {
        World world = Bukkit.getWorld(Settings.Worlds.END_NAME);
        if (world != null) {
            kickAllPlayers(world);
            killAllEntities(world);

            File folder = world.getWorldFolder();

            if (!Bukkit.unloadWorld(world, true)) {
                throw new FoException("Could not unload the end world!");
            }

            changeNameOfFolder(folder, Settings.Worlds.END_NAME + "_old");

            WorldCreator creator = WorldCreator.name(Settings.Worlds.END_NAME);
            creator.type(WorldType.NORMAL);
            creator.environment(World.Environment.THE_END);
            creator.createWorld();
        } else {
            throw new FoException("Could not find the end world! Check your settings.yml");
        }
    }

    private static void kickAllPlayers(World world) {
        // The main world is checked even when no players are in the reset world, so a wrong
        // setting fails before anything is changed.
        World otherWorld = Bukkit.getWorld(Settings.Worlds.WORLD_NAME);

        if (otherWorld != null) {
            world.getPlayers().forEach(player -> {
                // A player's bed is preferred unless it lies in the world being reset, with the
                // main world's spawn as the fallback.
                Location location = player.getBedSpawnLocation();
                if (location == null || world.equals(location.getWorld())) {
                    location = otherWorld.getSpawnLocation();
                }
                player.teleport(location);
            });
        } else {
            throw new FoException("Could not find world! Check your settings.yml");
        }
    }

    private static void killAllEntities(World world) {
        world.getEntities().forEach(Entity::remove);
    }

    private static void changeNameOfFolder(File folder, String name) {
        // Remove a leftover folder with the target name so the rename can succeed
        for (File f : Objects.requireNonNull(Bukkit.getWorldContainer().listFiles())) {
            if (f.getName().equals(name)) {
                deleteFile(f);
            }
        }
        // Stays in the same parent directory, so only the name changes.
        folder.renameTo(new File(folder.getParentFile(), name));
    }

    /**
     * Children are deleted before their directory because File.delete does not remove a directory
     * that still has contents.
     */
    private static void deleteFile(File file) {
        try {
            if (file.isDirectory()) {
                for (File child : file.listFiles()) {
                    if (child.isDirectory()) {
                        deleteFile(child);
                    } else {
                        child.delete();
                    }
                }
                file.delete();
            } else {
                file.delete();
            }
        } catch (Exception ex) {
            throw new FoException(ex, "Could not delete " + file.getName());
        }
    }
}
