/*
 * Joins category, mod id and key with dots and passes the result to class_1074.method_4662, so
 * "gui", "smartinventory", "auto_sort" looks up gui.smartinventory.auto_sort.
 */
package soltato.einventory.Util.Keys;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1074;

@Environment(EnvType.CLIENT)
public class Keys {
    private final String modId;

    public Keys(String modId) {
        this.modId = modId;
    }

    public String get(String category,String key) {
        String fullPath = category + "." + modId + "." + key;
        return class_1074.method_4662(fullPath);
    }
}
