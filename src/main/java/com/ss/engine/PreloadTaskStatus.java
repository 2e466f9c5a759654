package com.ss.engine;

/**
 * A preload task's state: SUCCEEDED when its bytes are cached, FAILED when it ended without
 * them.
 */
public class PreloadTaskStatus {
    public static final int SUCCEEDED = 2;
    public static final int FAILED = 3;

    public final String key;
    public final int state;

    public PreloadTaskStatus(String key, int state) {
        this.key = key;
        this.state = state;
    }
}
