// Stand-in for the player at the client: console lines from standard input in place of keyboard and screen.
package net.fabricmc.loader;

import com.terraformersmc.modmenu.ModMenu;
import gameserver.GameServer;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_310;

public class Console {
    public static void main(String[] args) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) handle(line.trim());
    }

    /** join FILE, leave, tick N, /COMMAND, key CODE, modmenu, or a line for the current screen. */
    public static void handle(String line) throws IOException {
        class_310 client = class_310.method_1551();
        String[] words = line.split(" ", 2);
        switch (words[0]) {
            case "join" -> GameServer.join(words[1]);
            case "leave" -> {
                client.field_1687 = null;
                client.field_1724 = null;
                client.field_1761 = null;
                System.out.println("[client] left the world");
            }
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) client.tick();
            }
            case "key" -> client.press(Integer.parseInt(words[1]));
            case "modmenu" -> ModMenu.open();
            default -> {
                if (line.startsWith("/")) {
                    try {
                        client.commands.execute(line.substring(1), new FabricClientCommandSource());
                    } catch (IllegalArgumentException e) {
                        System.out.println("[client] " + e.getMessage());
                    }
                } else if (client.field_1755 == null || !client.field_1755.input(line)) {
                    System.out.println("[client] unknown line: " + line);
                }
            }
        }
    }
}
