package org.quadevan.autovote;

import net.fabricmc.api.ModInitializer;

/**
 * Common entry point; it does nothing, and all behaviour runs on the client.
 */
public class Autovote implements ModInitializer {
    @Override
    public void onInitialize() {
        // This method is called when the mod is initialized
    }
}
