/*
 * While DataConfig.isSilent is on, cancels sounds at the head of class_1140.method_4854. The
 * sound's method_4775 id is lower-cased and matched as text: any id containing pickup is always
 * cancelled, and ids containing click or drop are cancelled only while muteTicks is above zero.
 */
package soltato.einventory.mixin.client;

import soltato.einventory.Util.Data.DataConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1113;
import net.minecraft.class_1140;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1140.class)
public class MixinSoundSystem {

    static {
        // 当这个类被加载时，说明 Mixin 已经被 Minecraft/Loom 成功找到了
        System.out.println(">>> [SmartInventory] MixinSoundSystem successfully INJECTED!");
    }

    @Inject(method = "method_4854", at = @At("HEAD"), cancellable = true)
    private void onPlaySound(class_1113 sound, CallbackInfo ci) {
        if (DataConfig.isSilent) {
            String fullId = sound.method_4775().toString().toLowerCase();

            // This is a substring test, so any id with pickup anywhere in it is cancelled, not
            // only one sound.
            if (fullId.contains("pickup")) {
                ci.cancel();

            } else if (DataConfig.muteTicks > 0 && (fullId.contains("click") || fullId.contains("drop"))) {
                ci.cancel();
            }
        }
    }
}
