/*
 * Automates the voting menus of several minigames by hooking a per-tick method of the player class
 * and running a small state machine across ticks. Each tick reads the config, finds the game mode
 * from the title of a scoreboard objective, and, if any vote is configured, selects the hotbar
 * voting item and uses it. While a container screen is open, it then clicks the menu item, the
 * chosen option and Back for each vote in turn, using clickGuiItem, which matches item names.
 * Finally it tries to close the screen. The fields hold that progress per player instance and are
 * cleared whenever no world is loaded.
 */
package org.quadevan.autovote.client.mixin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_310;
import net.minecraft.class_476;
import net.minecraft.class_746;
import net.minecraft.class_8646;

import org.quadevan.autovote.config.AutovoteConfig;
import org.quadevan.autovote.config.ConfigManager;
import org.quadevan.autovote.mixin.PlayerInventoryAccessor;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_746.class)
 public class MixinVotingGui {
     /**
      * Set once the voting flow has finished for the current game, and checked before the voting
      * item is used again.
      */
     private boolean hasVotedThisGame = false;
     /**
      * True from using the voting item until the flow finishes; the click state machine runs only
      * while this is set.
      */
     private boolean votingGuiOpened = false;
     /**
      * Latches on the first tick a known game title is seen, so the reset there runs once; only
      * the no-world branch clears it again.
      */
     private boolean hasJoinedGame = false;
     /**
      * Counts direct close attempts that left a screen showing; on the third,
      * field_1724.method_7346 is also called and the count restarts.
      */
     private int closeAttempts = 0;
     /**
      * Phase of the current vote: 1 clicks the menu item, 2 clicks the option (or close, for
      * Bedwars), 3 clicks Back (or finishes, for Bedwars); 0 is idle.
      */
     private int guiStep = 0;
     /**
      * Any tick that starts with this above zero decrements it and returns before clicking. A 1
      * set after that check skips the whole next tick; a 1 set before it, as when the item is
      * used, only stops the rest of the current tick.
      */
     private int delayTicks = 0;
     private boolean waitingForBack = false;
     /**
      * Marks that the fallback sweep clicking every container slot has run, so the next try closes
      * the screen directly instead.
      */
     private boolean triedAllSlots = false;
     /**
      * Index into the voting sequence that is rebuilt each tick; it moves on only after a vote's
      * Back step.
      */
     private int votingStep = 0;
     /**
      * Set after an option click, so step 3 knows a Back click is due.
      */
     private boolean votingBack = false;

    /**
     * Runs at the start of every call to the player's method_5773, before that method's own code.
     */
    @Inject(method = "method_5773()V", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        class_746 player = (class_746)(Object)this;
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) {
            // Not in a world, reset state
            hasVotedThisGame = false;
            votingGuiOpened = false;
            hasJoinedGame = false;
            closeAttempts = 0;
            guiStep = 0;
            delayTicks = 0;
            waitingForBack = false;
            triedAllSlots = false;
            votingStep = 0;
            votingBack = false;
            return;
        }
        
        // Get vote settings from config
        AutovoteConfig config = ConfigManager.getConfig();
        // The toString of each option is what later gets matched, ignoring case, against item
        // names in the voting GUI, except for the Bedwars labels below.
        String perkVote = config.eggWarsPerkVoting.toString();
        String itemsVote = config.eggWarsItemsVoting.toString();
        String healthVote = config.eggWarsHealthVoting.toString();
        String chestItemsVote = config.skyWarsChestItemsVoting.toString();
        String projectileOptionsVote = config.skyWarsProjectileOptionsVoting.toString();
        String timeVoteSky = config.skyWarsTimeVoting.toString();
        String pofGameModeVote = config.pofGameModeVoting.toString();
        String pofMapModeVote = config.pofMapModeVoting.toString();
        String bedwarsVote = config.bedwarsVoting.toString();
        String luckyGameOptionVote = config.luckyIslandsGameOptionVoting.toString();
        String luckyTimeVote = config.luckyIslandsTimeVoting.toString();

        class_269 scoreboard = client.field_1687.method_8428();
        // Takes the objective in display slot class_8646.field_45157. Its title is the only thing
        // used to detect the game mode; with no objective, every flag stays false and nothing is
        // clicked.
        class_266 objective = scoreboard.method_1189(class_8646.field_45157);
        boolean inEggWars = false;
        boolean inSkyWars = false;
        boolean inPoF = false;
        boolean inBedwars = false;
        boolean inLuckyIslands = false;
        String gameMode = "";
        if (objective != null) {
            String title = objective.method_1114().getString();
            String titleLower = title.toLowerCase();
            // These are plain substring checks, case-sensitive for every mode except Bedwars, so a
            // title can set several flags at once.
            inEggWars = title.contains("Team EggWars") || title.contains("EggWars") || title.contains("EW");
            inSkyWars = title.contains("SkyWars") || title.contains("Sky Wars");
            inPoF = title.contains("Pillars of Fortune") || title.contains("PoF");
            inBedwars = titleLower.contains("bedwars") || titleLower.contains("bed wars");
            inLuckyIslands = title.contains("Lucky Islands") || title.contains("LuckyIslands");
            // When several flags are set, EggWars wins, then SkyWars, PoF, Bedwars and Lucky
            // Islands; the shouldVote and sequence chains use the same order.
            if (inEggWars) gameMode = "EggWars";
            else if (inSkyWars) gameMode = "SkyWars";
            else if (inPoF) gameMode = "PoF";
            else if (inBedwars) gameMode = "Bedwars";
            else if (inLuckyIslands) gameMode = "LuckyIslands";
            // If in a relevant game mode and we haven't joined yet, reset all state
            if ((inEggWars || inSkyWars || inPoF || inBedwars || inLuckyIslands) && !hasJoinedGame) {
                // Since hasJoinedGame stays true until the world is gone, this reset happens only
                // once per loaded world.
                hasJoinedGame = true;
                hasVotedThisGame = false;
                votingGuiOpened = false;
                closeAttempts = 0;
                guiStep = 0;
                delayTicks = 0;
                waitingForBack = false;
                triedAllSlots = false;
                votingStep = 0;
                votingBack = false;
            }
        }

        // True when at least one option for the detected mode is set to something other than its
        // skip value: NO_VOTE for EggWars, DONT_VOTE for the others.
        boolean shouldVote = false;
        if (inEggWars) {
            shouldVote = config.eggWarsPerkVoting != AutovoteConfig.PerkOption.NO_VOTE ||
                         config.eggWarsItemsVoting != AutovoteConfig.ItemsOption.NO_VOTE ||
                         config.eggWarsHealthVoting != AutovoteConfig.HealthOption.NO_VOTE;
        } else if (inSkyWars) {
            shouldVote = config.skyWarsChestItemsVoting != AutovoteConfig.ChestItemsOption.DONT_VOTE ||
                         config.skyWarsProjectileOptionsVoting != AutovoteConfig.ProjectileOptionsOption.DONT_VOTE ||
                         config.skyWarsTimeVoting != AutovoteConfig.TimeOption.DONT_VOTE;
        } else if (inPoF) {
            shouldVote = config.pofGameModeVoting != AutovoteConfig.GameModeOption.DONT_VOTE ||
                         config.pofMapModeVoting != AutovoteConfig.MapModeOption.DONT_VOTE;
        } else if (inBedwars) {
            shouldVote = config.bedwarsVoting != AutovoteConfig.BedwarsOption.DONT_VOTE;
        } else if (inLuckyIslands) {
            shouldVote = config.luckyIslandsGameOptionVoting != AutovoteConfig.GameOption.DONT_VOTE ||
                         config.luckyIslandsTimeVoting != AutovoteConfig.TimeOption.DONT_VOTE;
        }
        // Printed on every tick while a world is loaded.
        System.out.println("[AutoVote] GameMode: " + gameMode + ", shouldVote: " + shouldVote);
        // If in a relevant game mode, should vote, and haven't voted yet, and no voting GUI is open, open the voting GUI
        if ((inEggWars || inSkyWars || inPoF || inBedwars || inLuckyIslands) && shouldVote && !hasVotedThisGame && !votingGuiOpened) {
            // Slot 0 is also the fallback when no hotbar item is named Voting.
            int votingSlot = 0; // Default to slot 0
            if (inBedwars) {
                // For Bedwars, always use slot 0
                votingSlot = 0;
            } else {
                // For other game modes, find the voting item in the hotbar
                for (int slot = 0; slot < 9; slot++) {
                    // Scans hotbar slots 0 to 8 and keeps the first item whose name equals Voting,
                    // ignoring case.
                    class_1799 hotbarItem = player.method_31548().method_5438(slot);
                    if (!hotbarItem.method_7960()) {
                        if (hotbarItem.method_7964().getString().equalsIgnoreCase("Voting")) {
                            votingSlot = slot;
                            break;
                        }
                    }
                }
            }
            class_1799 hotbarItem = player.method_31548().method_5438(votingSlot);
            // The item is used only if the chosen slot is non-empty; otherwise votingGuiOpened
            // stays false and this is tried again next tick.
            if (!hotbarItem.method_7960()) {
                ((PlayerInventoryAccessor) player.method_31548()).setSelectedSlot(votingSlot);
                client.field_1761.method_2919(player, class_1268.field_5808);
                votingGuiOpened = true;
                guiStep = 1;
                // This 1 is consumed a few lines below in this same tick, so clicking starts on
                // the next tick.
                delayTicks = 1;
            }
        }
        // If a delay is set, wait before interacting with the next slot
        if (delayTicks > 0) {
            delayTicks--;
            return;
        }
        // Build the voting sequence based on the game mode and config options
        List<String[]> votingSequence = new ArrayList<>();
        if (gameMode.equals("EggWars")) {
            if (!perkVote.equals("NO_VOTE")) votingSequence.add(new String[]{"Perk Voting", perkVote});
            if (!itemsVote.equals("NO_VOTE")) votingSequence.add(new String[]{"Items Voting", itemsVote});
            if (!healthVote.equals("NO_VOTE")) votingSequence.add(new String[]{"Health Voting", healthVote});
        } else if (gameMode.equals("SkyWars")) {
            if (!chestItemsVote.equals("DONT_VOTE")) votingSequence.add(new String[]{"Chest Items", chestItemsVote});
            if (!projectileOptionsVote.equals("DONT_VOTE")) votingSequence.add(new String[]{"Projectile Options", projectileOptionsVote});
            if (!timeVoteSky.equals("DONT_VOTE")) votingSequence.add(new String[]{"Time", timeVoteSky});
        } else if (gameMode.equals("PoF")) {
            if (!pofGameModeVote.equals("DONT_VOTE")) votingSequence.add(new String[]{"Game Mode", pofGameModeVote});
            if (!pofMapModeVote.equals("DONT_VOTE")) votingSequence.add(new String[]{"Map Mode", pofMapModeVote});
        } else if (gameMode.equals("Bedwars")) {
            if (!bedwarsVote.equals("DONT_VOTE")) {
                // Convert enum value to display text
                String bedwarsVoteLabel = bedwarsVote.equals("NORMAL") ? "Normal modifiers" :
                                         bedwarsVote.equals("FASTER_GENERATORS") ? "Faster Generators modifiers" : 
                                         bedwarsVote;
                // The Bedwars branch reads only index 1 of this entry.
                votingSequence.add(new String[]{null, bedwarsVoteLabel}); // No submenu for Bedwars
            }
        } else if (gameMode.equals("LuckyIslands")) {
            if (!luckyGameOptionVote.equals("DONT_VOTE")) votingSequence.add(new String[]{"Game Option Voting", luckyGameOptionVote});
            if (!luckyTimeVote.equals("DONT_VOTE")) votingSequence.add(new String[]{"Time Voting", luckyTimeVote});
        }
        // The state machine advances only after the voting item was used and while the current
        // screen is a class_476; any other screen leaves it waiting.
        if (votingGuiOpened && client.field_1755 instanceof class_476) {
            if (gameMode.equals("Bedwars")) {
                // Two-step Bedwars voting: click main menu item directly, then close (no back option)
                switch (guiStep) {
                    case 1: // Click main voting option directly from main GUI
                        class_476 screen = (class_476) client.field_1755;
                        System.out.println("[AutoVote] Bedwars voting GUI items:");
                        // Writes the name of each non-empty slot of the open container to standard
                        // output, on every tick this step runs.
                        for (int i = 0; i < screen.method_17577().field_7761.size(); i++) {
                            class_1799 stack = screen.method_17577().method_7611(i).method_7677();
                            if (!stack.method_7960()) {
                                System.out.println("[AutoVote] Slot " + i + ": " + stack.method_7964().getString());
                            }
                        }
                        // If no item matches, guiStep stays 1 and the click is retried next tick;
                        // an empty sequence goes straight to closing.
                        if (votingSequence.size() > 0) {
                            if (clickGuiItem(votingSequence.get(0)[1])) {
                                guiStep = 2;
                                votingStep++;
                            }
                        } else {
                            guiStep = 2;
                            votingStep++;
                        }
                        break;
                    case 2: // Try to close the GUI
                        // Close is tried by item name, first Close and then X; if either click
                        // succeeds, the flow goes straight to step 3.
                        if (!clickGuiItem("Close") && !clickGuiItem("X")) {
                            if (!triedAllSlots) {
                                class_476 screen2 = (class_476) client.field_1755;
                                // The bound is method_17388() times 9, so a value of 3 makes the
                                // loop click slots 0 to 26.
                                for (int i = 0; i < screen2.method_17577().method_17388() * 9; i++) {
                                    // Fallback that clicks every slot of the container in turn,
                                    // with button 0, leaving the player's inventory slots alone.
                                    client.field_1761.method_2906(screen2.method_17577().field_7763, i, 0, class_1713.field_7790, client.field_1724);
                                }
                                triedAllSlots = true;
                                // This break leaves guiStep at 2, so the next tick tries the named
                                // close items again before closing the screen directly.
                                break;
                            } else {
                                // A screen still set after this counts as a failed attempt; if
                                // none is set, both the count and the sweep flag are cleared.
                                client.method_1507(null);
                                if (client.field_1755 != null) {
                                    closeAttempts++;
                                    if (closeAttempts >= 3) {
                                        client.field_1724.method_7346();
                                        client.method_1507(null);
                                        closeAttempts = 0;
                                    }
                                } else {
                                    closeAttempts = 0;
                                    triedAllSlots = false;
                                }
                            }
                        }
                        // Reached after a named close click or after a direct close attempt,
                        // whether or not the screen actually closed.
                        guiStep = 3;
                        break;
                    case 3: // Only now set state to allow reopening
                        hasVotedThisGame = true;
                        votingGuiOpened = false;
                        guiStep = 0;
                        votingStep = 0;
                        votingBack = false;
                        break;
                }
            } else {
                // Logic for multi-submenu games
                if (votingStep < votingSequence.size()) {
                    String menu = votingSequence.get(votingStep)[0];
                    String vote = votingSequence.get(votingStep)[1];
                    switch (guiStep) {
                        case 1: // Click main menu item
                            // No non-Bedwars sequence built above has a null menu; a null one
                            // would go straight to the option click.
                            if (menu != null) {
                                // On a failed click, guiStep stays 1 and is retried next tick; on
                                // success, one whole tick is skipped before the option click.
                                if (clickGuiItem(menu)) {
                                    guiStep = 2;
                                    delayTicks = 1;
                                }
                            } else {
                                guiStep = 2;
                            }
                            break;
                        case 2: // Click vote option
                            // Both outcomes move on to Back, so an option that is missing from the
                            // submenu is skipped rather than retried.
                            if (clickGuiItem(vote)) {
                                guiStep = 3;
                                votingBack = true;
                            } else {
                                guiStep = 3;
                                votingBack = true;
                            }
                            break;
                        case 3: // Click back
                            // If Back is not found, guiStep stays 3 and Back is retried on each
                            // later tick; a null menu has nothing to go back from, so the step
                            // advances anyway.
                            if (votingBack && clickGuiItem("Back")) {
                                votingBack = false;
                                guiStep = 1;
                                votingStep++;
                                delayTicks = 1;
                            } else if (votingBack && menu == null) {
                                votingBack = false;
                                guiStep = 1;
                                votingStep++;
                                delayTicks = 1;
                            }
                            break;
                    }
                } else {
                    // All voting done, try to close the GUI
                    if (!clickGuiItem("Close") && !clickGuiItem("X")) {
                        if (!triedAllSlots) {
                            class_476 screen3 = (class_476) client.field_1755;
                            for (int i = 0; i < screen3.method_17577().method_17388() * 9; i++) {
                                client.field_1761.method_2906(screen3.method_17577().field_7763, i, 0, class_1713.field_7790, client.field_1724);
                            }
                            triedAllSlots = true;
                        } else {
                            // Only when this direct close leaves no screen is the game marked as
                            // voted. A screen that is still showing is counted, and each third
                            // failure also calls method_7346.
                            client.method_1507(null);
                            if (client.field_1755 != null) {
                                closeAttempts++;
                                if (closeAttempts >= 3) {
                                    client.field_1724.method_7346();
                                    client.method_1507(null);
                                    closeAttempts = 0;
                                }
                            } else {
                                closeAttempts = 0;
                                triedAllSlots = false;
                                hasVotedThisGame = true;
                                votingGuiOpened = false;
                            }
                        }
                    } else {
                        // Unlike the direct-close path, a named close click also resets guiStep,
                        // votingStep and votingBack.
                        hasVotedThisGame = true;
                        votingGuiOpened = false;
                        guiStep = 0;
                        votingStep = 0;
                        votingBack = false;
                    }
                }
            }
        }
    }

    /**
     * Walks the open class_476 container's slots in order and clicks the first non-empty item
     * whose name equals itemName, ignoring case, so Back also matches back. The click uses button
     * 0 and action class_1713.field_7790. Returns false when no such screen is open or no name
     * matches, which callers treat as a retry or fall back to another step.
     */
    private boolean clickGuiItem(String itemName) {
        class_310 client = class_310.method_1551();
        if (client.field_1755 instanceof class_476) {
            class_476 screen = (class_476) client.field_1755;
            for (int i = 0; i < screen.method_17577().field_7761.size(); i++) {
                class_1799 stack = screen.method_17577().method_7611(i).method_7677();
                if (!stack.method_7960() && stack.method_7964().getString().equalsIgnoreCase(itemName)) {
                    client.field_1761.method_2906(screen.method_17577().field_7763, i, 0, class_1713.field_7790, client.field_1724);
                    return true;
                }
            }
        }
        return false;
    }
}
