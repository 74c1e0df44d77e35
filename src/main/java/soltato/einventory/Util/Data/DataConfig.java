/*
 * Client settings held in static fields and persisted to a binary file. save writes the fields in
 * a fixed order, and load reads them back in that same order. syncSetting is the setter path: it
 * changes one flag, rewrites the whole file, and forwards the change to the server as a
 * ConfigSyncPayload when the client check passes. muteTicks is not saved to the file.
 */
package soltato.einventory.Util.Data;

import soltato.einventory.Util.Resource.ModDat;
import soltato.einventory.network.ConfigSyncPayload;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class DataConfig {
    public static final File CONFIG_FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), "smartinventory.dat");

    public static float themeHue = ModDat.DEFAULT_HUE;
    public static float themeOpacity = ModDat.DEFAULT_OPACITY;

    public static boolean isTooltip = true;
    public static boolean isSilent = true;
    public static boolean isRestrictPickup = true;
    public static boolean isThrow = true;

    // Client ticks left on the mute timer
    public static int muteTicks = 0;

    public static int getLimit(String itemId) {
        // Items with no saved entry get 2240.
        return Data.SAVED_LIMITS.getOrDefault(itemId, 2240);
    }

    public static void syncSetting(String key, boolean value) {
        // An unknown key changes no field but still triggers the save and the send below.
        switch (key) {
            case "restrict" -> isRestrictPickup = value;
            case "throw" -> isThrow = value;
            case "silent" -> isSilent = value;
            case "tooltip" -> isTooltip = value;
        }
        save();

        // The send is skipped when this call returns null, and the setting stays saved locally.
        if (class_310.method_1551().method_1562() != null) {
            ClientPlayNetworking.send(new ConfigSyncPayload(key, value));
        }
    }

    public static void save() {
        File parent = CONFIG_FILE.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();

        // Layout: two floats, four booleans, an int count, then that many pairs of a modified-UTF
        // string and an int. load must read these in exactly this order. A key longer than
        // writeUTF allows throws an IOException, which is caught and printed, leaving the file cut
        // short.
        try (DataOutputStream dos = new DataOutputStream(new FileOutputStream(CONFIG_FILE))) {
            dos.writeFloat(themeHue);
            dos.writeFloat(themeOpacity);
            dos.writeBoolean(isTooltip);
            dos.writeBoolean(isSilent);
            dos.writeBoolean(isRestrictPickup);
            dos.writeBoolean(isThrow);
            dos.writeInt(Data.SAVED_LIMITS.size());
            for (var entry : Data.SAVED_LIMITS.entrySet()) {
                dos.writeUTF(entry.getKey());
                dos.writeInt(entry.getValue());
            }
        } catch (IOException e) { e.printStackTrace(); }
    }

    public static void load() {
        // With no file, every field keeps its default.
        if (!CONFIG_FILE.exists()) return;
        // A short or damaged file throws partway through. The fields read before the failure keep
        // their new values, and the rest keep their previous ones.
        try (DataInputStream dis = new DataInputStream(new FileInputStream(CONFIG_FILE))) {
            themeHue = dis.readFloat();
            themeOpacity = dis.readFloat();
            isTooltip = dis.readBoolean();
            isSilent = dis.readBoolean();
            isRestrictPickup = dis.readBoolean();
            isThrow = dis.readBoolean();
            int size = dis.readInt();
            // The map is cleared only after the count is read, so a failure before this point
            // keeps the old limits.
            Data.SAVED_LIMITS.clear();
            for (int i = 0; i < size; i++) {
                Data.SAVED_LIMITS.put(dis.readUTF(), dis.readInt());
            }
        } catch (IOException e) { e.printStackTrace(); }
    }
}
