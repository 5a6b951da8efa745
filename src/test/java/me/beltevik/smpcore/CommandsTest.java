/*
 * Runs the plug-in's commands as console lines on a fresh StandInServer and compares the exact
 * printed text. It covers the /smpcore credit and tab completion, nether and end resets, /gamemode
 * with its short forms and errors, and /tpa with /tpaccept. Players must join first. A line
 * starting with a player's name runs the command as that player, and their messages come back
 * prefixed with the name in brackets. A line starting with a slash runs as the console, whose
 * messages carry no prefix.
 */
package me.beltevik.smpcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {
    static final String USAGE = "Usage: /gamemode <creative/survival/adventure/spectator> - Set the gamemode of a player.\n";

    @Test
    void smpcoreShowsTheCreditAndCompletesItsSubCommands() {
        // The name and the alias both print the credit, so the expected text holds it twice.
        assertEquals("SMPCore made by exampledev\nSMPCore made by exampledev\n", run("/smpcore", "/smp"));
        // An unknown sub-command and a sub-command with an extra word both print nothing, so
        // reload with a trailing word does not reload.
        assertEquals("", run("/smp unknown", "/smp reload now"));
        run("join Steve");
        // The trailing space gives an empty last argument, because the tab line is split with
        // limit -1, so completion lists every sub-command.
        assertEquals("[reload, resetnether, resetend]\n", run("tab Steve /smpcore "));
    }

    @Test
    void resetMovesPlayersOutRemovesMobsAndKeepsTheOldFolder() throws Exception {
        World nether = Bukkit.getWorld("world_nether");
        // A new world folder is empty, so a level.dat is made here to check later that the folder
        // is moved to world_nether_old.
        assertTrue(new File(nether.getWorldFolder(), "level.dat").createNewFile());
        // A leftover world_nether_old must be replaced by the reset; its stale entry is checked to
        // be gone afterwards.
        assertTrue(new File(folder, "world_nether_old/stale").mkdirs());
        // Steve sets a bed in the overworld at 10 64 10 and then goes to the nether, Alex has no
        // bed, and two mobs are spawned in the nether.
        run("join Steve", "join Alex", "tp Steve world 10 64 10", "bed Steve", "tp Steve world_nether", "tp Alex world_nether",
                "spawn world_nether", "spawn world_nether");
        // Steve is sent to his bed at 10 64 10, and Alex, without one, is sent to the overworld
        // spawn at 0 64 0.
        assertEquals("Resetting the nether...\nExpect some lag.\n[Steve] teleported to world 10.0 64.0 10.0\n"
                + "[Alex] teleported to world 0.0 64.0 0.0\nSuccessfully reset the nether!\n", run("/smpcore resetnether"));
        assertTrue(nether.getEntities().isEmpty());
        assertTrue(new File(folder, "world_nether_old/level.dat").exists());
        assertTrue(!new File(folder, "world_nether_old/stale").exists());
        // After the reset, a new World object with an empty folder is registered under the old
        // name.
        assertNotSame(nether, Bukkit.getWorld("world_nether"));
        assertEquals(0, Bukkit.getWorld("world_nether").getWorldFolder().list().length);

        // Alex's bed is now in the end itself, so resetting the end still sends him to the
        // overworld spawn and not to that bed.
        run("tp Alex world_the_end", "bed Alex");
        assertTrue(run("/smpcore resetend").endsWith("[Alex] teleported to world 0.0 64.0 0.0\nSuccessfully reset the end!\n"));
        assertTrue(new File(folder, "world_the_end_old").isDirectory());
    }

    @Test
    void resetWithoutTheWorldsTellsToLookAtTheConsole() throws Exception {
        // Only the nether name changes, so the end world still exists for the second reset.
        setting("Nether_Name: world_nether", "Nether_Name: nether");
        // The newline limits the match to the line whose value is exactly world; the end reset
        // below then fails because the overworld under the new name is not found.
        setting("World_Name: world\n", "World_Name: overworld\n");
        run("/smpcore reload");
        assertEquals("Resetting the nether...\nExpect some lag.\n[ServerCore] Could not find the nether world! Check your settings.yml\n"
                + "There is a error resetting the nether please look at the console!\n", run("/smpcore resetnether"));
        assertEquals("Resetting the end...\nExpect some lag.\n[ServerCore] Could not find world! Check your settings.yml\n"
                + "There is a error resetting the end please look at the console!\n", run("/smpcore resetend"));
    }

    @Test
    void gamemodeSetsTheModeOfTheSenderOrTheNamedPlayer() {
        run("join Steve");
        // 1, adventure and sp are accepted forms, and with no target the sender is changed.
        assertEquals("[Steve] Set the gamemode of Steve to Creative!\n", run("Steve /gamemode 1"));
        assertEquals("[Steve] Set the gamemode of Steve to Adventure!\n", run("Steve /gamemode adventure"));
        assertEquals("[Steve] Set the gamemode of Steve to Spectator!\n", run("Steve /gamemode sp"));
        // The console must name the target, and its reply has no name prefix.
        assertEquals("Set the gamemode of Steve to Survival!\n", run("/gamemode s Steve"));
        // After a mode word, completion offers the names of online players.
        assertEquals("[creative, survival, spectator, adventure]\n[Steve]\n", run("tab Steve /gamemode ", "tab Steve /gamemode c "));
    }

    @Test
    void gamemodeRefusesWhatItCannotDo() {
        run("join Steve");
        // Players join in Survival, so asking for mode 0 is refused as a no-op.
        assertEquals("[Steve] Steve is already in Survival!\n", run("Steve /gamemode 0"));
        // Capitalised Creative is rejected, though lower-case words such as adventure are
        // accepted.
        assertEquals("[Steve] You need to specify a valid gamemode!\n", run("Steve /gamemode Creative"));
        assertEquals("You need to specify a target!\n", run("/gamemode c"));
        assertEquals("Player Bob is not online.\n", run("/gamemode c Bob"));
        // No arguments and too many arguments each print the usage once.
        assertEquals(USAGE + USAGE, run("/gamemode", "/gamemode c Steve now"));
    }

    @Test
    void tpaRequestIsAcceptedNewestFirstOrExpires() {
        run("join Steve", "join Alex", "join Bob");
        assertEquals("[Steve] Send a request to Alex\n[Alex] [i] New teleport request from Steve\n", run("Steve /tpa Alex"));
        assertEquals("[Steve] You already have a request to this person! Wait for it to expire!\n", run("Steve /tpa Alex"));
        // A request lasts 6000 ticks: after 5999 nothing has happened, and one more tick expires
        // it.
        assertEquals("", run("tick 5999"));
        assertEquals("[Steve] Tpa request for Alex has expired!\n", run("tick 1"));
        assertEquals("[Alex] You currently don't have any tpa requests!\n", run("Alex /tpaccept"));
        // Alex holds requests from Steve and then Bob; accepting takes Bob, the newest.
        run("Steve /tpa Alex", "Bob /tpa Alex");
        assertEquals("[Bob] teleported to world 0.0 64.0 0.0\n[Alex] Bob has teleported to you!\n", run("Alex /tpaccept"));
    }

    @Test
    void tpacceptDropsARequesterWhoQuit() {
        run("join Ann", "join Ben", "join Cat", "Ann /tpa Cat", "Ben /tpa Cat", "quit Ben");
        // Ben, the newest requester, has quit, so he is skipped and Ann's request is accepted
        // instead.
        assertEquals("[Ann] teleported to world 0.0 64.0 0.0\n[Cat] Ann has teleported to you!\n", run("Cat /tpaccept"));
    }
}
