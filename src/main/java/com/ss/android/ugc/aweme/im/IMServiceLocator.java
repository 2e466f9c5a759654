package com.ss.android.ugc.aweme.im;

/**
 * Where the app's IM callers find the IM service: the one IMServiceImpl.
 */
public final class IMServiceLocator {
    private IMServiceLocator() {
    }

    public static IMServiceImpl getService() {
        return IMServiceImpl.getInstance();
    }

    public static IMServiceImpl get() {
        return IMServiceImpl.getInstance();
    }

    public static IMServiceImpl getInstance() {
        return IMServiceImpl.getInstance();
    }
}
