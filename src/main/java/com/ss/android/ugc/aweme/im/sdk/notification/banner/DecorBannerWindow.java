/*
 * Hosts the banner in the decor view of the current top activity and remembers that view in
 * container, so removeView detaches the banner from the same place it was added.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.ActivityStack;

import kotlin.Metadata;

@Metadata
public final class DecorBannerWindow extends BaseBannerWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ViewGroup container;

    /**
     * Returns null when there is no top activity or it has no window; otherwise the decor view is
     * cast to ViewGroup.
     */
    private final ViewGroup findDecorView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24603);
        if (result.isSupported) {
            return (ViewGroup) result.result;
        }
        View decorView;
        Window window;
        Activity activity = ActivityStack.INSTANCE.getTopActivity();
        if (activity == null || (window = activity.getWindow()) == null) {
            decorView = null;
        } else {
            decorView = window.getDecorView();
        }
        return (ViewGroup) decorView;
    }

    @Override
    public void addView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24605).isSupported) {
            return;
        }
        ViewGroup findDecorView = findDecorView();
        if (findDecorView != null) {
            findDecorView.addView(view, getLayoutParams());
        }
        // container is stored even when null, so with no top activity the banner is not attached
        // and a later removeView has nothing to remove it from.
        this.container = findDecorView;
    }

    @Override
    public void removeView(ViewGroup viewGroup) {
        if (!PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 24604).isSupported) {
            ViewGroup viewGroup2 = this.container;
            if (viewGroup2 != null) {
                viewGroup2.removeView(viewGroup);
            }
            // Clearing container makes a repeated removeView do nothing.
            this.container = null;
        }
    }
}
