// Stand-in for the game's PlayerEntity: age, world, profile, operator level, inventory and screen handlers.
package net.minecraft;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

public abstract class class_1657 {
    public int field_6012;
    public final class_1723 field_7498;
    public class_1703 field_7512;
    private final class_1937 world;
    private final GameProfile profile;
    private final class_1661 inventory;
    /** The operator level, 0 unless opped. */
    public int permissionLevel;

    protected class_1657(class_1937 world, GameProfile profile, class_1661 inventory) {
        this.world = world;
        this.profile = profile;
        this.inventory = inventory;
        this.field_7498 = new class_1723(inventory);
        this.field_7512 = field_7498;
    }

    public class_1661 method_31548() { return inventory; }

    public class_1937 method_37908() { return world; }

    public UUID method_5667() { return profile.getId(); }

    public GameProfile method_7334() { return profile; }

    /**
     * Compares a plain field here, where the game asks the server's operator list.
     */
    public boolean method_5687(int level) { return permissionLevel >= level; }
}
