/*
 * Key that keeps a fixed key string and passes it to class_1074.method_4662 on each get() call, so
 * the lookup is redone every time.
 */
package soltato.einventory.Util.Keys;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1074;

@Environment(EnvType.CLIENT)
public class LangKey implements Key {
    private final String key;

    public LangKey(String key) {
        this.key = key;
    }

    @Override
    public String get() {
        return class_1074.method_4662(key);
    }
}
