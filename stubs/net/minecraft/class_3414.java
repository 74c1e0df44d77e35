// Stand-in for the game's SoundEvent.
package net.minecraft;

public class class_3414 {
    final class_2960 id;

    public class_3414(class_2960 id) { this.id = id; }
}
