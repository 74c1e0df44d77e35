// Stand-in for the game's ServerPlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;

    public class_3222(MinecraftServer server, GameProfile profile, class_1661 inventory) {
        // The stub makes a new server world, where the game's constructor takes an existing one.
        super(new class_1937(false), profile, inventory);
        this.server = server;
    }

    public MinecraftServer method_5682() { return server; }
}
