/*
 * Listens to a nested linear layout's scroll and sets the given view group's alpha to offset
 * divided by range, so the group is transparent at offset 0 and fully opaque once offset equals
 * range.
 */
package com.ss.android.ugc.sicily.combinepage.impl.bullet;

import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.ui.nested.SimpleNestedLinearLayout;

import kotlin.Metadata;

@Metadata
public final class AlphaScrollListener implements SimpleNestedLinearLayout.OnScrollListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final ViewGroup group;

    // Fades the title container in proportion to the scroll progress.
    @Override
    public void onScrollChanged(int offset, int range) {
        // When PatchProxy reports a supported redirect under id 46955, the method returns without
        // touching the alpha.
        if (PatchProxy.proxy(new Object[]{new Integer(offset), new Integer(range)}, this, changeQuickRedirect, false, 46955).isSupported) {
            return;
        }
        // Converting to float avoids integer truncation: offset 30 with range 120 gives alpha
        // 0.25, where int division would give 0.
        this.group.setAlpha((((float) offset) * 1.0f) / ((float) range));
    }

    public AlphaScrollListener(ViewGroup viewGroup) {
        this.group = viewGroup;
    }
}
