/*
 * Runs at the end of each client-side class_746.method_5773 call and, while DataConfig.isThrow is
 * on, drops whatever goes over DataConfig.getLimit for an item. On every tenth tick, and only when
 * the player's own handler field_7498 is the open one, it finds the first inventory stack whose
 * item total is over its limit. It maps that inventory index to a handler slot and sends clicks
 * through field_1761.method_2906: pick up, one -999 click per extra item, then put back.
 */
package soltato.einventory.mixin.client;

import soltato.einventory.Util.Data.DataConfig;
import soltato.einventory.Util.Resource.ModDat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_746.class)
public class MixinClientPlayer {

    @Inject(method = "method_5773()V", at = @At("TAIL"))
    private void silentTrashOverflow(CallbackInfo ci) {
        class_746 player = (class_746)(Object)this;
        class_310 client = class_310.method_1551();

        if (!DataConfig.isThrow) return;

        // field_6012 % 10 limits the scan to one tick in ten, and field_1761 is needed to send the
        // clicks.
        if (player.field_6012 % 10 != 0 || client.field_1761 == null) return;

        // The clicks go to field_7498, so they are sent only when that handler is also the open
        // field_7512.
        if (player.field_7512 != player.field_7498) return;

        class_1661 inv = player.method_31548();
        for (int i = 0; i < inv.method_5439(); ++i) {
            class_1799 stack = inv.method_5438(i);
            if (stack.method_7960()) continue;

            String itemId = stack.method_7909().method_7876();
            int limit = DataConfig.getLimit(itemId);
            // The total counts every stack of the item. With a limit of 64 and two stacks of 40,
            // the total is 80, so 16 are dropped from the first of them.
            int totalCount = inv.method_18861(stack.method_7909());

            if (totalCount > limit) {
                int amountToDrop = totalCount - limit;
                int syncId = player.field_7498.field_7763;


                // If no slot of field_7498 shows index i of inv, the id stays -1 and the loop
                // moves on to the next stack.
                int screenSlotId = -1;
                for (int s = 0; s < player.field_7498.field_7761.size(); s++) {
                    class_1735 slot = player.field_7498.method_7611(s);
                    if (slot.field_7871 == inv && slot.method_34266() == i) {
                        screenSlotId = s;
                        break;
                    }
                }

                if (screenSlotId != -1) {

                    // In the 64-limit example, this click lifts the stack of 40, sixteen button-1
                    // clicks at -999 drop one item each, and the last click puts the remaining 24
                    // back.
                    client.field_1761.method_2906(syncId, screenSlotId, 0, class_1713.field_7790, player);

                    for (int d = 0; d < amountToDrop; d++) {
                        client.field_1761.method_2906(syncId, -999, 1, class_1713.field_7790, player);
                    }

                    client.field_1761.method_2906(syncId, screenSlotId, 0, class_1713.field_7790, player);

                    // Set after the drop clicks, so MUTE_DURATION_TICKS replaces the 10 ticks that
                    // each -999 click set.
                    if (DataConfig.isSilent) {
                        DataConfig.muteTicks = ModDat.MUTE_DURATION_TICKS;
                    }
                    // Only one stack is handled per run; any other item over its limit waits for
                    // the next tenth tick.
                    return;
                }
            }
        }
    }
}
