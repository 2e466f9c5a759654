/*
 * Pie chart for the share of readers of a sent message. It is shown with the given ratio only when
 * a ratio is supplied and ratioEnabled is false.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.send.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.view.CirclePieChartView;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class StateCirclePieChartView extends CirclePieChartView {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Fixed per instance at construction from LeftStatusExperiment; it is true when the left
     * status is not shown.
     */
    public final boolean ratioEnabled = !LeftStatusExperiment.INSTANCE.shouldShowLeftStatus();

    public final void setRatio(Float f) {
        if (PatchProxy.proxy(new Object[]{f}, this, changeRedirect, false, 16199).isSupported) {
            return;
        }
        // A null ratio hides the chart. While ratioEnabled is true, the chart stays GONE for every
        // value, so progress is set only when the flag is false.
        if (this.ratioEnabled || f == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        setProgress(f);
    }

    public StateCirclePieChartView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public StateCirclePieChartView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        // Mask bit 2 replaces attributeSet with null and bit 4 sets the style to 0; the
        // one-argument constructor passes 6 and the two-argument one passes 4.
        this(context, (i2 & 2) != 0 ? (AttributeSet) null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public StateCirclePieChartView(Context context) {
        this(context, null, 0, 6, null);
    }

    public StateCirclePieChartView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }
}
