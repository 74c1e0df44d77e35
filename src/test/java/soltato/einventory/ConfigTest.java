/*
 * Checks that the client settings and the server config share one file. With no file, both sides
 * keep their defaults. After a client save, ServerConfig.load picks up the same restrict flag and
 * item limits. Game.reset runs before each test, deletes the file and restores every default, so
 * each test starts without a config.
 */
package soltato.einventory;

import soltato.einventory.Util.Data.Data;
import soltato.einventory.Util.Data.DataConfig;
import soltato.einventory.data.ServerConfig;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConfigTest {
    @BeforeEach
    void reset() { Game.reset(); }

    @Test
    void withNoFileBothSidesKeepTheirDefaults() {
        DataConfig.load();
        ServerConfig.load();
        assertEquals(0.5f, DataConfig.themeHue);
        assertTrue(DataConfig.isSilent && DataConfig.isThrow && DataConfig.isRestrictPickup && ServerConfig.isRestrictEnabled);
        assertTrue(Data.SAVED_LIMITS.isEmpty() && ServerConfig.ITEM_LIMITS.isEmpty());
    }

    @Test
    void savedSettingsLoadBackAndTheServerReadsTheRestrictFlagAndLimits() {
        Map<String, Integer> limits = Map.of("item.minecraft.stone", 12, "item.minecraft.dirt", 34);
        DataConfig.themeHue = 0.75f;
        DataConfig.isSilent = DataConfig.isThrow = DataConfig.isRestrictPickup = false;
        Data.SAVED_LIMITS.putAll(limits);
        DataConfig.save();

        // Each value is changed before loading, so the assertions below can pass only if load
        // brings back what save wrote.
        DataConfig.themeHue = 0.1f;
        DataConfig.isSilent = DataConfig.isThrow = DataConfig.isRestrictPickup = true;
        Data.SAVED_LIMITS.clear();
        DataConfig.load();
        assertEquals(0.75f, DataConfig.themeHue);
        assertFalse(DataConfig.isSilent || DataConfig.isThrow || DataConfig.isRestrictPickup);
        assertEquals(limits, Data.SAVED_LIMITS);

        // The fifth field is the restrict flag, the sixth Auto Throw.
        DataConfig.isThrow = true;
        // Auto Throw now differs from the restrict flag, so a server read one field off would see
        // true and fail the next assertion.
        DataConfig.save();
        ServerConfig.load();
        assertFalse(ServerConfig.isRestrictEnabled);
        // The client's saved limits come back on the server as an equal map, both names with their
        // numbers.
        assertEquals(limits, ServerConfig.ITEM_LIMITS);
    }
}
