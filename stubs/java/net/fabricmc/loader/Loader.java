// Stand-in for Fabric Loader, inside the mod class loader: reads each fabric.mod.json, loads its
// language file, creates and calls its entrypoints, then hands the client's command dispatcher out.
package net.fabricmc.loader;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_7157;

public class Loader {
    /** Each loaded mod's entrypoints by key, under its id. */
    public static final Map<String, Map<String, Object>> ENTRYPOINTS = new LinkedHashMap<>();

    public static void start() throws Exception {
        ClassLoader loader = Loader.class.getClassLoader();
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            JsonObject mod;
            try (InputStream in = url.openStream()) {
                mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            String id = mod.get("id").getAsString();
            try (InputStream lang = loader.getResourceAsStream("assets/" + id + "/lang/en_us.json")) {
                if (lang != null) class_2561.LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(lang, StandardCharsets.UTF_8), Map.class));
            }
            Map<String, Object> entrypoints = new HashMap<>();
            for (Map.Entry<String, JsonElement> key : mod.getAsJsonObject("entrypoints").entrySet()) {
                for (JsonElement name : key.getValue().getAsJsonArray()) {
                    entrypoints.put(key.getKey(), loader.loadClass(name.getAsString()).getConstructor().newInstance());
                }
            }
            ENTRYPOINTS.put(id, entrypoints);
        }
        for (Map<String, Object> entrypoints : ENTRYPOINTS.values()) {
            if (entrypoints.get("main") instanceof ModInitializer main) main.onInitialize();
        }
        for (Map<String, Object> entrypoints : ENTRYPOINTS.values()) {
            if (entrypoints.get("client") instanceof ClientModInitializer client) client.onInitializeClient();
        }
        ClientCommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(class_310.method_1551().commands, new class_7157()));
    }
}
