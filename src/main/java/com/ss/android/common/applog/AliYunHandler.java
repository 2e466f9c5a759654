package com.ss.android.common.applog;

/**
 * The handler AppLog is given for YunOS devices' cloud id; one per process.
 */
public final class AliYunHandler {
    private static final AliYunHandler INSTANCE = new AliYunHandler();

    private AliYunHandler() {
    }

    public static AliYunHandler getInstance() {
        return INSTANCE;
    }
}
