package soltato.einventory.network;

import soltato.einventory.data.ServerConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PlayerLimits {
    private static final Map<UUID, Map<String, Integer>> PLAYER_LIMITS = new HashMap<>();

    public static void setLimit(UUID playerUUID, String itemName, int limit) {
        PLAYER_LIMITS.computeIfAbsent(playerUUID, k -> new HashMap<>()).put(itemName, limit);
    }

    /**
     * Per-player entry first. Then ServerConfig, but only once setLimit has stored a null UUID
     * (HashMap allows a null key). Otherwise 2240, the dashboard slider maximum.
     */
    public static int getLimit(UUID playerUUID, String itemName) {
        if (playerUUID != null && PLAYER_LIMITS.containsKey(playerUUID)) {
            Map<String, Integer> limits = PLAYER_LIMITS.get(playerUUID);
            if (limits.containsKey(itemName)) return limits.get(itemName);
        }
        if (PLAYER_LIMITS.containsKey(null)) {
            return ServerConfig.getLimit(itemName);
        }
        return 2240;
    }
}
