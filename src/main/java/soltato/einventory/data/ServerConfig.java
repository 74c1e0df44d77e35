/*
 * Loads per-item limits from smartinventory.dat in the config directory. load reads two floats and
 * four booleans, keeping only the third boolean as isRestrictEnabled, then reads an int count and
 * that many UTF name and int limit pairs into ITEM_LIMITS.
 */
package soltato.einventory.data;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;

import net.fabricmc.loader.api.FabricLoader;

public class ServerConfig {

    public static final File CONFIG_FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), "smartinventory.dat");
    public static final HashMap<String, Integer> ITEM_LIMITS = new HashMap<>();

    public static boolean isRestrictEnabled = true;

    public static void load() {
        // With no file, isRestrictEnabled stays true and ITEM_LIMITS keeps whatever it held.
        if (!CONFIG_FILE.exists()) return;
        try (DataInputStream dis = new DataInputStream(new FileInputStream(CONFIG_FILE))) {
            dis.readFloat();
            dis.readFloat();
            dis.readBoolean();
            dis.readBoolean();
            isRestrictEnabled = dis.readBoolean();
            dis.readBoolean();

            int size = dis.readInt();
            ITEM_LIMITS.clear();
            for (int i = 0; i < size; i++) {
                ITEM_LIMITS.put(dis.readUTF(), dis.readInt());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static int getLimit(String itemName) {
        // Names with no entry get 2240. MixinItemEntity treats a PlayerLimits value of 2240 or
        // more as unset and falls back to this method.
        return ITEM_LIMITS.getOrDefault(itemName, 2240);
    }
}
