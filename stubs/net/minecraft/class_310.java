// Stand-in for the game's MinecraftClient: one client with its window, player, input, ticks and frames.
package net.minecraft;

import java.util.UUID;
import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.impl.Knot;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.glfw.GLFW;

public class class_310 {
    private static class_310 instance;

    /** Where the game reports what it shows: sounds played and items dropped. */
    public Consumer<String> output = System.out::println;
    public final class_327 textRenderer = new class_327();
    public final class_746 player;
    public class_636 field_1761 = new class_636();
    public class_437 currentScreen;
    private final class_1041 window = new class_1041(427, 240);
    private final class_1144 soundManager = new class_1144();
    private class_634 networkHandler;
    private boolean running = true;
    /** Stands in for the window's event polling: each call takes in the next input. */
    public Runnable inputPoller;

    public class_310() {
        instance = this;
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes()));
        player = new class_746(new class_1937(true), profile, new class_1661());
        Knot.invokeEntrypoints();
    }

    public static class_310 method_1551() { return instance; }

    public class_1144 method_1483() { return soundManager; }

    public class_1041 method_22683() { return window; }

    public class_634 method_1562() { return networkHandler; }

    public void method_1507(class_437 screen) {
        currentScreen = screen;
        // The old screen gets no removed call here, unlike the game's setScreen.
        if (screen != null) screen.method_25423(this, window.method_4480(), 240);
    }

    /** Starts the integrated server, hosted by the player, and joins the player to it. */
    public void joinWorld() {
        MinecraftServer server = MinecraftServer.startIntegrated(player.method_7334());
        class_3244 connection = new class_3244(new class_3222(server, player.method_7334(), player.method_31548()));
        networkHandler = new class_634(connection);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(connection, new PacketSender() {}, server);
    }

    public void disconnect() { networkHandler = null; }

    /**
     * Only polls input until stop; unlike the game's loop, it neither ticks nor renders on its
     * own.
     */
    public void method_1514() {
        while (running) inputPoller.run();
    }

    public void stop() { running = false; }

    /**
     * Ticks only the player and fires END_CLIENT_TICK, where the game also fires START_CLIENT_TICK
     * and ticks its world.
     */
    public void tick() {
        player.method_5773();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public class_332 render() {
        class_332 context = new class_332();
        if (currentScreen != null) {
            double[] cursor = cursor();
            currentScreen.method_25394(context, (int) cursor[0], (int) cursor[1], 1.0f);
        }
        return context;
    }

    public void keyPressed(int keyCode) {
        if (currentScreen != null) currentScreen.method_25404(keyCode, 0, 0);
        else class_304.onKeyPressed(keyCode);
    }

    public void charTyped(char chr) {
        if (currentScreen != null) currentScreen.method_25400(chr, 0);
    }

    public void mouseMoved(double x, double y) { GLFW.glfwSetCursorPos(window.method_4490(), x, y); }

    public void mouseButton(double x, double y, boolean pressed) {
        mouseMoved(x, y);
        if (currentScreen == null) return;
        if (pressed) currentScreen.method_25402(x, y, 0);
        else currentScreen.method_25406(x, y, 0);
    }

    public void mouseScrolled(double amount) {
        double[] cursor = cursor();
        if (currentScreen != null) currentScreen.method_25401(cursor[0], cursor[1], 0, amount);
    }

    private double[] cursor() {
        double[] x = new double[1];
        double[] y = new double[1];
        GLFW.glfwGetCursorPos(window.method_4490(), x, y);
        return new double[] {x[0], y[0]};
    }
}
