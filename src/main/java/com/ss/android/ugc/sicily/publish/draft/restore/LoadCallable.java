/*
 * Loads an edit session's draft for checkPublishable. It asks each handler listed for the creation
 * model to create a result from the edit params and keeps the one with the highest priority,
 * running as a Callable on the io scheduler. A throwing handler stops the loop and becomes a -600
 * result that carries a toast text.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.R;
import com.ss.android.ugc.sicily.publish.data.CreationModel;

import java.util.concurrent.Callable;

public final class LoadCallable<V> implements Callable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CreationModel creationModel;
    public final DraftRestoreOnEditParams editParams;

    @Override
    public Object call() {
        return loadDraft();
    }

    public final DraftRestoreResult loadDraft() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55833);
        if (result.isSupported) {
            return (DraftRestoreResult) result.result;
        }
        Iterable handlers = HandlerRegistry.INSTANCE.listFromEntry(this.creationModel);
        DraftRestoreResult best = DraftRestoreResult.Companion.getContinueResult();
        for (HandlerWrapper handler : (Iterable<HandlerWrapper>) handlers) {
            try {
                DraftRestoreResult candidate = ((FetchHandler) handler.handler).create(this.editParams);
                // The comparison is strictly greater, so on equal priority the earlier result
                // stays; for example, priorities 2, 5, 5 keep the first 5.
                if (candidate.priority > best.priority) {
                    best = candidate;
                }
            } catch (Throwable th) {
                Context context = this.editParams.context.get();
                // A disk-full check on the exception message picks the toast text; with no live
                // context the text is null and checkPublishable shows no toast.
                String message = context != null ? context.getString(DiskFullException.isDiskFull(th.getMessage()) ? R.string.draft_disk_full : R.string.draft_load_failed) : null;
                best = new DraftRestoreResult(-600, message, 5, false, null, th.getMessage(), 16, null);
                // The first failing handler ends the check.
                break;
            }
        }
        return best;
    }

    public LoadCallable(CreationModel creationModel, DraftRestoreOnEditParams draftRestoreOnEditParams) {
        this.creationModel = creationModel;
        this.editParams = draftRestoreOnEditParams;
    }
}
