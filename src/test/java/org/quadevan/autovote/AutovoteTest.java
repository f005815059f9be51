package org.quadevan.autovote;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gameserver.GameServer;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import me.shedaniel.autoconfig.AutoConfig;
import net.fabricmc.loader.Console;
import net.fabricmc.loader.Loader;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_476;
import net.minecraft.class_746;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.quadevan.autovote.config.AutovoteConfig;
import org.quadevan.autovote.config.ConfigManager;
import org.quadevan.autovote.mixin.PlayerInventoryAccessor;

/** Runs in the stand-in loader's class loader (see TestSession), so both mixins are applied. */
class AutovoteTest {
    private static final Path CONFIG = Path.of("config/autovote.json");
    private static final String LAYOUTS = "../../stubs/layouts/";
    private static final String EGGWARS_MENUS = "slot 4 Voting\nvote Voting\nmenu Perk Voting: Free Perk\nmenu Items Voting: Normal\nmenu Health Voting: Double\n";
    private final class_310 client = class_310.method_1551();
    private AutovoteConfig config;

    @BeforeEach
    void freshStart() throws IOException {
        Files.deleteIfExists(CONFIG);
        ConfigManager.init();
        config = ConfigManager.getConfig();
        client.method_1507(null);
    }

    /** Joins, ticks well past the voting, leaves; returns what the server saw. */
    private static List<String> play(String layout) throws IOException {
        GameServer.LOG.clear();
        Console.handle("join " + layout);
        Console.handle("tick 40");
        Console.handle("leave");
        return List.copyOf(GameServer.LOG);
    }

    private static String layout(String text) throws IOException {
        return Files.writeString(Path.of("layout.txt"), text).toString();
    }

    private String screen() {
        return client.field_1755 == null ? null : client.field_1755.render();
    }

    @Test
    void loadAppliesMixinsAndRunsEntrypoints() throws NoSuchFieldException {
        assertTrue(PlayerInventoryAccessor.class.isAssignableFrom(class_1661.class));
        class_746.class.getDeclaredField("hasVotedThisGame");
        assertEquals(List.of("client", "main", "modmenu"), Loader.ENTRYPOINTS.get("autovote").keySet().stream().sorted().toList());
    }

    @Test
    void configFileGetsDefaultsAndKeepsChoices() throws IOException {
        assertTrue(Files.readString(CONFIG).contains("\"eggWarsPerkVoting\": \"NO_VOTE\""));
        assertTrue(Files.readString(CONFIG).contains("\"bedwarsVoting\": \"DONT_VOTE\""));
        config.eggWarsPerkVoting = AutovoteConfig.PerkOption.FREE_PERK;
        AutoConfig.getConfigHolder(AutovoteConfig.class).save();
        ConfigManager.init();
        assertEquals(AutovoteConfig.PerkOption.FREE_PERK, ConfigManager.getConfig().eggWarsPerkVoting);
    }

    @Test
    void configScreenListsLabelsCyclesAndSaves() throws IOException {
        class_437 parent = new class_437("game");
        client.method_1507(AutoConfig.getConfigScreen(AutovoteConfig.class, parent).get());
        String shown = screen();
        assertEquals(17, shown.lines().count());
        for (String category : List.of("EggWars", "SkyWars", "PillarsOfFortune", "Bedwars", "LuckyIslands")) {
            assertTrue(shown.contains("  " + category + ":"));
        }
        assertTrue(shown.contains("eggWarsPerkVoting: NO_VOTE") && shown.contains("skyWarsTimeVoting: DONT_VOTE"));
        Console.handle("click eggWarsPerkVoting");
        Console.handle("click eggWarsPerkVoting");
        assertTrue(screen().contains("eggWarsPerkVoting: Free Perk"));
        Console.handle("done");
        assertSame(parent, client.field_1755);
        assertTrue(Files.readString(CONFIG).contains("FREE_PERK"));
    }

    @Test
    void commandOpensScreenAsClientTask() throws IOException {
        Console.handle("/autovot");
        Console.handle("tick 1");
        assertNull(client.field_1755);
        class_437 game = new class_437("game");
        client.method_1507(game);
        Console.handle("/autovote");
        assertSame(game, client.field_1755);
        Console.handle("tick 1");
        assertTrue(screen().startsWith("autovote config"));
        Console.handle("done");
        assertSame(game, client.field_1755);
    }

    @Test
    void graveKeyOpensScreenOnNextTick() throws IOException {
        Console.handle("key 97");
        Console.handle("tick 1");
        assertNull(client.field_1755);
        Console.handle("key 96");
        assertNull(client.field_1755);
        Console.handle("tick 1");
        assertTrue(screen().startsWith("autovote config"));
    }

    @Test
    void modMenuOpensScreenWithItsParent() throws IOException {
        Console.handle("modmenu");
        assertTrue(screen().startsWith("autovote config"));
        Console.handle("done");
        assertEquals("Mods: autovote", screen());
    }

