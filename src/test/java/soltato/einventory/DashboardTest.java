/*
 * Drives the dashboard with key, mouse and text commands and checks the drawn frame, whose lines
 * read "text x y string". It covers the layout of the title, Settings, search field and item rows,
 * filtering by name, scrolling by wheel and scrollbar, and closing with Escape. shows matches any
 * line that ends in the given text, so it ignores position.
 */
package soltato.einventory;

import soltato.einventory.Util.Data.DataConfig;
import soltato.einventory.ui.UIDashboard.UIDashboard;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static soltato.einventory.Game.play;
import static soltato.einventory.Game.shows;

class DashboardTest {
    /**
     * Names expected on the first seven rows, in list order.
     */
    private static final String[] ROWS = {"Stone", "Dirt", "Cobblestone", "Apple", "Diamond", "Coal", "Iron Ingot"};

    @BeforeEach
    void reset() { Game.reset(); }

    @Test
    void rOpensTheDashboardWithTitleSettingsSearchAndARowWithASliderPerItem() {
        List<String> frame = play("key R", "tick", "frame");
        assertInstanceOf(UIDashboard.class, Game.client().currentScreen);
        // The title is centred: 15 characters of 6 px on a 427 px screen start at 168.
        assertTrue(frame.contains("text 168 11 Smart Inventory"), frame.toString());
        assertTrue(frame.contains("text 364 11 Settings"));
        assertTrue(frame.contains("text 25 51 Search..."));
        for (int i = 0; i < ROWS.length; i++) {
            // Row i starts at y 75 + 26·i. For Cobblestone, i = 2, so y is 127, its name is at
            // 137, the minus at 135 and the value at 134.
            int y = 75 + 26 * i;
            assertTrue(frame.contains("text 47 " + (y + 10) + " " + ROWS[i]), ROWS[i]);
            assertTrue(frame.contains("text 251 " + (y + 8) + " -") && frame.contains("text 319 " + (y + 7) + " 0"), ROWS[i]);
        }
        assertFalse(shows(frame, "Air"));
    }

    @Test
    void searchFiltersByNameAndTheListScrollsToBothEnds() {
        // The click at (100, 50) focuses the search field, so the later type commands go into the
        // query.
        play("key R", "tick", "click 100 50");
        // Both cases match the same rows, so filtering ignores case. Five backspaces clear either
        // five-letter query before the next one.
        for (String query : new String[] {"STONE", "stone"}) {
            List<String> frame = play("type " + query, "frame");
            assertTrue(shows(frame, "Stone") && shows(frame, "Cobblestone"), query);
            assertFalse(shows(frame, "Dirt"), query);
            play("key BACKSPACE", "key BACKSPACE", "key BACKSPACE", "key BACKSPACE", "key BACKSPACE");
        }
        // A query that matches nothing leaves no row name at x 47.
        assertFalse(play("type zzz", "frame").stream().anyMatch(l -> l.startsWith("text 47 ")));
        play("key BACKSPACE", "key BACKSPACE", "key BACKSPACE");
        List<String> frame = play("frame");
        assertTrue(shows(frame, "Stone") && shows(frame, "Dirt"));
        // Backspace on the empty query changes nothing.
        assertEquals(frame, play("key BACKSPACE", "frame"));

        // The wheel reaches the last row, and so does the scrollbar.
        play("scroll -20");
        // The check runs after 60 draws, so the eased scroll has had time to reach its end.
        frame = Game.frames(60);
        assertTrue(shows(frame, "Redstone"), frame.toString());
        assertFalse(shows(frame, "Stone"));
        // Dragging the scrollbar at x 408 up to y 60 brings back the top, where Stone is shown and
        // Redstone is not.
        play("press 408 200", "move 408 60", "release 408 60");
        frame = Game.frames(60);
        assertTrue(shows(frame, "Stone"));
        assertFalse(shows(frame, "Redstone"));
        play("press 408 100", "move 408 239", "release 408 239");
        assertTrue(shows(Game.frames(60), "Redstone"));

        // Searched from the end, the list glides back into its shorter range.
        play("click 100 50", "type STONE");
        frame = Game.frames(60);
        assertTrue(shows(frame, "Stone") && shows(frame, "Cobblestone") && shows(frame, "Redstone"), frame.toString());
    }

    @Test
    void escapeClosesTheDashboardClearsTheSearchAndSavesTheConfig() {
        // The query is typed and then Escape closes the screen. The reopened dashboard shows the
        // placeholder and an unfiltered Stone row, so the query does not outlive the screen.
        play("key R", "tick", "click 100 50", "type dirt", "key ESCAPE");
        assertNull(Game.client().currentScreen);
        assertTrue(DataConfig.CONFIG_FILE.exists());
        List<String> frame = play("key R", "tick", "frame");
        assertTrue(frame.contains("text 25 51 Search...") && shows(frame, "Stone"));
    }
}
