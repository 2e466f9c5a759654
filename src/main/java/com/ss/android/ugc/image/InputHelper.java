package com.ss.android.ugc.image;

import android.util.Log;

/**
 * Reports unexpected states of the image module without crashing the caller.
 */
public final class InputHelper {
    public static final InputHelper INSTANCE = new InputHelper();

    private InputHelper() {
    }

    public void report(Throwable throwable) {
        Log.e("ImageModule", "unexpected state", throwable);
    }
}
