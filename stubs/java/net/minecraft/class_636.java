// Stand-in for Minecraft's ClientPlayerInteractionManager (intermediary class_636): passes uses and clicks to the server.
package net.minecraft;

import gameserver.GameServer;

public class class_636 {
    private final GameServer server;

    public class_636(GameServer server) {
        this.server = server;
    }

    public void method_2919(class_746 player, class_1268 hand) {
        server.use(player.method_31548().method_7391());
    }

    public void method_2906(int syncId, int slot, int button, class_1713 action, class_746 player) {
        server.click(syncId, slot);
    }
}
