// Part of the stand-in launcher: the player's keyboard, mouse and world, one command a line.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;

import net.minecraft.class_1542;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.lwjgl.glfw.GLFW;

/**
 * Drives the client from text: run joins a world, then installs a poller before calling
 * method_1514. Each poll reads one line and stops the client at end of input, on a read error or
 * on quit. Any other line is trimmed and passed to command, and an exception becomes an error
 * line. command acts on the first word, then renders.
 */
public class Input {
    public static void run(BufferedReader in) {
        class_310 client = new class_310();
        client.joinWorld();
        client.inputPoller = () -> {
            String line;
            try {
                line = in.readLine();
            } catch (IOException e) {
                line = null;
            }
            if (line == null || line.trim().equals("quit")) {
                client.stop();
                return;
            }
            try {
                command(client, line.trim());
            } catch (Exception e) {
                client.output.accept("error: " + line + ": " + e);
            }
        };
        client.method_1514();
    }

    /** Plays one command, then draws a frame as the running game would. */
    public static void command(class_310 client, String line) throws Exception {
        String[] w = line.split("\\s+");
        switch (w[0]) {
            case "key" -> client.keyPressed(GLFW.class.getField("GLFW_KEY_" + w[1].toUpperCase()).getInt(null));
            case "type" -> line.substring(5).chars().forEach(c -> client.charTyped((char) c));
            case "click" -> {
                client.mouseButton(num(w[1]), num(w[2]), true);
                client.mouseButton(num(w[1]), num(w[2]), false);
            }
            case "press", "release" -> client.mouseButton(num(w[1]), num(w[2]), w[0].equals("press"));
            case "move" -> client.mouseMoved(num(w[1]), num(w[2]));
            case "scroll" -> client.mouseScrolled(num(w[1]));
            case "tick" -> {
                for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
                    Thread.sleep(50);
                    client.tick();
                    client.render();
                }
            }
            case "frame" -> client.render().lines.forEach(client.output);
            case "give" -> client.player.method_31548().method_7394(new class_1799(item(w[1]), Integer.parseInt(w[2])));
            case "pickup" -> {
                class_1799 stack = new class_1799(item(w[1]), Integer.parseInt(w[2]));
                class_3222 player = client.method_1562().connection.field_14140;
                new class_1542(player.method_37908(), stack).method_5694(player);
                client.output.accept("picked up " + (Integer.parseInt(w[2]) - stack.method_7947()) + ", " + stack.method_7947() + " stay");
            }
            case "inv" -> {
                class_1661 inventory = client.player.method_31548();
                for (class_1792 item : class_7923.field_41178) {
                    int count = inventory.method_18861(item);
                    if (count > 0) client.output.accept("inventory " + count + " " + item.method_7876());
                }
            }
            default -> throw new IllegalArgumentException("unknown command");
        }
        client.render();
    }

    private static double num(String text) { return Double.parseDouble(text); }

    private static class_1792 item(String id) {
        for (class_1792 item : class_7923.field_41178) {
            if (item.method_7876().equals("item.minecraft." + id)) return item;
        }
        throw new IllegalArgumentException("no item " + id);
    }
}
