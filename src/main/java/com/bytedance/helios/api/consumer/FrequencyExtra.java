/*
 * Holds the frequency rules that one event hit: the rule names and one FrequencyLog for each hit.
 * Both sets are fixed at construction, and equals, hashCode and toString all go by the two sets.
 */
package com.bytedance.helios.api.consumer;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The frequency rules an event hit: their names and their logs.
 */
public final class FrequencyExtra {
    /**
     * Both sets are kept as given, not copied, so whoever built them can still change them, and
     * the hash code changes with them.
     */
    private final Set<String> frequencyNames;
    private final Set<FrequencyLog> frequencyLogs;

    public FrequencyExtra(Set<String> frequencyNames, Set<FrequencyLog> frequencyLogs) {
        this.frequencyNames = frequencyNames;
        this.frequencyLogs = frequencyLogs;
    }

    /** Bit 1 of mask gives an empty name set, bit 2 an empty log set. */
    public FrequencyExtra(Set<String> frequencyNames, Set<FrequencyLog> frequencyLogs, int mask, DefaultConstructorMarker marker) {
        // Mask 3 ignores both arguments and gives two new, empty, insertion-ordered sets; mask 0
        // keeps both as passed.
        this((mask & 1) != 0 ? new LinkedHashSet<String>() : frequencyNames, (mask & 2) != 0 ? new LinkedHashSet<FrequencyLog>() : frequencyLogs);
    }

    public Set<String> getFrequencyNames() {
        return frequencyNames;
    }

    public Set<FrequencyLog> getFrequencyLogs() {
        return frequencyLogs;
    }

    @Override
    public boolean equals(Object other) {
        // Set equality goes by contents and not by set class, and a null set equals only another
        // null.
        return this == other || other instanceof FrequencyExtra && Objects.equals(frequencyNames, ((FrequencyExtra) other).frequencyNames) && Objects.equals(frequencyLogs, ((FrequencyExtra) other).frequencyLogs);
    }

    @Override
    public int hashCode() {
        return Objects.hash(frequencyNames, frequencyLogs);
    }

    @Override
    public String toString() {
        return "FrequencyExtra(frequencyNames=" + frequencyNames + ", frequencyLogs=" + frequencyLogs + ")";
    }
}
