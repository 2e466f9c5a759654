/*
 * Small view helpers: the drawable used as a notice placeholder, and turning a layout size into a
 * measure spec.
 */
package com.ss.android.ugc.sicily.message.notice2;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.message.R;

import kotlin.Metadata;

@Metadata
public final class NoticeViewUtilsKt {
    public static ChangeQuickRedirect redirect;

    public static final int getPlaceholderResId() {
        return R.drawable.notice_placeholder;
    }

    /**
     * Example: 120 becomes an EXACTLY spec of size 120, while -2 becomes an UNSPECIFIED spec,
     * whose size puts no limit on the view.
     */
    public static final int toExactMeasureSpec(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, null, redirect, true, 54002);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // WRAP_CONTENT (-2) 时不限制大小，其余按精确尺寸
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(i), i != -2 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED);
    }
}
