/*
 * Lazy initializer behind EmojiColumnsHelper.fixedColumns: it measures how many 60dp items fit the
 * screen, using 16dp side margins and 16dp spacing.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FixedColumnsProvider extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FixedColumnsProvider INSTANCE = new FixedColumnsProvider();

    @Override
    public Object invoke() {
        // Boxes the int, because Function0.invoke() must return an Object for the Lazy to store.
        return computeColumns();
    }

    public final int computeColumns() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5951);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // At density 3 on a 1080px screen: (1080 - 96 + 48) / 228 = 4.5, which floors to 4
        // columns.
        return EmojiColumnsHelper.columnsByWidthOf(EmojiColumnsHelper.instance, 60.0f, 16.0f, 16.0f);
    }

    public FixedColumnsProvider() {
        super(0);
    }
}
