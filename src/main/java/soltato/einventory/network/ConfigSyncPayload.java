/*
 * Network payload that carries one boolean setting under a string key, identified by the namespace
 * "smartinventory" and path "config_sync". CODEC moves it into and out of a buffer, and
 * method_56479 returns ID.
 */
package soltato.einventory.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record ConfigSyncPayload(String settingKey, boolean value) implements class_8710 {
    public static final class_8710.class_9154<ConfigSyncPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("smartinventory"
            , "config_sync"));

    /**
     * The decoder reads the key and then the flag, which is the order the encoder writes them.
     * Changing the order on one side alone would misread every packet.
     */
    public static final class_9139<class_2540, ConfigSyncPayload> CODEC = class_8710.method_56484(
            (payload, buf) -> {
                buf.method_10814(payload.settingKey);
                buf.method_52964(payload.value);
            },
            buf -> new ConfigSyncPayload(buf.method_19772(), buf.readBoolean())
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
