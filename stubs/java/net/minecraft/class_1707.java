// Stand-in for Minecraft's GenericContainerScreenHandler (intermediary class_1707).
package net.minecraft;

import java.util.List;

public class class_1707 {
    public final List<class_1735> field_7761;
    public final int field_7763;

    public class_1707(int syncId, List<String> itemNames) {
        field_7763 = syncId;
        field_7761 = itemNames.stream().map(name -> new class_1735(new class_1799(name))).toList();
    }

    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }
}
