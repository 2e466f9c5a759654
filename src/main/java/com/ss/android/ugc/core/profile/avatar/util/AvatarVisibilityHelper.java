package com.ss.android.ugc.core.profile.avatar.util;

import android.view.View;

import java.util.List;

/**
 * Shows or hides the avatar preview's chrome as a group.
 */
public final class AvatarVisibilityHelper {
    public static final AvatarVisibilityHelper INSTANCE = new AvatarVisibilityHelper();

    /**
     * Hidden views keep their place in the layout. Null entries are skipped.
     */
    public final void setViewsVisible(List<View> views, boolean visible) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }
}
