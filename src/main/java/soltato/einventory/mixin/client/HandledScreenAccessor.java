/*
 * Exposes class_465 members to mod code: invokeGetSlotAt calls method_2386 and returns its
 * class_1735 for the given mouse coordinates, and getX and getY read field_2776 and field_2800.
 */
package soltato.einventory.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1735;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public interface HandledScreenAccessor {

    @Invoker("method_2386")
    class_1735 invokeGetSlotAt(double mouseX, double mouseY);

    @Accessor("field_2776")
    int getX();

    @Accessor("field_2800")
    int getY();
}
