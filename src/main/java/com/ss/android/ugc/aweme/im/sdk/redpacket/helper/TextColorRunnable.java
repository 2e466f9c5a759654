/*
 * End action of RedPacketAnimator.animateSwitchIndicator. After the indicator has finished
 * sliding, it recolours two texts using colour resources from the context it was given.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.helper;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;

@Metadata
public final class TextColorRunnable implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    public final Context context;
    public final DmtTextView firstText;
    public final DmtTextView secondText;

    public TextColorRunnable(DmtTextView dmtTextView, Context context, DmtTextView dmtTextView2) {
        this.firstText = dmtTextView;
        this.context = context;
        this.secondText = dmtTextView2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 25770).isSupported) {
            return;
        }
        // Each run applies the same fixed pair of colour resources, first to firstText and then to
        // secondText, whichever side the indicator ended on.
        this.firstText.setTextColor(this.context.getResources().getColor(R.color.red_packet_first_text));
        this.secondText.setTextColor(this.context.getResources().getColor(R.color.red_packet_second_text));
    }
}
