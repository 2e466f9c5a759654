/*
 * Despite its name, calls save with the restore params on every handler in the context's handler
 * list. finishRestore attaches it with doOnSuccess, so it runs only after all stage checks have
 * passed, on the worker thread and before the switch to the main thread.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class ListenerNotifier<T> implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RestoreContext restoreContext;

    @Override
    public void accept(Object o1) {
        accept((DraftRestoreResult) o1);
    }

    public final void accept(DraftRestoreResult draftRestoreResult) {
        if (!PatchProxy.proxy(new Object[]{draftRestoreResult}, this, changeQuickRedirect, false, 55831).isSupported) {
            for (HandlerWrapper handler : this.restoreContext.handlers) {
                ((DraftHandler) handler.handler).save(this.restoreContext.params);
            }
        }
    }

    public ListenerNotifier(RestoreContext restoreContext) {
        this.restoreContext = restoreContext;
    }
}
