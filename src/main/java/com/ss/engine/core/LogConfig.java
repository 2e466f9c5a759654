package com.ss.engine.core;

/**
 * Where the engine writes its log files.
 */
public class LogConfig {
    private static volatile String logDir;

    public static void setLogDir(String dir) {
        logDir = dir;
    }

    public static String getLogDir() {
        return logDir;
    }
}
