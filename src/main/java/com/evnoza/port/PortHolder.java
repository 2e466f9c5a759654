/*
 * Holds one process-wide PlayerConfig that is set only once: setInstance stores the first non-null
 * config and marks it initialized, and every later call leaves it unchanged.
 */
package com.evnoza.port;

import com.evnoza.ConfigLoader;
import com.evnoza.PlayerConfig;

public class PortHolder {
    public static volatile boolean initialized = false;
    public static PlayerConfig instance = null;

    public static PlayerConfig getInstance() {
        return instance;
    }

    /**
     * Until a non-null config has been stored, each call runs ConfigLoader.loadConfig() again, so
     * a null result leaves initialized false and the next call retries.
     */
    public static boolean isReady() {
        if (!initialized) {
            synchronized (PortHolder.class) {
                setInstance(ConfigLoader.loadConfig());
            }
        }
        return initialized;
    }

    public static void setInstance(PlayerConfig config) {
        synchronized (PortHolder.class) {
            if (!initialized && config != null) {
                instance = config;
                initialized = true;
            }
        }
    }
}
