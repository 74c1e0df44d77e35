// Stand-in for the game's ItemStack: an item and a count; empty when air or no items.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;

    public class_1799(class_1935 item, int count) {
        // Casts where the game calls asItem, so any other class_1935 fails with
        // ClassCastException.
        this.item = (class_1792) item;
        this.count = count;
    }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }

    public int method_7947() { return method_7960() ? 0 : count; }

    public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; }

    public void method_7933(int amount) { count += amount; }

    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 split = new class_1799(item, taken);
        count -= taken;
        return split;
    }
}
