// Stand-in for Minecraft's Text (intermediary class_2561): literal, or translated by the loaded mods' en_us.json.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2561 {
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String text;

    public class_2561(String text) {
        this.text = text;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(LANGUAGE.getOrDefault(key, key));
    }

    public String getString() {
        return text;
    }
}
