// Stand-in for the game's GameRenderer: no shader programs here.
package net.minecraft;

public class class_757 {
    public static class_5944 method_34542() { return null; }

    public static class_5944 method_34540() { return null; }
}
