/*
 * Decides whether an event should be sent, based on a config from the A/B test client.
 * ConfigProvider loads the config once, on the first getConfigValue call, and RateMapProvider
 * builds the per-event rate map from it once, so both stay fixed after first use. shouldSample
 * reads both: a disabled config blocks every event; otherwise the event's configured rate, or the
 * caller's default rate, sets the chance of sending.
 */
package com.bytedance.ies.im.core.api.samplerate;

import com.bytedance.ies.abmock.annotation.DefaultGroup;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata
public final class EventSampleRate {
    /**
     * Disabled, with an empty rate list; it is used whenever no experiment config is available, so
     * by default nothing is sampled.
     */
    @DefaultGroup(isDefault = true)
    public static final EventSampleRate.Config DEFAULT_CONFIG;
    /**
     * Kotlin lazy values are resolved on the first read and then cached, so later changes to the
     * experiment are not picked up.
     */
    public static final Lazy configLazy;
    public static final Lazy rateMapLazy;
    public static final KProperty[] config;
    public static final EventSampleRate INSTANCE;

    /**
     * Returns false for a disabled config or a null or empty name. Otherwise a configured rate
     * overrides defaultRate; a rate of 1 or more always passes, and a lower rate passes when
     * Math.random(), which lies in [0, 1), falls below it. For example, with rate 0.25 a random
     * value of 0.1 gives true and 0.4 gives false, and a rate of 0 or less never passes.
     */
    public final boolean shouldSample(String eventName, float defaultRate) {
        boolean sampled;

        if (!getConfigValue().enable) {
            return false;
        } else if (eventName != null && eventName.length() != 0) {
            Float configuredRate = getRateMap().get(eventName);
            float rate = configuredRate != null ? configuredRate.floatValue() : defaultRate;
            if (Double.compare((double) rate, 1.0D) >= 0) {
                sampled = true;
            } else if (Double.compare(Math.random(), (double) rate) < 0) {
                sampled = true;
            } else {
                sampled = false;
            }

            return sampled;
        } else {
            return false;
        }
    }

    /**
     * Always returns the built-in default, not the loaded config; getConfigValue gives the config
     * in effect.
     */
    public final EventSampleRate.Config getConfig() {
        return DEFAULT_CONFIG;
    }

    public final EventSampleRate.Config getConfigValue() {
        return (EventSampleRate.Config) configLazy.getValue();
    }

    private final Map<String, Float> getRateMap() {
        return (Map) rateMapLazy.getValue();
    }

    static {
        // Kotlin property references for the config and rateMap properties.
        KProperty[] properties = new KProperty[2];
        properties[0] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EventSampleRate.class), "config", "getConfig()Lcom/bytedance/ies/im/core/api/exp/EventSampleRate$Config;"));
        properties[1] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EventSampleRate.class), "rateMap", "getRateMap()Ljava/util/Map;"));
        config = properties;
        INSTANCE = new EventSampleRate();
        DEFAULT_CONFIG = new EventSampleRate.Config(false, (List) null, 3, (DefaultConstructorMarker) null);
        // Neither provider runs here; each runs on the first read, after class initialization has
        // already set INSTANCE and DEFAULT_CONFIG, which the providers read.
        configLazy = LazyKt.lazy((Function0) ConfigProvider.INSTANCE);
        rateMapLazy = LazyKt.lazy((Function0) RateMapProvider.INSTANCE);
    }

    @Metadata
    public static final class Config {
        /**
         * A list of key/value entries that RateMapProvider turns into the lookup map; the code
         * reading it allows null.
         */
        @SerializedName("rate_map")
        public final List<EventSampleRate.RateEntry> rateMap;
        @SerializedName("enable")
        public final boolean enable;

        public Config(boolean enable, List<EventSampleRate.RateEntry> rateMap) {
            this.enable = enable;
            this.rateMap = rateMap;
        }

        // Kotlin default-arguments constructor: each set bit of mask selects the default value
        public Config(boolean enable, List rateMap, int mask, DefaultConstructorMarker marker) {
            // Mask 3, used by DEFAULT_CONFIG and the no-argument constructor, gives enable false
            // and a new empty list.
            this((mask & 1) != 0 ? false : enable, (mask & 2) != 0 ? (List) (new ArrayList()) : rateMap);
        }

        public Config() {
            this(false, (List) null, 3, (DefaultConstructorMarker) null);
        }

        public boolean equals(Object other) {
            boolean result;

            if (this != other) {
                if (other instanceof EventSampleRate.Config) {
                    EventSampleRate.Config that = (EventSampleRate.Config) other;
                    if (this.enable == that.enable && Intrinsics.areEqual(this.rateMap, that.rateMap)) {
                        result = true;
                        return result;
                    }
                }

                result = false;
            } else {
                result = true;
            }

            return result;
        }

        public int hashCode() {
            byte enableHash = this.enable ? (byte) 1 : 0;
            // An enabled config contributes 31 and a disabled one 0, and the list hash (0 for
            // null) is added, which matches the two fields equals compares.
            int hash = (enableHash != 0 ? 1 : enableHash) * 31;
            List entries = this.rateMap;
            int entriesHash;
            if (entries != null) {
                entriesHash = entries.hashCode();
            } else {
                entriesHash = 0;
            }

            return hash + entriesHash;
        }

        public String toString() {
            return "Config(enable=" + this.enable + ", rateMap=" + this.rateMap + ")";
        }
    }

    @Metadata
    public static final class RateEntry {
        /**
         * One rate entry: the key is looked up by event name and the value is its rate. Either
         * field may be null, and entries with a null value are skipped when the rate map is built.
         */
        @SerializedName("key")
        public String key;
        @SerializedName("value")
        public Float value;

        public boolean equals(Object other) {
            boolean result;
            if (this != other) {
                if (other instanceof EventSampleRate.RateEntry) {
                    EventSampleRate.RateEntry that = (EventSampleRate.RateEntry) other;
                    if (Intrinsics.areEqual((Object) this.key, (Object) that.key) && Intrinsics.areEqual(this.value, that.value)) {
                        result = true;
                        return result;
                    }
                }

                result = false;
            } else {
                result = true;
            }

            return result;
        }

        public int hashCode() {
            String entryKey = this.key;
            int keyHash;
            int valueHash;
            if (entryKey != null) {
                keyHash = entryKey.hashCode();
            } else {
                keyHash = 0;
            }

            Float entryValue = this.value;
            if (entryValue != null) {
                valueHash = entryValue.hashCode();
            } else {
                valueHash = 0;
            }

            return keyHash * 31 + valueHash;
        }

        public String toString() {
            return "RateEntry(key=" + this.key + ", value=" + this.value + ")";
        }
    }
}
