package com.ss.android.ugc.aweme.playerkit.configpickerimpl.portrait.store;

import com.ss.android.ugc.aweme.playerkit.model.PortraitInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the latest value of each portrait key: an update replaces the values it carries and keeps
 * the others.
 */
public abstract class PortraitStore {
    private final Map<String, String> portraits = new HashMap<>();

    protected abstract Map<String, String> select(PortraitInfo portraitInfo);

    public synchronized void update(PortraitInfo portraitInfo) {
        Map<String, String> values = portraitInfo == null ? null : select(portraitInfo);
        if (values != null) {
            portraits.putAll(values);
        }
    }

    /** A copy of the portraits known so far. */
    public synchronized Map<String, String> getPortraits() {
        return new HashMap<>(portraits);
    }
}
