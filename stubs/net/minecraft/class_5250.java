// Stand-in for the game's MutableText: a translation key looked up in the Language, or a literal.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String value;
    private final boolean translatable;

    class_5250(String value, boolean translatable) {
        this.value = value;
        this.translatable = translatable;
    }

    @Override
    public String getString() {
        return translatable ? class_2477.method_10517().method_48307(value) : value;
    }
}
