// Stand-in for the game's PlayerEntity: age, world, UUID, inventory and screen handlers.
package net.minecraft;

import java.util.UUID;

public abstract class class_1657 {
    public int field_6012;
    public final class_1723 field_7498;
    public class_1703 field_7512;
    private final class_1937 world;
    private final UUID uuid;
    private final class_1661 inventory;

    protected class_1657(class_1937 world, UUID uuid, class_1661 inventory) {
        this.world = world;
        this.uuid = uuid;
        this.inventory = inventory;
        this.field_7498 = new class_1723(inventory);
        this.field_7512 = field_7498;
    }

    public class_1661 method_31548() { return inventory; }

    public class_1937 method_37908() { return world; }

    public UUID method_5667() { return uuid; }
}
