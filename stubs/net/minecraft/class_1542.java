// Stand-in for the game's ItemEntity: a stack lying in a world.
package net.minecraft;

import java.util.UUID;

public class class_1542 {
    private final class_1937 world;
    private final class_1799 stack;
    /** The pickup delay and the owner; the stand-in drops items with neither. */
    private int field_7202;
    private UUID field_41893;

    public class_1542(class_1937 world, class_1799 stack) {
        this.world = world;
        this.stack = stack;
    }

    public class_1799 method_6983() { return stack; }

    public boolean method_6977() { return field_7202 > 0; }

    /** On the server, the player takes as much of the stack as fits; the client then plays the pickup sound. */
    public void method_5694(class_1657 player) {
        if (world.method_8608()) return;
        if (player.method_31548().method_7394(stack)) {
            class_310.method_1551().method_1483().method_4873(class_1109.method_4758(class_3417.field_15197, 1.0f));
        }
    }
}
