package com.bytedance.ruleengine;

/**
 * Holds the ParseListener the host sets; null until one is set, and then nothing is reported.
 */
public final class ParseHooks {
    public static final ParseHooks INSTANCE = new ParseHooks();

    private volatile ParseListener listener;

    private ParseHooks() {
    }

    public ParseListener getListener() {
        return listener;
    }

    public void setListener(ParseListener listener) {
        this.listener = listener;
    }
}
