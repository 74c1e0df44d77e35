// Stand-in for the game's BufferRenderer: draws nothing.
package net.minecraft;

public class class_286 {
    public static void method_43433(class_9801 buffer) {}
}
