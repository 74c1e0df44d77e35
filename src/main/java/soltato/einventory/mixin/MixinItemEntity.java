package soltato.einventory.mixin;

import soltato.einventory.data.ServerConfig;
import soltato.einventory.network.PlayerLimits;

import java.util.UUID;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1542.class)
public abstract class MixinItemEntity {

    @Shadow public abstract class_1799 method_6983();
    @Shadow public abstract boolean method_6977();
    @Shadow private UUID field_41893;

    @Inject(method = "method_5694", at = @At("HEAD"), cancellable = true)
    private void checkLimitBeforePickup(class_1657 player, CallbackInfo ci) {
        if (!ServerConfig.isRestrictEnabled) return;

        // Returns when method_8608 is true for the player's world, so counting and splitting
        // happen only where it is false.
        if (player.method_37908().method_8608()) return;
        // An item still on its pickup delay, or owned by another player, is left to the normal
        // pickup, which does not hand it over.
        if (this.method_6977() || (this.field_41893 != null && !this.field_41893.equals(player.method_5667()))) return;

        class_1799 entityStack = this.method_6983();
        String itemName = entityStack.method_7909().method_7876();
        // Counts every stack of this item the player holds, not one slot.
        int currentCount = player.method_31548().method_18861(entityStack.method_7909());

        // Per-player limits of 2240 or more fall back to the config limit, itself 2240 for
        // unlisted items.
        int currentLimit = PlayerLimits.getLimit(player.method_5667(), itemName);
        if (currentLimit >= 2240) {
            currentLimit = ServerConfig.getLimit(itemName);
        }

        if (currentCount >= currentLimit) {
            ci.cancel();
            return;
        }

        // Limit 100, holding 90, stack of 30: 120 exceeds 100, so 10 go through method_7971 into
        // the inventory, what does not fit goes back to the stack, and the normal pickup is
        // cancelled.
        if (currentCount + entityStack.method_7947() > currentLimit) {
            int allowedAmount = currentLimit - currentCount;
            // Always true here, as the check above ensured currentCount < currentLimit.
            if (allowedAmount > 0) {
                class_1799 toGive = entityStack.method_7971(allowedAmount);
                player.method_31548().method_7394(toGive);
                entityStack.method_7933(toGive.method_7947());
            }
            ci.cancel();
        }
    }
}
