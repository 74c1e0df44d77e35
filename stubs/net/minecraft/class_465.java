// Stand-in for the game's HandledScreen: the members its accessor mixin reaches.
package net.minecraft;

public abstract class class_465 extends class_437 {
    protected int field_2776;
    protected int field_2800;

    protected class_465(class_2561 title) { super(title); }

    private class_1735 method_2386(double x, double y) { return null; }
}
