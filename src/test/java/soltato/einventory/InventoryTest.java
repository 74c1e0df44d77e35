/*
 * Plays the inventory rules through the game. Auto throw drops whatever is over the saved limits
 * on tenth ticks. Silent mode mutes clicks and pickups after throws and drop clicks. Restrict
 * pickup caps what a ground stack gives, and joining a world re-reads the server config. Results
 * come back as output lines such as "dropped 1 item", "picked up n, m stay" and "sound id".
 */
package soltato.einventory;

import soltato.einventory.Util.Data.Data;
import soltato.einventory.Util.Data.DataConfig;
import soltato.einventory.data.ServerConfig;
import soltato.einventory.network.PlayerLimits;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1723;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static soltato.einventory.Game.play;

class InventoryTest {
    private static final String STONE = "item.minecraft.stone";
    private static final String DIRT = "item.minecraft.dirt";
    private static final String PICKUP_SOUND = "sound minecraft:entity.item.pickup";

    @BeforeEach
    void reset() { Game.reset(); }

    /**
     * Each thrown item reports on a line of its own, so the count of matching lines is the number
     * dropped.
     */
    private static long dropped(List<String> out, String item) {
        return out.stream().filter(("dropped 1 " + item)::equals).count();
    }

    @Test
    void autoThrowDropsTheExcessOfTheFirstItemOverItsLimitEachTenthTick() {
        Data.SAVED_LIMITS.put(STONE, 150);
        Data.SAVED_LIMITS.put(DIRT, 10);
        // 192 stone over a limit of 150 drops 42 on the tenth tick. Dirt, 15 over a limit of 10,
        // waits for the next round, where 15 − 10 = 5 go.
        List<String> out = play("give stone 192", "give dirt 15", "tick 10");
        assertEquals(42, dropped(out, STONE));
        assertEquals(0, dropped(out, DIRT));
        assertEquals(List.of("inventory 150 " + STONE, "inventory 15 " + DIRT), play("inv"));
        out = play("tick 10");
        assertEquals(5, dropped(out, DIRT));
        assertEquals(0, dropped(out, STONE));
    }

    @Test
    void autoThrowWaitsForTheTenthTickAndStopsWhenOffOrAnotherHandlerIsOpen() {
        Data.SAVED_LIMITS.put(STONE, 10);
        // Nine ticks pass with nothing reported, since throwing waits for the tenth.
        assertTrue(play("give stone 20", "tick 9").isEmpty());
        DataConfig.isThrow = false;
        assertTrue(play("tick 10").isEmpty());
        DataConfig.isThrow = true;
        class_746 player = Game.client().player;
        // With a new handler open in place of the player's own, ten ticks drop nothing. Restoring
        // the player's handler lets the 10 extra stone go.
        player.field_7512 = new class_1723(new class_1661());
        assertTrue(play("tick 10").isEmpty());
        player.field_7512 = player.field_7498;
        assertEquals(10, dropped(play("tick 10"), STONE));
    }

    @Test
    void silentModeMutesPickupsAndClicksForFortyTicksAfterAnAutoThrow() {
        // While silent, a pickup reports only its counts and no sound.
        assertEquals(List.of("picked up 5, 0 stay"), play("pickup apple 5"));
        Data.SAVED_LIMITS.put(DIRT, 0);
        // A dirt limit of 0 throws the single dirt on tick 10. The dashboard and settings panel
        // are then opened, so clicks at (140, 138) toggle Restrict Pickup and report any click
        // sound.
        play("give dirt 1", "tick 10", "key R", "tick", "click 380 15");
        assertFalse(play("click 140 138").contains("sound minecraft:ui.button.click"));
        // The one tick spent opening the dashboard plus these 37 still leave clicks muted, and the
        // next tick ends the mute.
        play("tick 37");
        assertFalse(play("click 140 138").contains("sound minecraft:ui.button.click"));
        play("tick");
        assertTrue(play("click 140 138").contains("sound minecraft:ui.button.click"));
        // A drop click of the player's own mutes for ten ticks.
        class_746 player = Game.client().player;
        Game.client().field_1761.method_2906(0, -999, 0, class_1713.field_7790, player);
        // Nine ticks after the drop click the click is still silent, and the tenth ends it.
        assertFalse(play("tick 9", "click 140 138").contains("sound minecraft:ui.button.click"));
        assertTrue(play("tick", "click 140 138").contains("sound minecraft:ui.button.click"));

        // This click turns Silent Trash off. After that, even a muteTicks of 40 silences neither
        // clicks nor pickups.
        play("click 140 78");
        assertFalse(DataConfig.isSilent);
        DataConfig.muteTicks = 40;
        assertTrue(play("click 140 138").contains("sound minecraft:ui.button.click"));
        assertTrue(play("pickup apple 5").contains(PICKUP_SOUND));
    }

    @Test
    void restrictPickupTakesNothingAtTheLimitAndOnlyUpToItAbove() {
        UUID player = Game.client().player.method_5667();
        PlayerLimits.setLimit(player, "item.minecraft.diamond", 100);
        play("give diamond 90");
        // With 90 held and a limit of 100, only 10 of the 30 fit. At 100 the next pickup takes
        // none, while coal keeps the 2240 set by reset and takes all 30.
        assertEquals(List.of("picked up 10, 20 stay"), play("pickup diamond 30"));
        assertEquals(List.of("picked up 0, 30 stay"), play("pickup diamond 30"));
        assertEquals(List.of("picked up 30, 0 stay"), play("pickup coal 30"));

        // At or above 2240 the player's limit gives way to the config's.
        PlayerLimits.setLimit(player, "item.minecraft.apple", 2240);
        ServerConfig.ITEM_LIMITS.put("item.minecraft.apple", 5);
        // The config limit of 5 applies, so 5 apples are taken and 25 stay.
        assertEquals(List.of("picked up 5, 25 stay"), play("pickup apple 30"));

        ServerConfig.isRestrictEnabled = false;
        // With the server flag off, diamonds already at their limit are taken in full.
        assertEquals(List.of("picked up 30, 0 stay"), play("pickup diamond 30"));

        // What the limit allows but a full inventory can't take stays on the ground.
        Game.reset();
        PlayerLimits.setLimit(player, "item.minecraft.diamond", 100);
        // 64 diamonds plus 2240 dirt, which is 35 stacks of 64, fill all 36 slots. The limit would
        // still allow 36 more diamonds, yet none are taken.
        assertEquals(List.of("picked up 0, 50 stay"), play("give diamond 64", "give dirt 2240", "pickup diamond 50"));
    }

    @Test
    void joiningReReadsTheServerConfigAndSeedsThePlayersLimits() {
        Data.SAVED_LIMITS.put("item.minecraft.coal", 7);
        DataConfig.isRestrictPickup = false;
        DataConfig.save();
        // Rejoining runs the join path again, which reads the saved file: restrict off, and a coal
        // limit of 7 for the player.
        Game.client().disconnect();
        Game.client().joinWorld();
        assertFalse(ServerConfig.isRestrictEnabled);
        assertEquals(7, PlayerLimits.getLimit(Game.client().player.method_5667(), "item.minecraft.coal"));
    }
}
