/*
 * Supplies the column count for EmojiTitleAdapter's grid as a zero-argument Kotlin function. The
 * adapter wraps it in a lazy value, so the count is computed once, on first use, and then reused.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class TitleColumnProvider extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final boolean compact;

    public TitleColumnProvider(boolean z) {
        super(0);
        this.compact = z;
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(computeColumnCount());
    }

    public final int computeColumnCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6010);
        // A supported PatchProxy result replaces the count. Otherwise
        // EmojiColumnsHelper.columnsFor decides from the compact flag captured at construction.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : EmojiColumnsHelper.columnsFor(this.compact);
    }
}
