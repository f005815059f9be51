// Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746); its tick is the voting mixin's target.
package net.minecraft;

public class class_746 {
    private final class_1661 inventory;

    public class_746(class_1661 inventory) {
        this.inventory = inventory;
    }

    public void method_5773() {
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public void method_7346() {
        class_310.method_1551().method_1507(null);
    }
}
