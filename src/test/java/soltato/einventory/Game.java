package soltato.einventory;

import soltato.einventory.Util.Data.Data;
import soltato.einventory.Util.Data.DataConfig;
import soltato.einventory.data.ServerConfig;
import soltato.einventory.network.PlayerLimits;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_7923;
import net.minecraft.client.main.Input;

/**
 * The one game of the test run, played through the start's commands; each test begins from the
 * defaults with an empty inventory and no screen open.
 */
final class Game {
    static final List<String> out = new ArrayList<>();
    private static class_310 client;

    static class_310 client() {
        if (client == null) {
            client = new class_310();
            client.output = out::add;
            client.joinWorld();
        }
        return client;
    }

    /** Plays the commands and returns what the game reported meanwhile. */
    static List<String> play(String... commands) {
        out.clear();
        try {
            for (String command : commands) Input.command(client(), command);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return new ArrayList<>(out);
    }

    /** Draws frames, as the running game does between inputs. */
    static List<String> frames(int count) {
        for (int i = 1; i < count; i++) client().render();
        return play("frame");
    }

    static void reset() {
        while (client().currentScreen != null) play("key ESCAPE");
        for (int i = 0; i < 36; i++) client.player.method_31548().method_5447(i, class_1799.field_8037);
        client.player.field_7512 = client.player.field_7498;
        client.player.field_6012 = 0;
        DataConfig.CONFIG_FILE.delete();
        DataConfig.themeHue = 0.5f;
        DataConfig.isSilent = DataConfig.isThrow = DataConfig.isRestrictPickup = true;
        DataConfig.muteTicks = 0;
        Data.SAVED_LIMITS.clear();
        ServerConfig.isRestrictEnabled = true;
        ServerConfig.ITEM_LIMITS.clear();
        for (class_1792 item : class_7923.field_41178) {
            PlayerLimits.setLimit(client.player.method_5667(), item.method_7876(), 2240);
        }
        out.clear();
    }

    static boolean shows(List<String> lines, String text) {
        return lines.stream().anyMatch(l -> l.endsWith(" " + text));
    }
}
