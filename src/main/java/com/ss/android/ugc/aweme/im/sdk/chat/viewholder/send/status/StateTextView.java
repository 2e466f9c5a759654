/*
 * Status text view whose visibility changes can be switched off by a LeftStatusExperiment flag
 * read at construction.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.send.status;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;

import kotlin.Metadata;

@Metadata
public final class StateTextView extends DmtTextView {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * True unless the alternate layout is active. While true, every setVisibility call is ignored,
     * so the view keeps the visibility it was inflated with.
     */
    public final boolean hideAlways = !LeftStatusExperiment.INSTANCE.isAlternateLayout();

    @Override
    public void setVisibility(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeRedirect, false, 16209).isSupported && !this.hideAlways) {
            super.setVisibility(i);
        }
    }

    public StateTextView(Context context) {
        super(context);
    }

    public StateTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public StateTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
