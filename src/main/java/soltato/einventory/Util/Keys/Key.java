/*
 * Key supplies one string through get(). asText wraps that string with class_2561.method_43470,
 * raw returns a fixed value, and lang defers lookup to LangKey.
 */
package soltato.einventory.Util.Keys;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)

public interface Key {

    String get();

    default class_2561 asText() {
        return class_2561.method_43470(get());
    }

    static Key raw(String value) {
        return () -> value;
    }

    static Key lang(String translationKey) {
        return new LangKey(translationKey);
    }
}
