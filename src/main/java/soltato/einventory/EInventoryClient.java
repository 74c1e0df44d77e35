/*
 * Client entry point that loads the saved client settings, registers a key binding on R in the
 * "E-Inventory" category, and hooks two end-of-tick handlers. The first opens a new UIDashboard
 * screen when the binding reports a press, and the second counts DataConfig.muteTicks down toward
 * zero.
 */
package soltato.einventory;

import soltato.einventory.Util.Data.DataConfig;
import soltato.einventory.ui.UIDashboard.UIDashboard;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class EInventoryClient implements ClientModInitializer {

    private static class_304 toggleHudKey;

    @Override
    public void onInitializeClient() {
        DataConfig.load();

        toggleHudKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "Hud",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_R,
                "E-Inventory"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop keeps asking the binding for a pending press and opens a fresh dashboard
            // for each one, so presses that pile up between ticks are all handled in the same
            // tick.
            while (toggleHudKey.method_1436()) {
                client.method_1507(new UIDashboard());
            }
        });

        // Count down the mute timer once per client tick
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The check stops the counter at zero, so it never goes negative.
            if (DataConfig.muteTicks > 0) {
                DataConfig.muteTicks--;
            }
        });
    }
}
