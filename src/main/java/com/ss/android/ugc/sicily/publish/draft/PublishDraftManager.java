/*
 * Entry point for draft operations, reached through the singleton instance. Reads go straight to
 * the DraftStorage singleton. Deletion updates storage and cache and then posts a removal notice
 * to the main thread. Flag changes save on the draft executor and notify from the main thread.
 * Publishing builds an upload task and reports back through success and error handlers that share
 * one dialog holder. The converter and the dispatcher are static lazy values, so every caller
 * shares one of each.
 */
package com.ss.android.ugc.sicily.publish.draft;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.MainThreadUtils;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.sicily.publish.R;
import com.ss.android.ugc.sicily.publish.data.DraftExecutors;
import com.ss.android.ugc.sicily.publish.view.LoadingDialog;
import com.ss.android.ugc.sicily.publish.view.SimpleProgressDialog;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;
import com.ss.android.ugc.sicily.publishapi.data.PublishListener;
import com.ss.android.ugc.sicily.publishapi.ui.PublishObserver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.Ref;

@Metadata
public final class PublishDraftManager implements DraftRepository {

    @Override
    public void setLoading(boolean flag) {
    }

    @Override
    public DraftConverter getConverter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55504);
        // Built by StoreFactory on first access; later calls return the same DraftConverterImpl.
        return (DraftConverter) (result.isSupported ? result.result : store.getValue());
    }

    @Override
    public int getDraftStatus(PublishDraft draft) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{draft}, this, changeQuickRedirect, false, 55496);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return DraftStorage.getInstance().getDraftStatus(draft);
    }

    @Override
    public PublishDraft loadDraft(String persistId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{persistId}, this, changeQuickRedirect, false, 55501);
        if (result.isSupported) {
            return (PublishDraft) result.result;
        }
        return DraftStorage.getInstance().loadDraft(persistId);
    }

    @Override
    public void deleteDraft(final PublishDraft draft, String imagePath) {
        if (PatchProxy.proxy(new Object[]{draft, imagePath}, this, changeQuickRedirect, false, 55492).isSupported) {
            return;
        }
        // The draft must be non-null. It is marked deleted before any storage call, so it is
        // already marked when observers hear of it.
        draft.deleted = true;
        // A null imagePath removes the whole draft; otherwise removal goes through
        // removeDraftByPath with that path.
        if (imagePath == null) {
            DraftStorage.getInstance().removeDraft(draft);
        } else {
            DraftStorage.getInstance().removeDraftByPath(draft, imagePath);
        }
        DraftStorage.getInstance().getDraftCache().remove(draft);
        // Observers learn of the removal only after storage and cache are updated.
        // DispatchDeleteTask calls the dispatcher, which posts again, so each listener runs after
        // two main-thread hops.
        MainThreadUtils.mainHandler.post(new MainThreadRunnable(new DispatchDeleteTask(draft)));
    }

    @Override
    public void setDraftFlag(PublishDraft draft, boolean flag) {
        if (PatchProxy.proxy(new Object[]{draft, new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 55503).isSupported) {
            return;
        }
        // Returns at once. When the save succeeds and flag is true, observers later get
        // onSelectedChanged with false from the main thread.
        DraftExecutors.INSTANCE.getExecutor().execute(new SaveDraftTask(draft, flag));
    }

    @Override
    public void publishDraft(Activity activity,
                             DraftSaveRequest request,
                             PublishListener listener) {
        if (PatchProxy.proxy(new Object[]{activity, request, listener}, this, changeQuickRedirect, false, 55499).isSupported) {
            return;
        }
        // One holder shared by both handlers, so whichever runs closes the same dialog; it stays
        // null when no dialog was shown.
        final Ref.ObjectRef<LoadingDialog> dialogRef = new Ref.ObjectRef<LoadingDialog>();
        dialogRef.element = null;
        // show progress dialog
        if (activity != null
                && !activity.isFinishing()
                && Thread.currentThread().equals(Looper.getMainLooper().getThread())
        ) {
            String msg = AppInfo2.instance.getContext().getResources().getString(R.string.draft_saving);
            dialogRef.element = SimpleProgressDialog.showMessageDialog(activity, msg);
        }
        // The request must be non-null. Its fields configure the upload task, and subscribe sends
        // completion to PublishSuccessAction and any error to PublishErrorHandler.
        PublishHolder.getPublishService()
                .getUploadData()
                .createTaskBuilder(request.draftData)
                .withOption(request.dirty)
                .withConfig(request.publishStore)
                .withDraftOption(request.saveMode)
                .withEditor(request.nleEditor)
                .build()
                .subscribe(new PublishSuccessAction(dialogRef, listener), new PublishErrorHandler(dialogRef, listener));
    }

    @Override
    public PublishObserver getPublishConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55495);
        return (PublishObserver) (result.isSupported ? result.result : dispatcher.getValue());
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Lazy dispatcher = LazyKt.lazy(DispatcherFactory.INSTANCE);
    public static final Lazy store = LazyKt.lazy(StoreFactory.INSTANCE);

    public static final PublishDraftManager instance = new PublishDraftManager();
}
