package com.bytedance.config2.strategy;

import com.bytedance.config2.strategy.provider.StrategyProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the strategy sources and the strategies merged from them: refresh() asks every source
 * again, lowest priority first, so that a set named by a higher-priority source replaces it.
 */
public final class StrategyManager {
    public static final StrategyManager INSTANCE = new StrategyManager();

    private final CopyOnWriteArrayList<StrategyProvider> providers = new CopyOnWriteArrayList<>();
    private volatile JsonObject strategies = new JsonObject();

    private StrategyManager() {
    }

    public void register(StrategyProvider provider) {
        if (provider != null) {
            providers.addIfAbsent(provider);
        }
    }

    public synchronized void refresh() {
        List<StrategyProvider> ordered = new ArrayList<>(providers);
        Collections.sort(ordered, new Comparator<StrategyProvider>() {
            @Override
            public int compare(StrategyProvider a, StrategyProvider b) {
                return Integer.compare(a.getPriority(), b.getPriority());
            }
        });
        JsonObject merged = new JsonObject();
        for (StrategyProvider provider : ordered) {
            JsonObject sets = provider.getStrategies();
            if (sets == null) {
                continue;
            }
            for (Map.Entry<String, JsonElement> entry : sets.entrySet()) {
                merged.add(entry.getKey(), entry.getValue());
            }
        }
        strategies = merged;
    }

    /** The merged strategy sets of the last refresh. */
    public JsonObject getStrategies() {
        return strategies;
    }
}
