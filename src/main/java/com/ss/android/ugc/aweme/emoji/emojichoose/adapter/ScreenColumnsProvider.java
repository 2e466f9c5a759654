/*
 * Lazy initializer behind EmojiColumnsHelper.screenColumns: it returns the helper's default column
 * count, so the measurement runs once and is then cached.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ScreenColumnsProvider extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ScreenColumnsProvider INSTANCE = new ScreenColumnsProvider();

    @Override
    public Object invoke() {
        return computeColumns();
    }

    public final int computeColumns() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5952);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The result follows the status check at first use. Whichever of the two formulas applies
        // then is fixed for as long as the Lazy holds its value.
        return EmojiColumnsHelper.columnsOf(EmojiColumnsHelper.instance);
    }

    public ScreenColumnsProvider() {
        super(0);
    }
}
