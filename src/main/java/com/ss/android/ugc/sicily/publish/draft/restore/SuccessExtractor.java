/*
 * Maps a draft load result to the boolean that checkPublishable emits, which is its canContinue
 * flag, so the result code is not consulted here. It runs after the toast callback and only on
 * success, while errors pass it by. SUCCESS is the single shared instance.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class SuccessExtractor<T, R> implements io.reactivex.functions.Function {
    public static final SuccessExtractor SUCCESS = new SuccessExtractor<>();
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Object apply(Object o1) {
        return apply((DraftRestoreResult) o1);
    }

    public final Boolean apply(DraftRestoreResult draftRestoreResult) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{draftRestoreResult}, this, changeQuickRedirect, false, 55835);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return draftRestoreResult.canContinue;
    }
}
