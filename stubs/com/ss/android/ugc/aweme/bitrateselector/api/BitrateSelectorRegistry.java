// Stands for the bitrate selector SDK's registry of selector modules, of which the app has no source.
package com.ss.android.ugc.aweme.bitrateselector.api;

import com.ss.android.ugc.bitrate.selector.core.api.service.BitrateSelectorService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The builders of the selector modules, by selector type (1: cloud control inner, 2: cloud control
 * runtime). A type with no registered builder gives null.
 */
public class BitrateSelectorRegistry {
    public interface Builder {
        BitrateSelectorService build();
    }

    private static final Map<Integer, Builder> builders = new ConcurrentHashMap<>();

    public static void register(int type, Builder builder) {
        builders.put(type, builder);
    }

    public static Builder getBuilder(int type) {
        return builders.get(type);
    }
}