    @Test
    void votesThroughSubmenusAgainInEachGame() throws IOException {
        config.eggWarsPerkVoting = AutovoteConfig.PerkOption.FREE_PERK;
        config.eggWarsItemsVoting = AutovoteConfig.ItemsOption.OVERPOWERED;
        List<String> eggWars = List.of("used Voting", "vote Perk Voting: Free Perk", "vote Items Voting: Overpowered");
        assertEquals(eggWars, play(LAYOUTS + "eggwars.txt"));
        assertNull(client.field_1755);
        assertEquals(eggWars, play(LAYOUTS + "eggwars.txt"));

        config.skyWarsProjectileOptionsVoting = AutovoteConfig.ProjectileOptionsOption.SOFT_BLOCK;
        assertEquals(List.of("used Voting", "vote Projectile Options: Soft Block"), play(LAYOUTS + "skywars.txt"));
        config.pofGameModeVoting = AutovoteConfig.GameModeOption.SWAPPER;
        assertEquals(List.of("used Voting", "vote Game Mode: Swapper"), play(LAYOUTS + "pillars.txt"));
        config.luckyIslandsTimeVoting = AutovoteConfig.TimeOption.DAY_TIME;
        assertEquals(List.of("used Voting", "vote Time Voting: Day Time"), play(LAYOUTS + "luckyislands.txt"));

        Console.handle("join " + layout(Files.readString(Path.of(LAYOUTS + "luckyislands.txt")) + "noclose\n"));
        Console.handle("tick 40");
        assertNull(client.field_1755);
        class_476 chest = new class_476(new class_1707(0, List.of("Diamond"), client.field_1724.method_31548()), "Chest");
        client.method_1507(chest);
        Console.handle("tick 5");
        assertSame(chest, client.field_1755);
        Console.handle("leave");
    }

    @Test
    void bedwarsVotesOnFirstScreenThenCloses() throws IOException {
        config.bedwarsVoting = AutovoteConfig.BedwarsOption.FASTER_GENERATORS;
        assertEquals(List.of("used Vote", "vote Faster Generators modifiers"), play(LAYOUTS + "bedwars.txt"));
        assertNull(client.field_1755);
        String noClose = Files.readString(Path.of(LAYOUTS + "bedwars.txt")) + "noclose\n";
        assertFalse(play(layout(noClose)).stream().anyMatch(line -> line.startsWith("picked up")));
    }

    @Test
    void noVoteWithoutChoicesOrGame() throws IOException {
        assertEquals(List.of(), play(LAYOUTS + "eggwars.txt"));
        config.eggWarsPerkVoting = AutovoteConfig.PerkOption.FREE_PERK;
        assertEquals(List.of(), play(layout("title Lobby\n" + EGGWARS_MENUS)));
    }

    @Test
    void sidebarTitleChoosesGame() throws IOException {
        config.eggWarsPerkVoting = AutovoteConfig.PerkOption.FREE_PERK;
        config.skyWarsTimeVoting = AutovoteConfig.TimeOption.SUNSET;
        config.bedwarsVoting = AutovoteConfig.BedwarsOption.NORMAL;
        List<String> eggWars = List.of("used Voting", "vote Perk Voting: Free Perk");
        assertEquals(eggWars, play(layout("title EW Solo\n" + EGGWARS_MENUS)));
        assertEquals(eggWars, play(layout("title SkyWars EggWars\n" + EGGWARS_MENUS)));
        assertEquals(List.of("used Bed", "vote Normal modifiers"), play(layout("title bed wars\nslot 0 Bed\nvote Bed\nmenu Normal modifiers\n")));
    }

    @Test
    void missingLabelIsSkippedAndRunStillCloses() throws IOException {
        config.eggWarsItemsVoting = AutovoteConfig.ItemsOption.OVERPOWERED;
        config.eggWarsHealthVoting = AutovoteConfig.HealthOption.DOUBLE;
        assertEquals(List.of("used Voting", "vote Health Voting: Double"), play(layout("title EggWars\n" + EGGWARS_MENUS)));
        assertNull(client.field_1755);
    }

    @Test
    void withoutVotingItemSlotZeroIsUsedUnlessEmpty() throws IOException {
        config.skyWarsTimeVoting = AutovoteConfig.TimeOption.SUNSET;
        String menus = "vote Map\nmenu Time: Sunset\n";
        assertEquals(List.of("used Map", "vote Time: Sunset"), play(layout("title SkyWars\nslot 0 Map\n" + menus)));
        assertEquals(List.of(), play(layout("title SkyWars\nslot 1 Map\n" + menus)));
    }

    @Test
    void everyChoiceHasLabel() {
        for (Class<?> type : AutovoteConfig.class.getDeclaredClasses()) {
            for (Object choice : type.getEnumConstants()) {
                assertFalse(choice.toString().startsWith("text."), choice::toString);
            }
        }
    }
}
