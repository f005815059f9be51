/*
 * Registers AutovoteConfig with AutoConfig using Gson storage and hands back its loaded object.
 * init must run before getConfig, which looks up the registered holder on every call.
 */
package org.quadevan.autovote.config;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ConfigManager {
    public static void init() {
        AutoConfig.register(AutovoteConfig.class, GsonConfigSerializer::new);
    }

    public static AutovoteConfig getConfig() {
        return AutoConfig.getConfigHolder(AutovoteConfig.class).getConfig();
    }
}
