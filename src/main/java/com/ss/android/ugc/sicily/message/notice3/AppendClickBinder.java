/*
 * Installs a debounced click listener on a view, so that a click asks the holder for an APPEND
 * load. NoticeActionsKt.bindActions passes the shared INSTANCE as the create action for the append
 * footer.
 */
package com.ss.android.ugc.sicily.message.notice3;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.item.ItemHolder;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AppendClickBinder extends Lambda implements Function2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final AppendClickBinder INSTANCE = new AppendClickBinder();

    public AppendClickBinder() {
        super(2);
    }

    public final void invoke(View view, ItemHolder<?> itemHolder) {
        if (PatchProxy.proxy(new Object[]{view, itemHolder}, this, changeQuickRedirect, false, 54104).isSupported) {
            return;
        }
        // Each call makes a new AppendClickListener that captures this holder. Mask 1 leaves the
        // first argument (the null) at its Kotlin default.
        ViewClickKt.setDebouncedClickListener$default(view, null, new AppendClickListener(itemHolder), 1, null);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((View) obj, (ItemHolder<?>) obj2);
        return Unit.INSTANCE;
    }
}
