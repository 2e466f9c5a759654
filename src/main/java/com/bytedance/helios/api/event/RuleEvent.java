package com.bytedance.helios.api.event;

/**
 * A log line of the rule engine: key is its level ("d", "i", "w" or "e").
 */
public class RuleEvent {
    public final String key;
    public final String tag;
    public final String message;
    public final Throwable throwable;

    public RuleEvent(String key, String tag, String message) {
        this(key, tag, message, null);
    }

    public RuleEvent(String key, String tag, String message, Throwable throwable) {
        this.key = key;
        this.tag = tag;
        this.message = message;
        this.throwable = throwable;
    }

    public String getKey() {
        return key;
    }
}
