// Stand-in for the game's BufferBuilder.
package net.minecraft;

public class class_287 implements class_4588 {
    @Override public class_4588 method_22913(float u, float v) { return this; }

    public class_9801 method_60800() { return new class_9801(); }
}
