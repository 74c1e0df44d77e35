// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each client-to-server payload id.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public interface PayloadTypeRegistry<B extends class_2540> {
    Map<class_2960, class_9139<? super class_9129, ? extends class_8710>> PLAY_C2S = new HashMap<>();

    <T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec);

    static PayloadTypeRegistry<class_9129> playC2S() {
        return new PayloadTypeRegistry<>() {
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public <T extends class_8710> class_8710.class_9155<? super class_9129, T> register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
                // A repeated id silently replaces the earlier codec here, where Fabric API throws.
                PLAY_C2S.put(id.comp_2242(), codec);
                return new class_8710.class_9155(id, codec);
            }
        };
    }
}
