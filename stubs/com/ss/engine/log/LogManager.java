// Stand-in for the video engine SDK's log manager (com.ss.engine.log): hands each line the engine
// logs to the one listener set, if any.
package com.ss.engine.log;

public class LogManager {
    private static volatile LogListener listener;

    public static void setListener(LogListener logListener) {
        listener = logListener;
    }

    public static void log(String msg) {
        LogListener current = listener;
        if (current != null) {
            current.onLog(msg);
        }
    }
}
