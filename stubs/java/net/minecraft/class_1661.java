// Stand-in for Minecraft's PlayerInventory (intermediary class_1661): the hotbar and its private selected slot.
package net.minecraft;

public class class_1661 {
    private final class_1799[] hotbar;
    private int field_7545;

    public class_1661(class_1799[] hotbar) {
        this.hotbar = hotbar;
    }

    public class_1799 method_5438(int slot) {
        return hotbar[slot];
    }

    /** The stack in the selected slot, as the game hands it to the server. */
    public class_1799 method_7391() {
        return hotbar[field_7545];
    }
}
