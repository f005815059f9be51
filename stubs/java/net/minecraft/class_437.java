// Stand-in for Minecraft's Screen (intermediary class_437), rendered as text.
package net.minecraft;

public class class_437 {
    public final String title;

    public class_437(String title) {
        this.title = title;
    }

    public String render() {
        return title;
    }

    /** Takes a console line meant for this screen; false when it is not one. */
    public boolean input(String line) {
        return false;
    }
}
