package com.ss.android.ugc.aweme.notification.cache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped block when the emitted value arrives.
 */
@Metadata
public final class NoticeCache$CompletionConsumer<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function0 block;

    public final void onComplete(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 34873).isSupported) {
            // The emitted string is ignored. Only the block's side effects matter.
            this.block.invoke();
        }
    }

    public NoticeCache$CompletionConsumer(Function0 block) {
        this.block = block;
    }

    @Override
    public void accept(Object obj) {
        onComplete((String) obj);
    }
}
