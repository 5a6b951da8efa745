/*
 * Announces player deaths with a configurable message for each damage cause, and applies the death
 * settings for keeping inventory and levels. The EntityDeathEvent handler keeps only player deaths
 * that have a recorded damage cause. It picks the message from Settings.Death.DeathMessages by
 * cause and sends it to each online player, with the configured prefix if that is enabled. The
 * PlayerDeathEvent handler clears the built-in death message and turns on keeping inventory and
 * levels when the settings ask for it. Both handlers only read the static fields of Settings.
 */
package me.beltevik.smpcore.listeners;

import me.beltevik.smpcore.lib.Common;
import me.beltevik.smpcore.settings.Settings;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathListener implements Listener {

    /**
     * Runs for any entity death, so the type check below is what limits it to players.
     */
    @EventHandler
    public static void onDeath(EntityDeathEvent event) {
        final Entity entity = event.getEntity();
        if (!(entity instanceof Player)) return;
        final Player player = (Player) entity;
        // The last damage cause is unset when the death was not caused by damage
        if (player.getLastDamageCause() == null) return;
        // The null check above guarantees a cause is present here, so this second
        // getLastDamageCause call is not null.
        final EntityDamageEvent.DamageCause cause = player.getLastDamageCause().getCause();
        // This stays null for any cause with no case below, such as CUSTOM, and no message is
        // broadcast for that death.
        String deathMessage = null;
        switch (cause) {
            // Direct burning and lingering fire ticks share one configured message.
            case FIRE: case FIRE_TICK:
                deathMessage = Settings.Death.DeathMessages.FIRE;
                break;
            case FALL:
                deathMessage = Settings.Death.DeathMessages.FALL;
                break;
            case LAVA:
                deathMessage = Settings.Death.DeathMessages.LAVA;
                break;
            case VOID:
                deathMessage = Settings.Death.DeathMessages.VOID;
                break;
            case MAGIC:
                deathMessage = Settings.Death.DeathMessages.MAGIC;
                break;
            case FREEZE:
                deathMessage = Settings.Death.DeathMessages.FREEZE;
                break;
            case POISON:
                deathMessage = Settings.Death.DeathMessages.POISON;
                break;
            case THORNS:
                deathMessage = Settings.Death.DeathMessages.THORNS;
                break;
            case WITHER:
                deathMessage = Settings.Death.DeathMessages.WITHER;
                break;
            case CONTACT:
                deathMessage = Settings.Death.DeathMessages.CONTACT;
                break;
            case SUICIDE:
                deathMessage = Settings.Death.DeathMessages.SUICIDE;
                break;
            case CRAMMING:
                deathMessage = Settings.Death.DeathMessages.CRAMMING;
                break;
            case DROWNING:
                deathMessage = Settings.Death.DeathMessages.DROWNING;
                break;
            case HOT_FLOOR:
                deathMessage = Settings.Death.DeathMessages.HOT_FLOOR;
                break;
            case LIGHTNING:
                deathMessage = Settings.Death.DeathMessages.LIGHTNING;
                break;
            case PROJECTILE:
                deathMessage = Settings.Death.DeathMessages.PROJECTILE;
                break;
            case STARVATION:
                deathMessage = Settings.Death.DeathMessages.STARVATION;
                break;
            case SUFFOCATION:
                deathMessage = Settings.Death.DeathMessages.SUFFOCATION;
                break;
            case DRAGON_BREATH:
                deathMessage = Settings.Death.DeathMessages.DRAGON_BREATH;
                break;
            case ENTITY_ATTACK:
                deathMessage = Settings.Death.DeathMessages.ENTITY_ATTACK;
                break;
            case FALLING_BLOCK:
                deathMessage = Settings.Death.DeathMessages.FALLING_BLOCK;
                break;
            case FLY_INTO_WALL:
                deathMessage = Settings.Death.DeathMessages.FLY_INTO_WALL;
                break;
            case BLOCK_EXPLOSION:
                deathMessage = Settings.Death.DeathMessages.BLOCK_EXPLOSION;
                break;
            case ENTITY_EXPLOSION:
                deathMessage = Settings.Death.DeathMessages.ENTITY_EXPLOSION;
                break;
            case ENTITY_SWEEP_ATTACK:
                deathMessage = Settings.Death.DeathMessages.ENTITY_SWEEP_ATTACK;
                break;
        }
        // A lambda can only capture an effectively final local, and deathMessage is reassigned in
        // the switch, so this copy is what the broadcasts use.
        String finalDeathMessage = deathMessage;
        // Skips the broadcast when deaths are not announced, the cause is unmapped or the
        // configured text for it is null.
        if (finalDeathMessage == null || !Settings.Death.DeathMessages.ANNOUNCE_DEATHS) return;
        // The prefix and the message are joined by one space, so a prefix of "&c[☠]" and a message
        // of "fell" give "&c[☠] fell".
        if (Settings.Death.DeathMessages.BROADCAST_PREFIX) {
                Bukkit.getOnlinePlayers().forEach((p) -> Common.tell(p, Settings.Death.DeathMessages.PREFIX + " " + finalDeathMessage));
            // Without this return, players would also get the message a second time without the
            // prefix.
            return;
        }
        // Each online player is sent the message separately through Common.tell.
        Bukkit.getOnlinePlayers().forEach((p) -> Common.tell(p, finalDeathMessage));
    }

    /**
     * Clears the built-in death message, so only the custom broadcast above can announce the
     * death. With announcing off, no death message is shown at all.
     */
    @EventHandler
    public static void onDeath(PlayerDeathEvent event) {
        event.setDeathMessage(null);

        // This only ever sets the flag to true. When the setting is false, whatever keep-inventory
        // value the event already had is left as it is.
        if (Settings.Death.KEEP_ITEMS)
            event.setKeepInventory(true);

        // As with items, a false setting leaves the event's keep-level value untouched.
        if (Settings.Death.KEEP_EXP)
            event.setKeepLevel(true);
    }

}
