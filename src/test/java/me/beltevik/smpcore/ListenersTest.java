/*
 * Checks the join and death listeners by what they print. It covers the boss bar on join and death
 * texts sent to every online player. It also covers the settings that turn off the broadcast
 * prefix, a single cause's text, announcements as a whole, and that keep items and experience.
 */
package me.beltevik.smpcore;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ListenersTest extends ServerTest {
    /**
     * StandInServer prints this after each death event; by default the plug-in leaves the event's
     * message null and keeps neither inventory nor level.
     */
    static final String DEATH = "death message: null, keep inventory: false, keep level: false\n";

    @Test
    void joinShowsTheConfiguredBossBarUnlessDisabled() throws Exception {
        assertEquals("[Steve] boss bar: Welcome to this cool SMP! (PINK, SOLID, 1.0)\n", run("join Steve"));
        setting("Enabled: true", "Enabled: false");
        run("/smpcore reload");
        assertEquals("", run("join Alex"));
    }

    @Test
    void deathAnnouncesTheCauseToEveryone() {
        run("join Steve", "join Alex");
        assertEquals("[Steve] [☠] fell too far\n[Alex] [☠] fell too far\n" + DEATH, run("die Steve FALL"));
    }

    @Test
    void deathMessagesFollowTheSettings() throws Exception {
        run("join Steve");
        assertEquals("[Steve] [☠] burned to death\n" + DEATH, run("die Steve FIRE_TICK"));
        assertEquals("[Steve] [☠] drowned\n" + DEATH, run("die Steve DROWNING"));
        // CUSTOM has no configured text, so nothing is broadcast.
        assertEquals(DEATH, run("die Steve CUSTOM"));
        setting("Broadcast_Prefix: true", "Broadcast_Prefix: false");
        // An empty Fall value silences only that cause; FIRE still prints after the reload.
        setting("Fall: \"fell too far\"", "Fall:");
        setting("Keep_Items: false", "Keep_Items: true");
        setting("Keep_Exp: false", "Keep_Exp: true");
        run("/smpcore reload");
        String kept = "death message: null, keep inventory: true, keep level: true\n";
        // FIRE and FIRE_TICK share the text burned to death; without the prefix the skull sign is
        // dropped.
        assertEquals("[Steve] burned to death\n" + kept, run("die Steve FIRE"));
        assertEquals(kept, run("die Steve FALL"));
        setting("Announce_Deaths: true", "Announce_Deaths: false");
        run("/smpcore reload");
        assertEquals(kept, run("die Steve FIRE"));
    }
}
