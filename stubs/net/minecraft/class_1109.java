// Stand-in for the game's PositionedSoundInstance: the id of the sound it plays.
package net.minecraft;

public class class_1109 implements class_1113 {
    private final class_2960 id;

    private class_1109(class_3414 sound) { this.id = sound.id; }

    public static class_1109 method_47978(class_6880<class_3414> sound, float pitch) { return new class_1109(sound.value()); }

    public static class_1109 method_4758(class_3414 sound, float pitch) { return new class_1109(sound); }

    @Override public class_2960 method_4775() { return id; }
}
