// Stand-in for the game's ServerPlayerEntity.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;

    public class_3222(MinecraftServer server, UUID uuid, class_1661 inventory) {
        super(new class_1937(false), uuid, inventory);
        this.server = server;
    }

    public MinecraftServer method_5682() { return server; }
}
