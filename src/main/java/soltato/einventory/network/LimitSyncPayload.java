/*
 * Network payload that pairs an item name with an integer limit, identified by the namespace
 * "smartinventory" and path "sync_limit". CODEC writes and reads it, and method_56479 returns ID.
 */
package soltato.einventory.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record LimitSyncPayload(String itemName, int limit) implements class_8710 {

    public static final class_8710.class_9154<LimitSyncPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("smartinventory"
            , "sync_limit"));

    public static final class_9139<class_2540, LimitSyncPayload> CODEC = class_8710.method_56484(
            (payload, buf) -> {
                // Writes the name and then the int; the decoder below reads them back in that
                // order, so both sides must change together.
                buf.method_10814(payload.itemName); buf.method_53002(payload.limit);
            },
            buf -> new LimitSyncPayload(buf.method_19772(), buf.readInt())
    );

    @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
