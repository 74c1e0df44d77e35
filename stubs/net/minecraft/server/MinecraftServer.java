// Stand-in for the game's MinecraftServer: the integrated server, running its tasks in order.
package net.minecraft.server;

import java.util.concurrent.Executor;

import com.mojang.authlib.GameProfile;

public abstract class MinecraftServer implements Executor {
    private GameProfile host;

    protected void method_3735() {}

    public boolean method_19466(GameProfile profile) { return host != null && host.getId().equals(profile.getId()); }

    /**
     * Runs tasks at once, where the game queues off-thread tasks.
     */
    @Override
    public void execute(Runnable task) { task.run(); }

    public static MinecraftServer startIntegrated(GameProfile host) {
        MinecraftServer server = new MinecraftServer() {};
        server.host = host;
        server.method_3735();
        return server;
    }
}
