// Stand-in for a minigame server: the world it sends (sidebar title, hotbar) and its voting menus,
// read from a layout file: `title TEXT`, `slot N NAME`, `vote NAME` (the voting item),
// `menu NAME: OPTION, OPTION` (a menu without options is itself an option of the main menu), and
// `noclose` for a main menu without its Close item.
package gameserver;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_310;
import net.minecraft.class_476;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_746;

public class GameServer {
    /** What the server saw: "used ITEM" and "vote [MENU: ]OPTION". */
    public static final List<String> LOG = new ArrayList<>();
    private final Map<String, List<String>> menus = new LinkedHashMap<>();
    private String votingItem;
    private boolean close = true;
    private class_1707 handler;
    private String menu;
    private int syncId;
    private int openId = -1;

    public static void join(String layout) throws IOException {
        GameServer server = new GameServer();
        String title = "";
        class_1799[] hotbar = new class_1799[9];
        Arrays.fill(hotbar, new class_1799(null));
        for (String line : Files.readAllLines(Path.of(layout))) {
            String[] words = line.split(" ", 2);
            switch (words[0]) {
                case "title" -> title = words[1];
                case "vote" -> server.votingItem = words[1];
                case "noclose" -> server.close = false;
                case "slot" -> hotbar[Integer.parseInt(words[1].split(" ")[0])] = new class_1799(words[1].split(" ", 2)[1]);
                case "menu" -> {
                    String[] menu = words[1].split(": ", 2);
                    server.menus.put(menu[0], menu.length == 1 ? List.of() : List.of(menu[1].split(", ")));
                }
            }
        }
        class_310 client = class_310.method_1551();
        client.field_1687 = new class_638(new class_269(new class_266(new class_2561(title))));
        client.field_1724 = new class_746(new class_1661(hotbar));
        client.field_1761 = new class_636(server);
        System.out.println("[server] joined " + title);
    }

    public void use(class_1799 stack) {
        log("used " + stack.method_7964().getString());
        if (!stack.method_7960() && stack.method_7964().getString().equals(votingItem)) show(null);
    }

    public void click(int id, int slot) {
        if (id != openId) return;
        class_1799 stack = handler.method_7611(slot).method_7677();
        if (stack.method_7960()) return;
        String item = stack.method_7964().getString();
        if (slot >= handler.method_17388() * 9) {
            log("picked up " + item);
        } else if (item.equals("Close")) {
            openId = -1;
            class_310.method_1551().method_1507(null);
        } else if (item.equals("Back")) {
            show(null);
        } else if (menu == null && !menus.get(item).isEmpty()) {
            show(item);
        } else {
            log("vote " + (menu == null ? "" : menu + ": ") + item);
        }
    }

    /** Opens a menu's options then "Back", or with null the main menu's menus then "Close". */
    private void show(String name) {
        menu = name;
        List<String> items = new ArrayList<>(name == null ? menus.keySet() : menus.get(name));
        if (name != null || close) items.add(name == null ? "Close" : "Back");
        openId = ++syncId;
        handler = new class_1707(openId, items, class_310.method_1551().field_1724.method_31548());
        class_310.method_1551().method_1507(new class_476(handler, name == null ? "Voting" : name));
    }

    private static void log(String line) {
        LOG.add(line);
        System.out.println("[server] " + line);
    }
}
