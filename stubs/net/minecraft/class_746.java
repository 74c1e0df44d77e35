// Stand-in for the game's ClientPlayerEntity.
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_1657 {
    public class_746(class_1937 world, UUID uuid, class_1661 inventory) { super(world, uuid, inventory); }

    public void method_5773() { field_6012++; }
}
