/*
 * Sets item limits through the dashboard sliders: end step zones, drags and typed entry after a
 * double click. It checks clamping to 0..2240, the five-digit cap and the ways editing ends. It
 * also checks that each change reaches the saved limits, the player's server limits and the config
 * file. Each test starts with the dashboard open.
 */
package soltato.einventory;

import soltato.einventory.Util.Data.Data;
import soltato.einventory.data.ServerConfig;
import soltato.einventory.network.PlayerLimits;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static soltato.einventory.Game.play;

/** Stone's slider spans x 247..397 at y 80..94, Dirt's at y 106..120; each end is a 12 px step zone. */
class SliderTest {
    private static final String STONE = "item.minecraft.stone";
    private static final String DIRT = "item.minecraft.dirt";

    @BeforeEach
    void reset() {
        Game.reset();
        play("key R", "tick");
    }

    private static int limit(String item) { return Data.SAVED_LIMITS.get(item); }

    @Test
    void limitsSetByStepDragAndTypingAreClampedSavedAndKeptByTheServer() {
        // A click in the right step zone raises Stone from 0 to 4. A 10 px drag on Dirt's track
        // sets it to 20.
        play("click 392 87");
        play("press 320 113", "move 330 113", "release 330 113");
        assertEquals(4, limit(STONE));
        assertEquals(20, limit(DIRT));
        // A double click on the value opens entry, and a backspace clears it. The typed 99999 is
        // clamped to 2240.
        play("click 320 87", "click 320 87", "key BACKSPACE", "type 99999", "key ENTER");
        assertEquals(2240, limit(STONE));

        UUID player = Game.client().player.method_5667();
        // The server holds the same values for the player, and the file holds both entries.
        assertEquals(2240, PlayerLimits.getLimit(player, STONE));
        assertEquals(20, PlayerLimits.getLimit(player, DIRT));
        ServerConfig.load();
        assertEquals(Map.of(STONE, 2240, DIRT, 20), ServerConfig.ITEM_LIMITS);
    }

    @Test
    void stepsStopAtTheBoundsAndTypedEntryKeepsFiveDigitsOrTheOldValue() {
        // A left step at 0 stays at 0.
        play("click 250 87");
        assertEquals(0, limit(STONE));
        // The typed 3000 is clamped to 2240, and a right step then stays there. The six ticks keep
        // the next click from joining the earlier pair as a double click.
        play("click 320 113", "click 320 113", "key BACKSPACE", "type 3000", "key ENTER", "tick 6", "click 392 113");
        assertEquals(2240, limit(DIRT));

        play("tick 6", "click 392 87", "tick 6", "click 320 87", "click 320 87", "key BACKSPACE", "type 1a2b345678");
        // Only digits are kept, up to five, so 1a2b345678 shows as 12345, possibly with a cursor
        // mark.
        assertTrue(play("frame").stream().anyMatch(l -> l.matches("text \\d+ 82 12345_?")));
        // Erasing all five digits and pressing Enter keeps the old value of 4.
        play("key BACKSPACE", "key BACKSPACE", "key BACKSPACE", "key BACKSPACE", "key BACKSPACE", "key ENTER");
        assertEquals(4, limit(STONE));
        // Escape ends editing without applying the 9. The dashboard stays open, since the later
        // clicks still reach the slider.
        play("tick 6", "click 320 87", "click 320 87", "type 9", "key ESCAPE");
        assertEquals(4, limit(STONE));
        // A click outside ends editing, so the typed digits and Enter reach nothing.
        play("tick 6", "click 320 87", "click 320 87", "type 9", "click 100 200", "type 9", "key ENTER");
        assertEquals(4, limit(STONE));
        assertTrue(Game.client().currentScreen != null);
    }

    @Test
    void aSlowDragMovesTheValueAsFarAsAFastOne() {
        play("press 320 87");
        // Ten 1 px moves end where one 10 px move does, and both give 20.
        for (int x = 321; x <= 330; x++) play("move " + x + " 87");
        play("release 330 87", "press 320 113", "move 330 113", "release 330 113");
        assertEquals(20, limit(STONE));
        assertEquals(20, limit(DIRT));
    }
}
