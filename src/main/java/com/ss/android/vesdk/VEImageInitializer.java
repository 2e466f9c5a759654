package com.ss.android.vesdk;

import android.content.Context;

/**
 * Sets up the image editor once at start: keeps the application's context, which the image
 * editors made later work with.
 */
public final class VEImageInitializer {
    public static final VEImageInitializer INSTANCE = new VEImageInitializer();

    public Context context;

    private VEImageInitializer() {
    }

    public void init(Context context) {
        this.context = context;
    }
}
