// Stand-in for Minecraft's Scoreboard (intermediary class_269), with a sidebar objective only.
package net.minecraft;

public class class_269 {
    private final class_266 sidebar;

    public class_269(class_266 sidebar) {
        this.sidebar = sidebar;
    }

    public class_266 method_1189(class_8646 slot) {
        return slot == class_8646.field_45157 ? sidebar : null;
    }
}
