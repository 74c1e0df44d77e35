// Stand-in for the game's ClientPlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_1657 {
    public class_746(class_1937 world, GameProfile profile, class_1661 inventory) { super(world, profile, inventory); }

    /**
     * Only increments field_6012, nothing else.
     */
    public void method_5773() { field_6012++; }
}
