// Stand-in for the game's MinecraftServer: the integrated server, running its tasks in order.
package net.minecraft.server;

import java.util.concurrent.Executor;

public abstract class MinecraftServer implements Executor {
    protected void method_3735() {}

    @Override
    public void execute(Runnable task) { task.run(); }

    public static MinecraftServer startIntegrated() {
        MinecraftServer server = new MinecraftServer() {};
        server.method_3735();
        return server;
    }
}
