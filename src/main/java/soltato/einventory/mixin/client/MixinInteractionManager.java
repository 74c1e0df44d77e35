/*
 * Runs before each client-side class_636.method_2906 click. When silent mode is on and the slot id
 * is -999, it sets DataConfig.muteTicks to 10 before the click goes out, so MixinSoundSystem
 * cancels click and drop sounds while muteTicks stays positive.
 */
package soltato.einventory.mixin.client;

import soltato.einventory.Util.Data.DataConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_1713;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_636.class)
public class MixinInteractionManager {

    @Inject(method = "method_2906", at = @At("HEAD"))
    private void preClick(int syncId, int slotId, int button, class_1713 actionType, class_1657 player, CallbackInfo ci) {
        // 当通过交互管理器强制丢弃物品 (ID: -999) 时，直接触发静音
        if (DataConfig.isSilent && slotId == -999) {
            // This is a plain assignment, so a later write such as MUTE_DURATION_TICKS replaces it
            // rather than adding to it.
            DataConfig.muteTicks = 10;
        }
    }
}
