package com.ss.android.ugc.aweme.im.sdk.module.session;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Shared by the swipe-menu rows of one session list: the rows whose menu is open, the running
 * slide animators, and each row's menu item ratios. Rows may be closed while animatedViews is
 * being iterated, so it iterates over a snapshot.
 */
public final class ItemAnimationManager {
    public final List<Animator> animators = new ArrayList<>();
    public final Set<View> animatedViews = new CopyOnWriteArraySet<>();
    public final Map<View, List<Float>> savedAlphas = new WeakHashMap<>();
    /**
     * Cleared once a menu action is sent; the touch listener then ignores swipes.
     */
    public boolean animationsEnabled = true;

    public final void cancelAnimations() {
        for (Animator animator : new ArrayList<>(animators)) {
            animator.cancel();
        }
    }

    /**
     * Drops the animators that have finished.
     */
    public final void pruneAnimations() {
        Iterator<Animator> iterator = animators.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().isRunning()) {
                iterator.remove();
            }
        }
    }

    /**
     * Snaps the row's menu shut without animation.
     */
    public final void resetViewScroll(View row) {
        if (row == null) {
            return;
        }
        animatedViews.remove(row);
        View contentView = row.findViewById(R.id.content);
        if (contentView != null) {
            contentView.scrollTo(0, 0);
        }
        View menuView = row.findViewById(R.id.menu);
        if (menuView instanceof ViewGroup) {
            ViewGroup menu = (ViewGroup) menuView;
            for (int i = 0; i < menu.getChildCount(); i++) {
                menu.getChildAt(i).scrollTo(0, 0);
            }
        }
    }
}
