/*
 * Common entry point that loads ServerConfig, registers the two client-to-server payload types,
 * and installs their receivers plus a join handler. Each receiver copies the payload fields, then
 * hands the state change to the server's execute queue. The change therefore runs on the server's
 * own thread rather than the networking thread. On every join the config is reloaded and each
 * ITEM_LIMITS entry is copied into PlayerLimits for the joining player.
 */
package soltato.einventory;

import soltato.einventory.data.ServerConfig;
import soltato.einventory.network.ConfigSyncPayload;
import soltato.einventory.network.LimitSyncPayload;
import soltato.einventory.network.PlayerLimits;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public class EInventoryMod implements ModInitializer {

    @Override
    public void onInitialize() {
        ServerConfig.load();

        // Registering the ID with its codec lets the server decode these packets, and the
        // receivers below are keyed by the same IDs.
        PayloadTypeRegistry.playC2S().register(LimitSyncPayload.ID, LimitSyncPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(ConfigSyncPayload.ID, ConfigSyncPayload.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(LimitSyncPayload.ID, (payload, context) -> {
            String itemName = payload.itemName();
            int limitValue = payload.limit();
            context.player().method_5682().execute(() -> {
                PlayerLimits.setLimit(context.player().method_5667(), itemName, limitValue);
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(ConfigSyncPayload.ID, (payload, context) -> {
            String key = payload.settingKey();
            boolean val = payload.value();
            // Any key other than "restrict" is accepted and then ignored, and a sender who fails
            // both permission checks changes nothing.
            context.player().method_5682().execute(() -> {
                // The restriction holds for every player, so only an operator or the world's host
                // sets it.
                if (key.equals("restrict") && (context.player().method_5687(2)
                        || context.server().method_19466(context.player().method_7334()))) {
                    ServerConfig.isRestrictEnabled = val;
                }
            });
        });

        // Work is queued on the server thread so ServerConfig and PlayerLimits are changed from
        // the same thread the receivers use.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            server.execute(() -> {
                // ServerConfig.load runs on each join before the copy, so the limits copied are
                // whatever that load leaves in ITEM_LIMITS.
                ServerConfig.load();
                ServerConfig.ITEM_LIMITS.forEach((name, val) ->
                        PlayerLimits.setLimit(handler.field_14140.method_5667(), name, val)
                );
            });
        });
    }
}
