/*
 * Supplies the card's subtitle text view by searching a captured root view.
 * GroupMuteGuideViewHolder wraps it in Kotlin's lazy, so the search runs only on first access, and
 * bindHint writes the hint into the cached view.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SubtitleTextLazy extends Lambda<DmtTextView> implements Function0<DmtTextView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root view whose subtree the lookup searches.
     */
    public final /* synthetic */ View $this_lazyNone;

    @Override // kotlin.jvm.functions.Function0
    public final DmtTextView invoke() {
        // When the proxy reports the call as supported, its result replaces the lookup.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15314);
        if (result.isSupported) {
            return (DmtTextView) result.result;
        }
        return (DmtTextView) this.$this_lazyNone.findViewById(R.id.card_subtitle);
    }

    public SubtitleTextLazy(View return_view) {
        super(0);
        this.$this_lazyNone = return_view;
    }
}
