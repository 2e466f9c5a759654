/*
 * Avatar image view that, while ImModeAbFlag reports a matched level, syncs its drawable's visible
 * state with the view's own visibility. The sync runs on attach, detach, temporary detach,
 * setVisibility and aggregated visibility changes. Each override calls updateBitmap and then the
 * base method, except onVisibilityAggregated, which calls the base method first. When the flag
 * does not match, each override just defers to AvatarImageView. The constructors only pass their
 * arguments to the matching AvatarImageView constructors.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImModeAbFlag;

import kotlin.Metadata;

@Metadata
public final class WorkAroundAvatarImageView extends AvatarImageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Runs before super, so the drawable follows the visibility the view has at the moment of
     * attaching.
     */
    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15012).isSupported) {
            return;
        }
        if (ImModeAbFlag.instance.isLevelMatched()) {
            updateBitmap();
        }
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15018).isSupported) {
            return;
        }
        if (ImModeAbFlag.instance.isLevelMatched()) {
            updateBitmap();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishTemporaryDetach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15020).isSupported) {
            return;
        }
        if (ImModeAbFlag.instance.isLevelMatched()) {
            updateBitmap();
        }
        super.onFinishTemporaryDetach();
    }

    @Override
    public void onStartTemporaryDetach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15014).isSupported) {
            return;
        }
        if (ImModeAbFlag.instance.isLevelMatched()) {
            updateBitmap();
        }
        super.onStartTemporaryDetach();
    }

    // Keeps the drawable's visibility in step with this view's visibility.
    private final void updateBitmap() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15017).isSupported) {
            return;
        }
        // A view with no drawable yet is left alone. With restart set to false, setVisible only
        // updates the visible flag and does not force the drawable to act as newly shown.
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawable.setVisible(getVisibility() == View.VISIBLE, false);
        }
    }

    public WorkAroundAvatarImageView(Context context) {
        super(context);
    }

    @Override
    public void onVisibilityAggregated(boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 15015).isSupported) {
            return;
        }
        // Here super runs first, so the base class's own aggregated-visibility handling happens
        // before the drawable is synced.
        super.onVisibilityAggregated(z);
        if (ImModeAbFlag.instance.isLevelMatched()) {
            updateBitmap();
        }
    }

    @Override
    public void setVisibility(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 15019).isSupported) {
            return;
        }
        // Runs before super.setVisibility, so updateBitmap reads the visibility from before this
        // call, not i.
        if (ImModeAbFlag.instance.isLevelMatched()) {
            updateBitmap();
        }
        super.setVisibility(i);
    }

    public WorkAroundAvatarImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public WorkAroundAvatarImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public WorkAroundAvatarImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public WorkAroundAvatarImageView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }
}
