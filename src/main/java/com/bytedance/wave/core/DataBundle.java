package com.bytedance.wave.core;

import java.util.List;

/**
 * The inputs a net started with, carried by its Start event.
 */
public final class DataBundle {
    public final List<Object> values;

    public DataBundle(List<Object> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return "DataBundle(values=" + this.values + ")";
    }
}
