/*
 * Builds the layout parameters for one share item: wrap content in both directions, with a 4 dp
 * margin on the left, top and right and none at the bottom. One shared instance serves as the
 * zero-argument function that lazy holders call.
 */
package com.ss.android.ugc.sicily.share.impl.contact;

import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemParamsProvider extends Lambda<LinearLayout.LayoutParams> implements Function0<LinearLayout.LayoutParams> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ItemParamsProvider INSTANCE = new ItemParamsProvider();

    public ItemParamsProvider() {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
    }

    @Override
    public final LinearLayout.LayoutParams invoke() {
        // When PatchProxy reports support, its result is returned and no parameters are built
        // here.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67026);
        if (proxy.isSupported) {
            return (LinearLayout.LayoutParams) proxy.result;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        int margin = ViewUtilsKt.dpToPx(4);
        // setMargins takes left, top, right, bottom, so items are spaced around and above but not
        // below.
        layoutParams.setMargins(margin, margin, margin, 0);
        return layoutParams;
    }
}
