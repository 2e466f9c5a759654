package com.ss.android.ugc.core.profile.avatar.util;

import android.view.View;

import java.util.List;

/**
 * Fades the avatar preview's chrome together with the dragged image.
 */
public final class AvatarAlphaHelper {
    public static final AvatarAlphaHelper INSTANCE = new AvatarAlphaHelper();

    /**
     * Null entries are skipped.
     */
    public final void setViewsAlpha(List<View> views, float alpha) {
        for (View view : views) {
            if (view != null) {
                view.setAlpha(alpha);
            }
        }
    }
}
