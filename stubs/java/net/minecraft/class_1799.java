// Stand-in for Minecraft's ItemStack (intermediary class_1799): a named item, empty without a name.
package net.minecraft;

public class class_1799 {
    private final String name;

    public class_1799(String name) {
        this.name = name;
    }

    public boolean method_7960() {
        return name == null;
    }

    public class_2561 method_7964() {
        return new class_2561(name);
    }
}
