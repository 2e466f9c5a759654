package com.bytedance.ies.web.jsbridge2;

import java.util.HashMap;

/**
 * One labelled point of a bridge call's timeline: when it happened and any extra values, such as
 * the call's callbackId.
 */
public class TimeLineEvent {
    public final String label;
    public final long timeInMillis;
    public final HashMap<String, Object> extra;

    public TimeLineEvent(String label, long timeInMillis, HashMap<String, Object> extra) {
        this.label = label;
        this.timeInMillis = timeInMillis;
        this.extra = extra;
    }

    public String getLabel() {
        return this.label;
    }

    public long getTimeInMillis() {
        return this.timeInMillis;
    }

    public HashMap<String, Object> getExtra() {
        return this.extra;
    }
}
