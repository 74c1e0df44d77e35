/*
 * Builds identifiers in the "einventory" namespace from a path, the same result Data.id gives for
 * that path.
 */
package soltato.einventory.Util.Data;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
public class Link {
    public static final String MOD_ID = "einventory";

    public static class_2960 assets(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
