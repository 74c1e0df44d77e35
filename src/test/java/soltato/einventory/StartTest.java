/*
 * Starts the game in a separate process, writes commands to its standard input and reads its
 * output lines. The mod's entry points run against a config file written beforehand or left by an
 * earlier start in the same directory. The tests cover reading the server config at start, the
 * client config and its key and tick listeners, and settings kept across restarts.
 */
package soltato.einventory;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Starts the game in a JVM of its own, as the README does, so the entry points run on a given config file. */
class StartTest {
    @TempDir
    Path gameDir;

    private List<String> start(String... input) throws Exception {
        // The child runs this JVM's java binary on the test class path.
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        Process game = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                "net.minecraft.client.main.Main", "--gameDir", gameDir.toString()).redirectErrorStream(true).start();
        // Closing the writer ends the input after the last command, and the process must then exit
        // with status 0.
        try (Writer in = game.outputWriter()) {
            in.write(String.join("\n", input) + "\n");
        }
        List<String> out = game.inputReader().lines().toList();
        assertEquals(0, game.waitFor(), String.join("\n", out));
        return out;
    }

    /** Hue, opacity, tooltip, silent, restrict, throw, then the stone limit. */
    private void writeConfig(boolean silent, boolean restrict, boolean autoThrow, int stoneLimit) throws IOException {
        Files.createDirectories(gameDir.resolve("config"));
        try (DataOutputStream out = new DataOutputStream(Files.newOutputStream(gameDir.resolve("config/smartinventory.dat")))) {
            out.writeFloat(0.5f);
            out.writeFloat(0.8f);
            out.writeBoolean(true);
            out.writeBoolean(silent);
            out.writeBoolean(restrict);
            out.writeBoolean(autoThrow);
            // One limit entry follows, as a count and then a name and limit pair, matching the
            // layout ServerConfig.load reads.
            out.writeInt(1);
            out.writeUTF("item.minecraft.stone");
            out.writeInt(stoneLimit);
        }
    }

    @Test
    void commonStartReadsTheServerConfigAndRegistersBothPayloadsTheirReceiversAndJoin() throws Exception {
        // Restrict is off in the file, so the first pickup takes all 30 despite the limit of 5.
        // Turning restrict on as host makes the second take none, with 30 already held.
        writeConfig(true, false, false, 5);
        List<String> out = start("pickup stone 30", "key R", "tick", "click 380 15", "click 140 138", "pickup stone 30");
        assertTrue(out.contains("picked up 30, 0 stay"), String.join("\n", out));
        assertTrue(out.contains("picked up 0, 30 stay"));
    }

    @Test
    void clientStartReadsItsConfigBindsRAndRunsBothTickListeners() throws Exception {
        // 20 stone over a limit of 5 drops 15, and the slider shows 5. The first toggle click
        // falls within the mute after the throw, and the one after 40 ticks plays, so one click
        // sound is heard.
        writeConfig(true, true, true, 5);
        List<String> out = start("give stone 20", "tick 10", "key R", "tick", "frame", "click 380 15", "click 140 138", "tick 40", "click 140 138");
        assertEquals(15, out.stream().filter("dropped 1 item.minecraft.stone"::equals).count(), String.join("\n", out));
        assertTrue(out.contains("text 319 82 5"));
        assertEquals(1, out.stream().filter("sound minecraft:ui.button.click"::equals).count());
    }

    @Test
    void settingsAndLimitsComeBackAfterARestart() throws Exception {
        // The first run types 7 for Stone, turns Silent Trash off and drags the hue to 0.25.
        start("key R", "tick", "click 320 87", "click 320 87", "key BACKSPACE", "type 7", "key ENTER",
                "click 380 15", "click 140 78", "press 90 215", "move 59 215", "release 59 215");
        // The second run takes 7 of 30 stone and plays the pickup sound, since silent is off, and
        // the slider shows 7.
        List<String> out = start("pickup stone 30", "pickup dirt 1", "key R", "tick", "frame", "key ESCAPE");
        assertTrue(out.contains("picked up 7, 23 stay"), String.join("\n", out));
        assertTrue(out.contains("sound minecraft:entity.item.pickup"));
        assertTrue(out.contains("text 319 82 7"));
        try (DataInputStream config = new DataInputStream(Files.newInputStream(gameDir.resolve("config/smartinventory.dat")))) {
            // Hue is the file's first field.
            assertEquals(0.25f, config.readFloat());
        }
    }
}
