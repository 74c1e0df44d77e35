package soltato.einventory;

import soltato.einventory.data.datconfig;
import soltato.einventory.network.ConfigSyncPayload;
import soltato.einventory.network.LimitSyncPayload;
import soltato.einventory.network.ResourceManger;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public class EInventoryMod implements ModInitializer {

    @Override
    public void onInitialize() {
        datconfig.load();

        PayloadTypeRegistry.playC2S().register(LimitSyncPayload.ID, LimitSyncPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(ConfigSyncPayload.ID, ConfigSyncPayload.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(LimitSyncPayload.ID, (payload, context) -> {
            String itemName = payload.itemName();
            int limitValue = payload.limit();
            context.player().method_5682().execute(() -> {
                ResourceManger.setLimit(context.player().method_5667(), itemName, limitValue);
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(ConfigSyncPayload.ID, (payload, context) -> {
            String key = payload.settingKey();
            boolean val = payload.value();
            context.player().method_5682().execute(() -> {
                // The restriction holds for every player, so only an operator or the world's host sets it.
                if (key.equals("restrict") && (context.player().method_5687(2)
                        || context.server().method_19466(context.player().method_7334()))) {
                    datconfig.isRestrictEnabled = val;
                }
            });
        });

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            server.execute(() -> {
                datconfig.load();
                datconfig.ITEM_LIMITS.forEach((name, val) ->
                        ResourceManger.setLimit(handler.field_14140.method_5667(), name, val)
                );
            });
        });
    }
}
