/*
 * Builds the event-to-rate lookup that EventSampleRate uses, from the loaded config's entry list,
 * the first time the rate map is read.
 */
package com.bytedance.ies.im.core.api.samplerate;

import com.bytedance.ies.im.core.api.util.ImUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class RateMapProvider extends Lambda implements Function0 {
    public static final RateMapProvider INSTANCE;

    public Object invoke() {
        return this.a();
    }

    public final Map<String, Float> a() {
        Map<String, Float> rates = new LinkedHashMap<>();
        // Reading the config value here also triggers the config load if it has not happened yet.
        Iterable entries = EventSampleRate.INSTANCE.getConfigValue().rateMap;
        if (entries != null) {
            for (EventSampleRate.RateEntry entry : (Iterable<EventSampleRate.RateEntry>) entries) {
                // Entries whose key fails ImUtils.isNotEmptyString, or whose value is null, are
                // dropped. A repeated key keeps its last value, so a→0.5 then a→0.1 leaves 0.1.
                if (ImUtils.isNotEmptyString(entry.key) && entry.value != null) {
                    rates.put(entry.key, entry.value);
                }
            }
        }

        return rates;
    }

    public RateMapProvider() {
        super(0);
    }

    static {
        RateMapProvider provider = new RateMapProvider();
        INSTANCE = provider;
    }
}
