// Stand-in for the game's Items: air and a few more, registered in this order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1802 {
    static final List<class_1792> REGISTERED = new ArrayList<>();

    /**
     * Only thirteen items exist here, far fewer than the game's.
     */
    public static final class_1792 field_8162 = register("air");
    public static final class_1792 field_20391 = register("stone");
    public static final class_1792 field_8831 = register("dirt");
    public static final class_1792 field_20412 = register("cobblestone");
    public static final class_1792 field_8279 = register("apple");
    public static final class_1792 field_8477 = register("diamond");

    static {
        for (String id : new String[] {"coal", "iron_ingot", "gold_ingot", "emerald", "stick", "oak_planks", "redstone"}) {
            register(id);
        }
    }

    private static class_1792 register(String id) {
        class_1792 item = new class_1792(id);
        REGISTERED.add(item);
        return item;
    }
}
