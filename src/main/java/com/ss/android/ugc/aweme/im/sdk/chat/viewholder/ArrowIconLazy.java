/*
 * Supplies the arrow icon of a chat card by searching a captured root view for it.
 * GroupMuteGuideViewHolder wraps it in Kotlin's lazy, so the search runs once on first access and
 * later reads return the cached view.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ArrowIconLazy extends Lambda<ImageView> implements Function0<ImageView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root view captured at construction; every lookup searches its subtree.
     */
    public final /* synthetic */ View $this_lazyArrow;

    @Override // kotlin.jvm.functions.Function0
    public final ImageView invoke() {
        // When the proxy reports the call as supported, its result replaces the view lookup below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15315);
        if (result.isSupported) {
            return (ImageView) result.result;
        }
        return (ImageView) this.$this_lazyArrow.findViewById(R.id.arrow_icon);
    }

    public ArrowIconLazy(View return_view) {
        super(0);
        this.$this_lazyArrow = return_view;
    }
}
