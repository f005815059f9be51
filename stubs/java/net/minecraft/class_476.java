// Stand-in for Minecraft's GenericContainerScreen (intermediary class_476).
package net.minecraft;

public class class_476 extends class_437 {
    private final class_1707 handler;

    public class_476(class_1707 handler, String title) {
        super(title);
        this.handler = handler;
    }

    public class_1707 method_17577() {
        return handler;
    }

    @Override
    public String render() {
        // Lists only non-empty container slots, leaving out the hotbar rows.
        return title + " " + handler.field_7761.subList(0, handler.method_17388() * 9).stream()
                .filter(slot -> !slot.method_7677().method_7960()).map(slot -> slot.method_7677().method_7964().getString()).toList();
    }
}
