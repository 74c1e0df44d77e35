// Stand-in for Fabric Loader's ClientModInitializer: the "client" entry point of a mod.
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
