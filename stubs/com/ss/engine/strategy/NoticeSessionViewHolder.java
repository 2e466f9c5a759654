// Stand-in for the engine SDK's strategy center (a native service that tunes preloading and
// playback from app events): keeps the values and events it is given. It is ready once init has
// run.
package com.ss.engine.strategy;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NoticeSessionViewHolder {
    private static final NoticeSessionViewHolder INSTANCE = new NoticeSessionViewHolder();

    public volatile NoticeCallback callback;
    private volatile boolean ready;
    private volatile Context context;
    private final ConcurrentHashMap<Integer, String> stringValues = new ConcurrentHashMap<>();
    private final Strategy strategy = new Strategy();

    public static NoticeSessionViewHolder getInstance() {
        return INSTANCE;
    }

    /**
     * The values the strategy center keeps: the last business event of each key.
     */
    public static class Strategy {
        private final ConcurrentHashMap<Integer, String> events = new ConcurrentHashMap<>();

        public void businessEvent(int key, int value) {
            events.put(key, String.valueOf(value));
        }

        public void businessEvent(int key, String value) {
            if (value == null) {
                events.remove(key);
            } else {
                events.put(key, value);
            }
        }

        /**
         * The value of key as a float, or defaultValue when it has none or it is no number.
         */
        public float getFloatValue(int key, float defaultValue) {
            String value = events.get(key);
            if (value == null) {
                return defaultValue;
            }
            try {
                return Float.parseFloat(value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }

    public void init(Context context, Map appInfo) {
        this.context = context;
        this.ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public Strategy getStrategy() {
        return strategy;
    }

    public void setStringValue(int key, String value) {
        if (value == null) {
            stringValues.remove(key);
        } else {
            stringValues.put(key, value);
        }
    }

    /**
     * The value set for key as an int, or 0 when it has none or it is no number.
     */
    public int getIntValue(int key) {
        String value = stringValues.get(key);
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
