// Stand-in for Minecraft's KeyBinding (intermediary class_304): counts the presses of its key code.
package net.minecraft;

public class class_304 {
    public final int code;
    int presses;

    public class_304(String name, class_3675.class_307 type, int code, class_11900 category) {
        this.code = code;
    }

    /** Takes one press at a time. */
    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public enum class_11900 {
        field_62556
    }
}
