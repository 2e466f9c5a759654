/*
 * Handles a click on the chat's push guide banner. It fetches the message detail guide and opens
 * the system notification settings through PushGuideManager, then logs a "click" event and hides
 * the banner view later. The lifecycle owner passed in is the one the manager watches: if
 * notifications are still off at click time, that owner's next ON_START decides whether an "open"
 * event is logged.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.bean.guide;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.utils.DebouncedClickListener;

import kotlin.Metadata;

@Metadata
public final class HidePushGuideListener extends DebouncedClickListener {
    /**
     * Owner whose lifecycle PushGuideManager observes after the click; its ON_DESTROY releases
     * that observer.
     */
    public final LifecycleOwner owner;
    public final CloseableGuideView bannerView;

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.ss.android.ugc.aweme.utils.DebouncedClickListener
    public void onDebouncedClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24291).isSupported) {
            return;
        }
        PushGuideBase pushGuideBaseGetGuide = PushGuideManager.instance.getGuide("message_detail");
        if (pushGuideBaseGetGuide != null) {
            PushGuideManager.showGuideAndObserveFor(PushGuideManager.instance, pushGuideBaseGetGuide, v.getContext(), this.owner);
            PushGuideManager.reportGuideEventFor(PushGuideManager.instance, pushGuideBaseGetGuide, "click");
        }
        // Posted on the view's message queue, so the hide runs about 1000 ms after the click on
        // the thread that owns the view.
        v.postDelayed(new Runnable() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // java.lang.Runnable
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24290).isSupported) {
                    return;
                }
                HidePushGuideListener.this.bannerView.setVisibility(View.GONE);
            }
        }, 1000L);
    }

    public HidePushGuideListener(LifecycleOwner lifecycleOwner, CloseableGuideView closeableGuideView) {
        this.owner = lifecycleOwner;
        this.bannerView = closeableGuideView;
    }
}
