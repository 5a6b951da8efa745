package me.beltevik.smpcore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * Per-player data kept in memory: the teleport requests sent to the player, oldest first.
 */
public class PlayerCache {
    private static final Map<UUID, PlayerCache> caches = new HashMap<>();

    private final List<UUID> tpaRequests = new ArrayList<>();

    public static PlayerCache getCache(Player player) {
        return caches.computeIfAbsent(player.getUniqueId(), uuid -> new PlayerCache());
    }

    public List<UUID> getTpaRequests() {
        return tpaRequests;
    }

    /**
     * Adds the requester, unless a request from them is already there.
     */
    public boolean addTpaRequest(Player player) {
        return !tpaRequests.contains(player.getUniqueId()) && tpaRequests.add(player.getUniqueId());
    }

    public void removeTpaRequest(UUID uuid) {
        tpaRequests.remove(uuid);
    }

    public void removeTpaRequest(Player player) {
        removeTpaRequest(player.getUniqueId());
    }
}
