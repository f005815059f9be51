// Stand-in for Minecraft's GenericContainerScreenHandler (intermediary class_1707).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1707 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    public final int field_7763;
    private final int rows;

    /** Rows of nine slots holding the items, then the player's hotbar, as the game lays them out. */
    public class_1707(int syncId, List<String> itemNames, class_1661 inventory) {
        field_7763 = syncId;
        rows = (itemNames.size() + 8) / 9;
        for (int i = 0; i < rows * 9; i++) field_7761.add(new class_1735(new class_1799(i < itemNames.size() ? itemNames.get(i) : null)));
        for (int i = 0; i < 9; i++) field_7761.add(new class_1735(inventory.method_5438(i)));
    }

    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    public int method_17388() {
        return rows;
    }
}
