// Stand-in for Fabric API's ClientPlayNetworking: encodes a payload, decodes it again and hands it to the server's receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_634;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

public final class ClientPlayNetworking {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void send(class_8710 payload) {
        class_634 network = class_310.method_1551().method_1562();
        if (network == null) throw new IllegalStateException("Cannot send payloads while not in a world");
        class_2960 id = payload.method_56479().comp_2242();
        class_9139 codec = PayloadTypeRegistry.PLAY_C2S.get(id);
        if (codec == null) throw new IllegalStateException("Payload " + id + " is not registered for play C2S");
        class_9129 buf = new class_9129(Unpooled.buffer());
        // The payload goes through its codec and straight to the server's receiver on this thread,
        // with no network, unlike Fabric API; its response sender sends nothing.
        codec.encode(buf, payload);
        class_8710 received = (class_8710) codec.decode(buf);
        class_3222 player = network.connection.field_14140;
        ServerPlayNetworking.PlayPayloadHandler handler = ServerPlayNetworking.RECEIVERS.get(id);
        if (handler == null) return;
        handler.receive(received, new ServerPlayNetworking.Context() {
            @Override public MinecraftServer server() { return player.method_5682(); }

            @Override public class_3222 player() { return player; }

            @Override public PacketSender responseSender() { return new PacketSender() {}; }
        });
    }
}
