// Stand-in for the game's PlayerInventory: 36 main slots of stacks up to 64.
package net.minecraft;

import java.util.Arrays;

public class class_1661 implements class_1263 {
    private final class_1799[] main = new class_1799[36];

    public class_1661() { Arrays.fill(main, class_1799.field_8037); }

    @Override public int method_5439() { return main.length; }

    @Override public class_1799 method_5438(int slot) { return main[slot]; }

    @Override public void method_5447(int slot, class_1799 stack) { main[slot] = stack; }

    /** Fills stacks of the same item first, then empty slots; true if anything moved. */
    public boolean method_7394(class_1799 stack) {
        int before = stack.method_7947();
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < main.length && !stack.method_7960(); i++) {
                class_1799 held = main[i];
                boolean fits = pass == 0 ? !held.method_7960() && held.method_7909() == stack.method_7909() : held.method_7960();
                if (fits) {
                    main[i] = new class_1799(stack.method_7909(), held.method_7947() + stack.method_7971(64 - held.method_7947()).method_7947());
                }
            }
        }
        return stack.method_7947() < before;
    }
}
