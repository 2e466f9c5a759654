package com.ss.android.ugc.image;

import android.content.Context;

/**
 * The context the image module loads with, handed over by the module that embeds it. Null until
 * set.
 */
public final class ImageContextHolder {
    public static volatile Context context;

    private ImageContextHolder() {
    }

    public static Context getContext() {
        return context;
    }
}
