package com.bytedance.wave.core;

/**
 * A message sent into a net and the scope of nodes it goes to, carried by a Send event.
 */
public final class DataMessage {
    public final Object data;
    public final ThreadScope mode;

    public DataMessage(Object data, ThreadScope mode) {
        this.data = data;
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "DataMessage(data=" + this.data + ", mode=" + this.mode + ")";
    }
}
