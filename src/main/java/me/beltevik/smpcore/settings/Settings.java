/*
 * Holds the plugin's configuration as public static fields that the listeners read directly. These
 * are grouped into nested classes for startup, join boss bar, world names and death handling. Each
 * group's init method sets a path prefix and then reads its keys into the fields. Fields with
 * initializers keep those defaults only until init assigns them, and fields without one stay null
 * until then.
 */
package me.beltevik.smpcore.settings;

import me.beltevik.smpcore.lib.Common;
import me.beltevik.smpcore.lib.remain.CompBarColor;
import me.beltevik.smpcore.lib.settings.SimpleSettings;

@SuppressWarnings("unused")
public class Settings extends SimpleSettings {

    /**
     * Stays null until init assigns it.
     */
    public static Boolean SEND_STARTUP_LOGO;

    public static Boolean AUTO_UPDATE = true;

    /**
     * Reads top-level keys without setting any path prefix first.
     */
    private static void init() {
        SEND_STARTUP_LOGO = getBoolean("Send_StartUp_Logo");
        AUTO_UPDATE = getBoolean("Auto_Update");
    }

    @Override
    protected int getConfigVersion() {
        // Returns a fixed configuration version of 1.
        return 1;
    }

    //Joins
    public static class Join {
        public static class Bossbar {
            public static Boolean ENABLED = true;
            public static String TEXT = "&eWelcome to this cool SMP!";
            public static CompBarColor COLOR = CompBarColor.PINK;

            /**
             * Sets the "Join.Bossbar" prefix before reading the keys below by their short names.
             */
            private static void init() {
                pathPrefix("Join.Bossbar");
                ENABLED = getBoolean("Enabled");
                // The text is colorized once at load time, so JoinListener can send it unchanged.
                TEXT = Common.colorize(getString("Text"));
                // The configured value is upper-cased before the lookup, so "pink" becomes "PINK".
                COLOR = CompBarColor.fromKey(getString("Color").toUpperCase());
            }
        }

        /**
         * Only sets the prefix and reads no values of its own.
         */
        private static void init() {
            pathPrefix("Join");
        }
    }


    //Worlds
    public static class Worlds {
        /**
         * All three world names stay null until init assigns them.
         */
        public static String WORLD_NAME;
        public static String NETHER_NAME;
        public static String END_NAME;

        private static void init() {
            pathPrefix("Worlds");

            WORLD_NAME = getString("World_Name");
            NETHER_NAME = getString("Nether_Name");
            END_NAME = getString("End_Name");
        }
    }

    //Deaths
    public static class Death {
        /**
         * DeathListener unboxes these flags in if statements, so they need init to have assigned
         * them by the time a player dies.
         */
        public static Boolean KEEP_ITEMS;
        public static Boolean KEEP_EXP;
        /**
         * The default of false holds only until init reads Keep_Armor.
         */
        public static Boolean KEEP_ARMOR = false;

        public static class DeathMessages {
            public static Boolean ANNOUNCE_DEATHS;
            /**
             * The defaults here hold until init replaces them with values from the config.
             */
            public static Boolean BROADCAST_PREFIX = true;
            public static String PREFIX = "&c[☠]";

            /**
             * Each message field matches a case in DeathListener's switch. A field left null means
             * no broadcast for that cause.
             */
            public static String FALL;
            public static String FIRE;
            public static String LAVA;
            public static String VOID;
            public static String MAGIC;
            public static String FREEZE;
            public static String POISON;
            public static String THORNS;
            public static String WITHER;
            public static String CONTACT;
            public static String SUICIDE;
            public static String CRAMMING;
            public static String DROWNING;
            public static String HOT_FLOOR;
            public static String LIGHTNING;
            public static String PROJECTILE;
            public static String STARVATION;
            public static String SUFFOCATION;
            public static String DRAGON_BREATH;
            public static String ENTITY_ATTACK;
            public static String FALLING_BLOCK;
            public static String FLY_INTO_WALL;
            public static String BLOCK_EXPLOSION;
            public static String ENTITY_EXPLOSION;
            /**
             * The default holds only until init reads Entity_Sweep_Attack.
             */
            public static String ENTITY_SWEEP_ATTACK = "Not found!";

            private static void init() {
                pathPrefix("Death.Death_Messages");

                ANNOUNCE_DEATHS = getBoolean("Announce_Deaths");
                BROADCAST_PREFIX = getBoolean("Broadcast_Prefix");
                // Unlike the join boss bar text, the prefix and the messages are stored exactly as
                // read, without colorizing here.
                PREFIX = getString("Prefix");
                FALL = getString("Fall");
                FIRE = getString("Fire");
                LAVA = getString("Lava");
                VOID = getString("Void");
                MAGIC = getString("Magic");
                FREEZE = getString("Freeze");
                POISON = getString("Poison");
                THORNS = getString("Thorns");
                WITHER = getString("Wither");
                CONTACT = getString("Contact");
                SUICIDE = getString("Suicide");
                CRAMMING = getString("Cramming");
                DROWNING = getString("Drowing");
                HOT_FLOOR = getString("Hot_Floor");
                LIGHTNING = getString("Lightning");
                PROJECTILE = getString("Projectile");
                STARVATION = getString("Starvation");
                SUFFOCATION = getString("Suffocation");
                DRAGON_BREATH = getString("Dragon_Breath");
                ENTITY_ATTACK = getString("Entity_Attack");
                FALLING_BLOCK = getString("Falling_Block");
                FLY_INTO_WALL = getString("Fly_Into_Wall");
                BLOCK_EXPLOSION = getString("Block_Explosion");
                ENTITY_EXPLOSION = getString("Entity_Explosion");
                ENTITY_SWEEP_ATTACK = getString("Entity_Sweep_Attack");
            }
        }

        /**
         * Reads the three keep flags under the "Death" prefix. The messages are read separately by
         * DeathMessages.init.
         */
        private static void init() {
            pathPrefix("Death");
            KEEP_ITEMS = getBoolean("Keep_Items");
            KEEP_ARMOR = getBoolean("Keep_Armor");
            KEEP_EXP = getBoolean("Keep_Exp");
        }
    }
}
