package com.ss.android.ugc.aweme.im.service.service;

import android.content.Context;

/**
 * Applies the immersive navigation bar style to the screen of the given context.
 */
public interface ImmersiveService {
    void applyImmersive(Context context);
}
