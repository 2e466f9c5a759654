/*
 * Supplies the icon view of a chat card by searching a captured root view.
 * GroupMuteGuideViewHolder wraps it in Kotlin's lazy, so the click listener set on each bind lands
 * on the same cached instance.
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
public final class ClickIconLazy extends Lambda<ImageView> implements Function0<ImageView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root view captured at construction; the lookup searches its subtree.
     */
    public final /* synthetic */ View $this_lazyClear;

    @Override // kotlin.jvm.functions.Function0
    public final ImageView invoke() {
        // When the proxy reports the call as supported, its result replaces the lookup.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15307);
        if (result.isSupported) {
            return (ImageView) result.result;
        }
        return (ImageView) this.$this_lazyClear.findViewById(R.id.icon_view);
    }

    public ClickIconLazy(View return_view) {
        super(0);
        this.$this_lazyClear = return_view;
    }
}
