/*
 * Registers the client-only autovote command, which opens the AutovoteConfig screen with the
 * current screen as its parent and always reports success.
 */
package org.quadevan.autovote.client;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_310;

import org.quadevan.autovote.config.AutovoteConfig;

@Environment(EnvType.CLIENT)
public class AutovoteClientCommands {
    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        dispatcher.register(ClientCommandManager.literal("autovote")
            .executes(context -> {
                // The screen change is handed to the client's executor instead of being made
                // inline in the command callback, and the parent is read when that task runs.
                class_310.method_1551().execute(() -> {
                    class_310.method_1551().method_1507(AutoConfig.getConfigScreen(AutovoteConfig.class, class_310.method_1551().field_1755).get());
                });
                return Command.SINGLE_SUCCESS;
            })
        );
    }
}
