/*
 * Identity map for the restore chain: it returns the result it is given unless PatchProxy supplies
 * another. As a chain stage it is followed by its own cancel and result check from chainOnSuccess
 * in finishRestore, and INSTANCE is the single shared object.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class PassThroughFunction<T, R> implements io.reactivex.functions.Function {
    public static final PassThroughFunction INSTANCE = new PassThroughFunction<>();
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Object apply(Object o1) {
        return apply((DraftRestoreResult) o1);
    }

    public final DraftRestoreResult apply(DraftRestoreResult draftRestoreResult) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{draftRestoreResult}, this, changeQuickRedirect, false, 55830);
        return result.isSupported ? (DraftRestoreResult) result.result : draftRestoreResult;
    }
}
