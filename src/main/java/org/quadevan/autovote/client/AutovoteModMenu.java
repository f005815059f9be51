/*
 * Gives Mod Menu a factory that builds the AutovoteConfig screen through AutoConfig. The screen
 * Mod Menu passes in becomes the parent, so closing the config returns there.
 */
package org.quadevan.autovote.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.quadevan.autovote.config.AutovoteConfig;

@Environment(EnvType.CLIENT)
public class AutovoteModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> AutoConfig.getConfigScreen(AutovoteConfig.class, parent).get();
    }
}
