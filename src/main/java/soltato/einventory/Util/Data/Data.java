/*
 * Client-side constants shared across the mod: the mod id and display name, a config file path,
 * translation keys, and the SAVED_LIMITS map. DataConfig persists that map and reads per-item
 * limits from it. id() builds an identifier in the mod's namespace.
 */
package soltato.einventory.Util.Data;

import java.io.File;
import java.util.HashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
public class Data {
    public static final String MOD_ID = "einventory";
    public static final String MOD_NAME = "Smart Inventory";

    public static final String BUTTON = "67";

    /**
     * This path differs from DataConfig.CONFIG_FILE, which is the file DataConfig actually reads
     * and writes.
     */
    public static final File CONFIG_FILE = FabricLoader.getInstance()
            .getConfigDir()
            .resolve("einventory.dat")
            .toFile();

    public static final String KEY_TITLE = "menu.einventory.title";
    public static final String KEY_SETTINGS = "menu.einventory.settings";

    public static final String KEY_MINUS = "gui.einventory.slider.minus";
    public static final String KEY_PLUS = "gui.einventory.slider.plus";

    /**
     * Item id string to limit. It is mutable and shared: DataConfig.load replaces its contents,
     * save writes it out, and getLimit reads it.
     */
    public static final HashMap<String, Integer> SAVED_LIMITS = new HashMap<>();

    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
