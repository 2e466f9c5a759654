/*
 * End action of RedPacketAnimator.animateScaleDown. After the source panel has shrunk, it clears
 * that panel and grows the target panel from its preset 0.2 scale back to full size over 150 ms.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.helper;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ScaleInRunnable implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    public final SimplePanelInfo sourceInfo;
    public final SimplePanelInfo targetInfo;

    public ScaleInRunnable(SimplePanelInfo simplePanelInfo, SimplePanelInfo simplePanelInfo2) {
        this.sourceInfo = simplePanelInfo;
        this.targetInfo = simplePanelInfo2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 25763).isSupported) {
            return;
        }
        this.sourceInfo.panel.clearContainer();
        // The target becomes visible before its grow starts, so it is drawn from 0.2 upward rather
        // than appearing at full size.
        this.targetInfo.panelLayout.setVisibility(View.VISIBLE);
        this.targetInfo.panelLayout.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).start();
    }
}
