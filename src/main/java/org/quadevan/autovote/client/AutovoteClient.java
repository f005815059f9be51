/*
 * Sets up the client side: loads the config through ConfigManager, registers the autovote client
 * command, and binds the grave accent key to open the AutoConfig screen for AutovoteConfig. The
 * config is initialised before the command or the key can open the screen, and the key is polled
 * once at the end of every client tick.
 */
package org.quadevan.autovote.client;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;
import org.quadevan.autovote.config.AutovoteConfig;
import org.quadevan.autovote.config.ConfigManager;

public class AutovoteClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Initialize config
        ConfigManager.init();
        
        // Register client commands
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
            AutovoteClientCommands.register(dispatcher)
        );

        // Register the key binding for opening the config GUI
        class_304 openConfigKey = KeyBindingHelper.registerKeyBinding(
            new class_304(
                "key.autoconfig.open_config", // Translation key
                class_3675.class_307.field_1668, // Keyboard type
                GLFW.GLFW_KEY_GRAVE_ACCENT, // the ` key
                class_304.class_11900.field_62556 // Category
            )
        );
        
        // Check for key press and open config GUI
        ClientTickEvents.END_CLIENT_TICK.register((client) -> {
            // A while loop rather than an if lets several presses that built up before this tick
            // each be handled, and each one sets the config screen again.
            while (openConfigKey.method_1436()) {
                // The screen showing at that moment is passed as the parent, so AutoConfig can
                // return to it when the config screen is closed.
                client.method_1507(AutoConfig.getConfigScreen(AutovoteConfig.class, client.field_1755).get());
            }
        });
    }
}
