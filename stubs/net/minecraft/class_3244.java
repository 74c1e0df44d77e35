// Stand-in for the game's ServerPlayNetworkHandler: the server's side of the player's connection.
package net.minecraft;

public class class_3244 {
    public class_3222 field_14140;

    public class_3244(class_3222 player) { this.field_14140 = player; }
}
