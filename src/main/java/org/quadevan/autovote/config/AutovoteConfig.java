/*
 * Holds the user's per-game voting choices as one AutoConfig data class, where each public field
 * is a setting whose value is one of the nested enums. Fields are grouped into tabs by their
 * Category annotation and shown as enum buttons, and each field starts at its enum's first,
 * do-not-vote constant. Each enum's toString appends the constant's name to a fixed key prefix to
 * build its text. Constant names are therefore tied both to those keys and to the values Gson
 * writes to the saved file.
 */
package org.quadevan.autovote.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

import net.minecraft.class_2561;

/**
 * With the Gson serializer that ConfigManager registers, this name also names the JSON file the
 * settings are saved to.
 */
@Config(name="autovote")
public class AutovoteConfig implements ConfigData {
    /**
     * Fields that share a Category string land on the same tab. The three EggWars enums use
     * NO_VOTE as their default, while the other games use DONT_VOTE.
     */
    @ConfigEntry.Category("EggWars")
    @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
    public PerkOption eggWarsPerkVoting = PerkOption.NO_VOTE;

    @ConfigEntry.Category("EggWars")
    @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
    public ItemsOption eggWarsItemsVoting = ItemsOption.NO_VOTE;

    @ConfigEntry.Category("EggWars")
    @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
    public HealthOption eggWarsHealthVoting = HealthOption.NO_VOTE;

    @ConfigEntry.Category("SkyWars")
    @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
    public ChestItemsOption skyWarsChestItemsVoting = ChestItemsOption.DONT_VOTE;

    @ConfigEntry.Category("SkyWars")
    @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
    public ProjectileOptionsOption skyWarsProjectileOptionsVoting = ProjectileOptionsOption.DONT_VOTE;

    @ConfigEntry.Category("SkyWars")
    @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
    public TimeOption skyWarsTimeVoting = TimeOption.DONT_VOTE;

    @ConfigEntry.Category("PillarsOfFortune")
    @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
    public GameModeOption pofGameModeVoting = GameModeOption.DONT_VOTE;

    @ConfigEntry.Category("PillarsOfFortune")
    @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
    public MapModeOption pofMapModeVoting = MapModeOption.DONT_VOTE;

    @ConfigEntry.Category("Bedwars")
    @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
    public BedwarsOption bedwarsVoting = BedwarsOption.DONT_VOTE;

    @ConfigEntry.Category("LuckyIslands")
    @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
    public GameOption luckyIslandsGameOptionVoting = GameOption.DONT_VOTE;

    /**
     * Lucky Islands reuses the TimeOption enum from SkyWars, so its labels come from the
     * skyWars.timeVoting key prefix rather than a luckyIslands one.
     */
    @ConfigEntry.Category("LuckyIslands")
    @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
    public TimeOption luckyIslandsTimeVoting = TimeOption.DONT_VOTE;

    /**
     * Gson persists constants by name, so renaming one stops saved values from matching it and
     * also changes its text key.
     */
    public enum PerkOption {
        NO_VOTE,
        NO_FREE_PERK,
        FREE_PERK;

        @Override
        public String toString() {
            // For example, FREE_PERK yields the key
            // text.autoconfig.autovote.option.eggWars.perkVoting.selectedOption.FREE_PERK, and
            // getString returns the resulting text as a plain string.
            return class_2561.method_43471("text.autoconfig.autovote.option.eggWars.perkVoting.selectedOption." + this.name()).getString();
        }
    }

    public enum ItemsOption {
        NO_VOTE,
        ULTRA_HARDCORE,
        NORMAL,
        OVERPOWERED;

        @Override
        public String toString() {
            return class_2561.method_43471("text.autoconfig.autovote.option.eggWars.itemsVoting.selectedOption." + this.name()).getString();
        }
    }

    public enum HealthOption {
        NO_VOTE,
        NORMAL,
        DOUBLE;

        @Override
        public String toString() {
            return class_2561.method_43471("text.autoconfig.autovote.option.eggWars.healthVoting.selectedOption." + this.name()).getString();
        }
    }

    public enum ChestItemsOption {
        DONT_VOTE,
        BASIC,
        NORMAL,
        OVERPOWERED;

        @Override
        public String toString() {
            return class_2561.method_43471("text.autoconfig.autovote.option.skyWars.chestItemsVoting.selectedOption." + this.name()).getString();
        }
    }

    public enum ProjectileOptionsOption {
        DONT_VOTE,
        NO_THROWABLES,
        NORMAL_PROJECTILES,
        SOFT_BLOCK;

        @Override
        public String toString() {
            return class_2561.method_43471("text.autoconfig.autovote.option.skyWars.projectileOptionsVoting.selectedOption." + this.name()).getString();
        }
    }

    public enum TimeOption {
        DONT_VOTE,
        DAY_TIME,
        SUNSET,
        NIGHT_TIME;

        @Override
        public String toString() {
            // The SkyWars and Lucky Islands time settings share this enum, so both display labels
            // from the same skyWars-keyed prefix.
            return class_2561.method_43471("text.autoconfig.autovote.option.skyWars.timeVoting.selectedOption." + this.name()).getString();
        }
    }

    public enum GameModeOption {
        DONT_VOTE,
        NORMAL,
        SHUFFLE,
        BALANCED,
        SWAPPER;

        @Override
        public String toString() {
            return class_2561.method_43471("text.autoconfig.autovote.option.pof.gameModeVoting.selectedOption." + this.name()).getString();
        }
    }

    public enum MapModeOption {
        DONT_VOTE,
        NORMAL,
        RISING_LAVA,
        PORTALS,
        ABLOCKALYPSE,
        FRAGILE_BLOCKS;

        @Override
        public String toString() {
            return class_2561.method_43471("text.autoconfig.autovote.option.pof.mapModeVoting.selectedOption." + this.name()).getString();
        }
    }

    public enum BedwarsOption {
        DONT_VOTE,
        NORMAL,
        FASTER_GENERATORS;

        @Override
        public String toString() {
            // Unlike the other enums, this key has no per-setting segment, which matches the
            // single Bedwars field.
            return class_2561.method_43471("text.autoconfig.autovote.option.bedwars.selectedOption." + this.name()).getString();
        }
    }

    public enum GameOption {
        DONT_VOTE,
        BLESSED,
        NORMAL,
        OVERPOWERED,
        CRAZY;

        @Override
        public String toString() {
            // This prefix spells luckyislands in lowercase, unlike the camelCase game segments in
            // the other prefixes.
            return class_2561.method_43471("text.autoconfig.autovote.option.luckyislands.gameOptionVoting.selectedOption." + this.name()).getString();
        }
    }
}
