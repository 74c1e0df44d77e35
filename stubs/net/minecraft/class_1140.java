// Stand-in for the game's SoundSystem: reports the id of each sound it plays.
package net.minecraft;

public class class_1140 {
    public void method_4854(class_1113 sound) {
        class_310.method_1551().output.accept("sound " + sound.method_4775());
    }
}
