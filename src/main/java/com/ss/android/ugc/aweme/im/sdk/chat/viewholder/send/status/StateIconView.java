/*
 * Status icon that draws its resource as the view background. When checkEnabled is set, it is
 * visible only for the fail icon from SendStatusManager2.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.send.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.DmIconView;

import kotlin.Metadata;

@Metadata
public final class StateIconView extends DmIconView {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Fixed per instance at construction from LeftStatusExperiment; it is true when the left
     * status is not shown.
     */
    public final boolean checkEnabled = !LeftStatusExperiment.INSTANCE.shouldShowLeftStatus();

    public final void setRes(Integer num) {
        if (PatchProxy.proxy(new Object[]{num}, this, changeRedirect, false, 16205).isSupported) {
            return;
        }
        // Null hides the icon and leaves its background unchanged.
        if (num == null) {
            setVisibility(View.GONE);
            return;
        }
        // With the check enabled only the fail icon is shown
        setVisibility((!this.checkEnabled || num.intValue() == SendStatusManager2.Companion.getFailIconRes()) ? View.VISIBLE : View.GONE);
        setBackgroundResource(num.intValue());
    }

    /**
     * Image resources are routed to the background, so setImageResource draws the same way as
     * setRes.
     */
    @Override
    public void setImageResource(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeRedirect, false, 16203).isSupported) {
            setBackgroundResource(i);
        }
    }

    @Override
    public void setVisibility(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeRedirect, false, 16206).isSupported) {
            super.setVisibility(i);
        }
    }

    public StateIconView(Context context) {
        super(context);
    }

    public StateIconView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public StateIconView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
