/*
 * Client-only mixin that places an empty handler at the head of class_310.method_1514. It runs
 * each time that method is entered but has no effect.
 */
package soltato.einventory.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class EInventoryClientMixin {

    @Inject(at = @At("HEAD"), method = "method_1514")
    private void run(CallbackInfo info) {
    }
}
