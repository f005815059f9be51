// Stand-in for Minecraft's client (intermediary class_310): screens, queued tasks, key presses, ticks.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public final CommandDispatcher<FabricClientCommandSource> commands = new CommandDispatcher<>();
    public final List<class_304> keys = new ArrayList<>();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    public class_437 field_1755;
    public class_638 field_1687;
    public class_636 field_1761;
    public class_746 field_1724;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Sets the screen and prints it: the stand-in's rendering. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        System.out.println(screen == null ? "[screen] closed" : "[screen] " + screen.render());
    }

    /**
     * The player ticks after the end-of-tick listeners here, whereas the game ticks it with the
     * world before they fire; a set world needs a set player.
     */
    public void tick() {
        while (!tasks.isEmpty()) tasks.poll().run();
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
        if (field_1687 != null) field_1724.method_5773();
    }

    public void press(int keyCode) {
        for (class_304 key : keys) if (key.code == keyCode) key.presses++;
    }
}
