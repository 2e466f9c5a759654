/*
 * Converts 4 dp to whole pixels using the given view's context. The online-user holder wraps it in
 * a lazy value and uses the result as padding around its status icon.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.holder;

import android.view.View;

import com.bytedance.common.utility.UIUtils2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AvatarSizeProvider extends Lambda implements Function0 {
    public final View view;

    public final int computeValue() {
        return (int) UIUtils2.dip2Px(view.getContext(), 4.0f);
    }

    public AvatarSizeProvider(View view) {
        super(0);

        this.view = view;
    }

    @Override
    public Object invoke() {
        return computeValue();
    }
}
