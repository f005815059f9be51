// Stand-in for Mod Menu's mods screen: lists the loaded mods and presses autovote's config button.
package com.terraformersmc.modmenu;

import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.loader.Loader;
import net.minecraft.class_310;
import net.minecraft.class_437;

public class ModMenu {
    public static void open() {
        class_310 client = class_310.method_1551();
        class_437 mods = new class_437("Mods: " + String.join(", ", Loader.ENTRYPOINTS.keySet()));
        client.method_1507(mods);
        ModMenuApi api = (ModMenuApi) Loader.ENTRYPOINTS.get("autovote").get("modmenu");
        client.method_1507(api.getModConfigScreenFactory().create(mods));
    }
}
