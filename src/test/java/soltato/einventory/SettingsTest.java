/*
 * Drives the settings panel opened from the dashboard. Toggles flip the client flags with a click
 * sound, and the hue bar sets the theme colour. Both are written to the config file. Hovering
 * shows a tooltip and the panel can be dragged. Only the restrict flag reaches the server, and
 * only from the host or an operator.
 */
package soltato.einventory;

import soltato.einventory.Util.Color.Color;
import soltato.einventory.Util.Data.DataConfig;
import soltato.einventory.data.ServerConfig;
import soltato.einventory.ui.UIDashboard.UIDashboard;

import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.class_1661;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static soltato.einventory.Game.play;
import static soltato.einventory.Game.shows;

/** The panel opens at (20, 40): toggles at x 128..152, y 72, 102 and 132; the hue bar at x 28..152, y 210..220. */
class SettingsTest {
    private static final String CLICK = "sound minecraft:ui.button.click";

    @BeforeEach
    void reset() {
        Game.reset();
        // R opens the dashboard, a tick lets it appear, and the click on Settings at (380, 15)
        // opens the panel.
        play("key R", "tick", "click 380 15");
    }

    @Test
    void togglesHueTooltipAndDragAreSavedSyncedAndShown() {
        List<String> frame = play("frame");
        assertTrue(frame.contains("text 66 45 SETTINGS") && shows(frame, "Silent Trash") && shows(frame, "Auto Throw") && shows(frame, "Restrict Pickup"));
        // Reset turns all three flags on, so all three toggles draw the on texture.
        assertEquals(3, frame.stream().filter(l -> l.endsWith("einventory:textures/gui/toggle_on.png")).count());

        // Clicks at y 78, 108 and 138 land on Silent Trash, Auto Throw and Restrict Pickup in
        // turn.
        List<String> out = play("click 140 78", "click 140 108", "click 140 138");
        assertEquals(List.of(CLICK, CLICK, CLICK), out);
        assertFalse(DataConfig.isSilent || DataConfig.isThrow || DataConfig.isRestrictPickup);
        // The player hosts the world, so turning restrict off on the client also turns it off on
        // the server.
        assertFalse(ServerConfig.isRestrictEnabled);

        // The bar spans 124 px from x 28. Releasing at 59 is 31 px in, and 31 / 124 = 0.25.
        play("press 90 215", "move 59 215", "release 59 215");
        assertEquals(0.25f, DataConfig.themeHue);
        // The glow colour is made from the hue at saturation 0.8 and brightness 1, with alpha
        // forced to full.
        assertEquals(0xFF000000 | java.awt.Color.HSBtoRGB(0.25f, 0.8f, 1.0f), Color.THEME_GLOW.getHex());

        // The flags and hue are overwritten first, so after load the values can only come from the
        // file.
        DataConfig.themeHue = 0.5f;
        DataConfig.isSilent = DataConfig.isThrow = DataConfig.isRestrictPickup = true;
        DataConfig.load();
        assertEquals(0.25f, DataConfig.themeHue);
        assertFalse(DataConfig.isSilent || DataConfig.isThrow || DataConfig.isRestrictPickup);

        // Hovering over the Silent Trash toggle shows its tooltip within twelve frames.
        play("move 140 75");
        assertTrue(Game.frames(12).stream().anyMatch(l -> l.contains("When enabled, this option will silence")));

        // Dragging from the title at (50, 45) by +30, +15 moves SETTINGS from (66, 45) to (96,
        // 60).
        play("press 50 45", "move 80 60", "release 80 60");
        assertTrue(play("frame").contains("text 96 60 SETTINGS"));
        // Escape closes only the panel and leaves the dashboard open.
        assertFalse(shows(play("key ESCAPE", "frame"), "SETTINGS"));
        assertInstanceOf(UIDashboard.class, Game.client().currentScreen);
    }

    @Test
    void onlyRestrictReachesTheServerAndNothingIsSentOutsideAWorld() {
        play("click 140 108");
        assertFalse(DataConfig.isThrow);
        // Auto Throw is client-only, so the server flag stays on.
        assertTrue(ServerConfig.isRestrictEnabled);

        // Outside a world the toggle changes the client flag and the file but not the server flag,
        // until ServerConfig.load reads the file. The finally rejoins so the rest of the test has
        // a world.
        Game.client().disconnect();
        try {
            play("click 140 138");
            assertFalse(DataConfig.isRestrictPickup);
            assertTrue(ServerConfig.isRestrictEnabled);
            ServerConfig.load();
            assertFalse(ServerConfig.isRestrictEnabled);
        } finally {
            Game.client().joinWorld();
        }

        // A player who neither hosts the world nor is an operator can't change it for everyone.
        class_3244 connection = Game.client().method_1562().connection;
        class_3222 host = connection.field_14140;
        // The guest has a random UUID and no permission level. Swapping it into the connection
        // makes the next clicks come from the guest.
        class_3222 guest = new class_3222(host.method_5682(), new GameProfile(UUID.randomUUID()), new class_1661());
        connection.field_14140 = guest;
        try {
            play("click 140 138");
            assertFalse(ServerConfig.isRestrictEnabled);
            guest.permissionLevel = 2;
            // The guest's earlier click turned the client flag back on without reaching the
            // server. With level 2, the first click turns the flag off, and the second turns it on
            // and reaches the server.
            play("click 140 138", "click 140 138");
            assertTrue(ServerConfig.isRestrictEnabled);
        } finally {
            connection.field_14140 = host;
        }
    }
}
