/*
 * A RecyclerView whose fling multiplies horizontal velocity by a settable factor and leaves
 * vertical velocity unchanged.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.videoedit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class MVRecycleView extends RecyclerView {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Starts at 0, so until setflingScale is called every horizontal fling is passed on with zero
     * velocity.
     */
    public double flingScale;

    public MVRecycleView(Context context) {
        super(context);
    }

    public void setflingScale(double d) {
        this.flingScale = d;
    }

    @Override
    public boolean fling(int i, int i2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, quickRedirect, false, 37307);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The product is truncated toward zero: scale 0.5 with velocity -3001 gives -1500.
        return super.fling((int) (this.flingScale * ((double) i)), i2);
    }

    public MVRecycleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MVRecycleView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
