/*
 * Mixin accessor pair that reads and writes class_1661's integer field_7545 through instances cast
 * to this interface.
 */
package org.quadevan.autovote.mixin;

import net.minecraft.class_1661;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1661.class)
public interface PlayerInventoryAccessor {
    @Accessor("field_7545")
    void setSelectedSlot(int slot);

    @Accessor("field_7545")
    int getSelectedSlot();
}
