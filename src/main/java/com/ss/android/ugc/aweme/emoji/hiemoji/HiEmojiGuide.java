/*
 * Shows a one-time hi-emoji tooltip above a view and hides it when a HiEmojiKt event arrives on
 * EventBus. The constructor registers for events, and unregister must be called to stop them. show
 * checks both a per-instance flag and HiEmojiBubbleStore, then posts the tooltip build to the
 * view's queue and keeps the tooltip in tip so onDismissGuide can hide it.
 */
package com.ss.android.ugc.aweme.emoji.hiemoji;

import android.app.Activity;
import android.view.View;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.tooltip.DmtTooltip;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import kotlin.Metadata;

import org.greenrobot.eventbus.Subscribe;

@Metadata
public final class HiEmojiGuide {
    public static ChangeQuickRedirect quickRedirect;
    public DmtTooltip tip;
    public boolean guideShown;

    public HiEmojiGuide() {
        EventBusUtils.registerSafely(this);
    }

    public final void unregister() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6101).isSupported) {
            return;
        }
        EventBusUtils.unregisterIfRegistered(this);
    }

    /**
     * Shows the hi-emoji bubble above the view, at most once per instance and once per install.
     */
    public final void show(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 6100).isSupported || this.guideShown) {
            return;
        }
        // Set before the store check, so a later call on this instance returns early even when the
        // store blocked the first one.
        this.guideShown = true;
        if (HiEmojiBubbleStore.INSTANCE.shouldShowBubble()) {
            // The flag is stored before the tooltip is built, so the bubble counts as shown even
            // if the posted runnable never draws it.
            HiEmojiBubbleStore.INSTANCE.setBubbleShown(true);
            view.post(new Runnable() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6098).isSupported) {
                        return;
                    }
                    Activity activity = ActivityUtils.getActivity(view);
                    DmtTooltip tooltip = new DmtTooltip.Builder(activity).setText(2131755795).setAutoDismiss(true).setOutsideTouchable(false).setDuration(3000L).build();
                    int[] iArr = new int[2];
                    // Example: a view at screen y 500 with height 100, where 14dp is 28px, gives
                    // an anchor y of 500 - 100 - 28 = 372.
                    view.getLocationOnScreen(iArr);
                    // anchor above the view, lifted by 14dp
                    tooltip.show(view, 48, iArr[0], (iArr[1] - view.getHeight()) - ((int) UIUtils2.dip2Px(view.getContext(), 14.0f)), UIUtils2.dip2Px(view.getContext(), 30.0f));
                    HiEmojiGuide.this.tip = tooltip;
                }
            });
        }
    }

    @Subscribe
    public final void onDismissGuide(HiEmojiKt hiEmojiKt) {
        if (PatchProxy.proxy(new Object[]{hiEmojiKt}, this, quickRedirect, false, 6099).isSupported) {
            return;
        }
        DmtTooltip tooltip = this.tip;
        // tip stays null until the posted runnable has run, so an event arriving earlier hides
        // nothing.
        if (tooltip != null && tooltip.isShowing()) {
            DmtTooltip currentTip = this.tip;
            if (currentTip != null) {
                currentTip.hide();
            }
        }
    }
}
