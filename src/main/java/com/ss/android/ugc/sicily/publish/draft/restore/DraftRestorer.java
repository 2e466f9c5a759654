/*
 * Restores a saved publish draft, and checks whether an edit session can be published, as RxJava
 * chains that work on the io scheduler and report on the main thread. restore builds a
 * RestoreContext with params, handler lists, a cancel flag and a progress dialog. It returns a
 * Completable that runs a first pass over the draft's handlers, then a download pass over the
 * handlers that asked for one, checking the cancel flag and the result after every stage. Step
 * outcomes are timed, recorded in the context and merged by priority, and failures travel as
 * DraftRestoreException into a final toast. checkPublishable runs LoadCallable and maps its result
 * to a boolean.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import android.app.ProgressDialog;
import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.DraftDirectory;
import com.ss.android.ugc.sicily.publish.data.DraftMetadata;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.data.PublishExecutor;
import com.ss.android.ugc.sicily.publish.draft.progress.ProgressDialogHelper;
import com.ss.android.ugc.sicily.publish.utils.CustomToast;
import com.ss.android.ugc.sicily.publish.R;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Ref;

public final class DraftRestorer implements PublishExecutor {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each restore call sets this to the context of its own restore, so a second call replaces it
     * while the first chain keeps its own reference.
     */
    public RestoreContext restoreState;

    /**
     * These static bridges let the anonymous RxJava callbacks below reach the private methods;
     * each one returns the patched result when PatchProxy reports one.
     */
    public static final DraftRestoreResult access$runSteps(DraftRestorer draftRestorer, RestoreContext restoreContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{draftRestorer, restoreContext}, null, changeQuickRedirect, true, 55848);
        if (result.isSupported) {
            return (DraftRestoreResult) result.result;
        }
        return draftRestorer.runSteps(restoreContext);
    }

    public static final DraftRestoreResult access$runRemainingSteps(DraftRestorer draftRestorer, RestoreContext restoreContext, DraftRestoreResult draftRestoreResult) throws DraftRestoreException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{draftRestorer, restoreContext, draftRestoreResult}, null, changeQuickRedirect, true, 55853);
        if (result.isSupported) {
            return (DraftRestoreResult) result.result;
        }
        return draftRestorer.runRemainingSteps(restoreContext, draftRestoreResult);
    }

    public static final void access$logEvent(DraftRestorer draftRestorer, int i, String str, String str2) {
        // Only a patch hook; nothing is reported here.
        if (PatchProxy.proxy(new Object[]{draftRestorer, new Integer(i), str, str2}, null, changeQuickRedirect, true, 55855).isSupported) {
            return;
        }
    }

    public static final void access$notifyListeners(DraftRestorer draftRestorer, RestoreContext restoreContext, Throwable th, DraftRestoreResult draftRestoreResult) {
        if (!PatchProxy.proxy(new Object[]{draftRestorer, restoreContext, th, draftRestoreResult}, null, changeQuickRedirect, true, 55842).isSupported) {
            draftRestorer.notifyListeners(restoreContext, th, draftRestoreResult);
        }
    }

    public static final void access$checkStepResult(DraftRestorer draftRestorer, RestoreContext restoreContext, DraftRestoreResult draftRestoreResult) {
        if (!PatchProxy.proxy(new Object[]{draftRestorer, restoreContext, draftRestoreResult}, null, changeQuickRedirect, true, 55846).isSupported) {
            draftRestorer.checkStepResult(restoreContext, draftRestoreResult);
        }
    }

    @Override
    public io.reactivex.Single<Boolean> checkPublishable(CreationModel creationModel, Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{creationModel, context}, this, changeQuickRedirect, false, 55843);
        if (result.isSupported) {
            return (io.reactivex.Single) result.result;
        }
        // The context is held weakly so the background load does not keep a closed screen alive,
        // and the callback below checks get() for null before using it.
        WeakReference weakReference = new WeakReference(context);
        DraftDirectory createFile = DraftDirectory.factory.fromEditContext(creationModel);
        DraftRestoreOnEditParams draftRestoreOnEditParams = new DraftRestoreOnEditParams(creationModel, createFile, weakReference);
        // The handlers run on the io scheduler, while the callback and the boolean map run on the
        // main thread, where toasts can be shown. The toast and the logging sit in doOnEvent, so
        // they also run for errors, before the error reaches the subscriber.
        return io.reactivex.Single.fromCallable(new LoadCallable(creationModel, draftRestoreOnEditParams)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnEvent(new io.reactivex.functions.BiConsumer<DraftRestoreResult, Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void accept(DraftRestoreResult draftRestoreResult, Throwable th) {
                if (PatchProxy.proxy(new Object[]{draftRestoreResult, th}, this, changeQuickRedirect, false, 55834).isSupported) {
                    return;
                }
                if (th != null) {
                    th.printStackTrace();
                }
                // A DraftRestoreException carries its own result, which takes the place of the
                // null result that comes with an error, so it is logged and toasted like a
                // returned result.
                if (th instanceof DraftRestoreException) {
                    draftRestoreResult = ((DraftRestoreException) th).getDraftRestoreResult();
                }
                Context currentContext = draftRestoreOnEditParams.context.get();
                // If the screen is gone, nothing is logged or shown.
                if (currentContext != null) {
                    String message;
                    if (draftRestoreResult != null) {
                        // Code 0 is logged as success; any other code is logged with its code and
                        // message, for example code=-600 together with the handler's exception
                        // text.
                        if (draftRestoreResult.resultCode == 0) {
                            DraftRestorer draftRestorer = DraftRestorer.this;
                            String creationId = draftRestoreOnEditParams.model.getEditContextModel().getCreationId();
                            DraftRestorer.access$logEvent(draftRestorer, 0, creationId == null ? "" : creationId, "success");
                        } else {
                            DraftRestorer draftRestorer = DraftRestorer.this;
                            String creationId = draftRestoreOnEditParams.model.getEditContextModel().getCreationId();
                            DraftRestorer.access$logEvent(draftRestorer, -1, creationId == null ? "" : creationId, "code=" + draftRestoreResult.resultCode + ",msg=" + draftRestoreResult.errorMsg);
                        }
                        message = draftRestoreResult.toastString;
                    } else {
                        if (th == null) {
                            return;
                        }
                        // Any other error is logged with code -1000 and shown with the generic
                        // load-failure text.
                        DraftRestorer draftRestorer = DraftRestorer.this;
                        String creationId = draftRestoreOnEditParams.model.getEditContextModel().getCreationId();
                        DraftRestorer.access$logEvent(draftRestorer, -1, creationId == null ? "" : creationId, "code=-1000,msg=" + th.getMessage());
                        message = currentContext.getString(R.string.draft_load_failed);
                    }
                    // A result without toast text shows nothing, including the -600 result built
                    // when no context was alive.
                    if (message != null) {
                        CustomToast.makeText(currentContext, message).show();
                    }
                }
            }
        }).map(SuccessExtractor.SUCCESS);
    }

    @Override
    public io.reactivex.Completable restore(PublishDraft publishDraft, Context context, int i, long j, DraftMetadata draftMetadata) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{publishDraft, context, new Integer(i), new Long(j), draftMetadata}, this, changeQuickRedirect, false, 55851);
        if (result.isSupported) {
            return (io.reactivex.Completable) result.result;
        }
        // buildRestoreState runs right away on the calling thread, so the progress dialog appears
        // when restore is called. The restore work itself only starts when the returned
        // Completable is subscribed.
        this.restoreState = buildRestoreState(publishDraft, new WeakReference<Context>(context), i, j, draftMetadata);
        return finishRestore(this.restoreState, draftMetadata);
    }

    private final RestoreContext buildRestoreState(PublishDraft publishDraft, WeakReference<Context> weakReference, int i, long j, DraftMetadata draftMetadata) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{publishDraft, weakReference, new Integer(i), new Long(j), draftMetadata}, this, changeQuickRedirect, false, 55841);
        if (result.isSupported) {
            return (RestoreContext) result.result;
        }
        DraftDirectory createFile = DraftDirectory.factory.fromPublishModel(publishDraft);
        DraftRestoreParams draftRestoreParams = new DraftRestoreParams(publishDraft, createFile, weakReference, i, j, new HashMap());
        ArrayList<HandlerWrapper<DraftHandler>> handlers = new ArrayList<>();
        ArrayList<HandlerWrapper<DraftHandler>> pendingTasks = new ArrayList<>();
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        Context context = weakReference.get();
        // The dialog's cancel action gets the same flag and list objects that are passed to the
        // RestoreContext below, so a cancel from the dialog is seen by the restore chain. Without
        // a live context no dialog is shown and the stored dialog is null.
        ProgressDialog showProgressDialog = context != null ? ProgressDialogHelper.INSTANCE.showProgressDialog(context, new DialogDismisser(atomicBoolean, pendingTasks)) : null;
        // With metadata the dialog is dismissed at once, so such a restore shows no progress.
        // finishRestore also skips toasts when metadata is set, and ProgressUpdater skips updates
        // when the context's listener is set.
        if (!(draftMetadata == null || showProgressDialog == null)) {
            showProgressDialog.dismiss();
        }
        return new RestoreContext(j, draftRestoreParams, handlers, pendingTasks, atomicBoolean, null, new HashMap(), new ArrayList(), showProgressDialog, draftMetadata);
    }

    /**
     * Returns false when the context has been collected, in which case runRemainingSteps fails
     * with -400 instead of trying the downloads.
     */
    private final boolean isNetworkAvailable(WeakReference<Context> weakReference) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{weakReference}, this, changeQuickRedirect, false, 55837);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        Context context = weakReference.get();
        return context != null ? com.bytedance.common.utility.m.b(context) : false;
    }

    private final void notifyListeners(RestoreContext restoreContext, Throwable th, DraftRestoreResult draftRestoreResult) {
        if (!PatchProxy.proxy(new Object[]{restoreContext, th, draftRestoreResult}, this, changeQuickRedirect, false, 55840).isSupported) {
            for (Object taskState : restoreContext.taskStates.values()) {
            }
        }
    }

    private final void logEvent(int i, String str, String str2) {
    }

    /**
     * First pass: runs prepare on each music handler of the draft in order, timed as phase 0. Each
     * result is checked, where a cancel or a fatal failure throws and stops the loop, and is then
     * merged into the running result by priority. For example, with a running priority of 2 and a
     * step priority of 4, the step result becomes the running result.
     */
    private final DraftRestoreResult runSteps(RestoreContext restoreContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{restoreContext}, this, changeQuickRedirect, false, 55847);
        if (result.isSupported) {
            return (DraftRestoreResult) result.result;
        }
        Ref.ObjectRef resultRef = new Ref.ObjectRef<>();
        resultRef.element = DraftRestoreResult.Companion.getContinueResult();
        List<HandlerWrapper<DraftHandler>> musicHandlers = HandlerRegistry.INSTANCE.musicHandlers(restoreContext.params.draft);
        for (HandlerWrapper<DraftHandler> wrapper : musicHandlers) {
            DraftRestoreResult stepResult = runTimedStep(restoreContext, wrapper, 0, new StepInvoker(wrapper, this, restoreContext, resultRef));
            // Result code 1: the step still has to be downloaded later.
            if (stepResult.resultCode == 1) {
                restoreContext.needToDownloadTask.add(wrapper);
            }
            checkStepResult(restoreContext, stepResult);
            resultRef.element = mergeResults((DraftRestoreResult) resultRef.element, stepResult);
        }
        // Only reached when every step has passed its check.
        restoreContext.setHandlers(musicHandlers);
        return (DraftRestoreResult) resultRef.element;
    }

    /**
     * Appends a check of the cancel flag and of the emitted result. Because checkStepResult throws
     * from inside doOnSuccess, RxJava turns the throw into an error signal, which skips the later
     * map stages and goes straight to the final doOnEvent.
     */
    private final io.reactivex.Single<DraftRestoreResult> chainOnSuccess(io.reactivex.Single<DraftRestoreResult> single, RestoreContext restoreContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{single, restoreContext}, this, changeQuickRedirect, false, 55852);
        if (result.isSupported) {
            return (io.reactivex.Single) result.result;
        }
        return single.doOnSuccess(new io.reactivex.functions.Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Object o1) {
                accept((DraftRestoreResult) o1);
            }

            public final void accept(DraftRestoreResult draftRestoreResult) {
                if (PatchProxy.proxy(new Object[]{draftRestoreResult}, this, changeQuickRedirect, false, 55821).isSupported) {
                    return;
                }
                DraftRestorer.access$checkStepResult(DraftRestorer.this, restoreContext, draftRestoreResult);
            }
        });
    }

    /**
     * A cancel outranks the result: if the flag is set, a non-continuable -500 result is thrown
     * whatever the step returned. Otherwise a result passes if its code is 0 or if it allows
     * continuing. For example, code 3 with canContinue false throws, while code 3 with canContinue
     * true passes.
     */
    private final void checkStepResult(RestoreContext restoreContext, DraftRestoreResult draftRestoreResult) {
        try {
            if (PatchProxy.proxy(new Object[]{restoreContext, draftRestoreResult}, this, changeQuickRedirect, false, 55850).isSupported) {
                return;
            }
            if (restoreContext.hasCanceled.get()) {
                DraftRestoreResult canceledResult = DraftRestoreResult.Companion.createResult(-500, false);
                throw new DraftRestoreException(canceledResult);
            }
            if (draftRestoreResult.resultCode != 0 && !draftRestoreResult.canContinue) {
                throw new DraftRestoreException(draftRestoreResult);
            }
        } catch (Throwable th) {
            // sneakyThrow lets the checked DraftRestoreException leave this method, which declares
            // none, and the catch rethrows the same object unchanged.
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds the restore chain in this order: seed value on io, first pass, check, download pass
     * if anything is queued, check, identity map, check, save on every handler, then a switch to
     * the main thread for cleanup and toasts. Each stage runs only after the previous stage has
     * emitted successfully.
     */
    private final io.reactivex.Completable finishRestore(RestoreContext restoreContext, DraftMetadata draftMetadata) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{restoreContext, draftMetadata}, this, changeQuickRedirect, false, 55844);
        if (result.isSupported) {
            return (io.reactivex.Completable) result.result;
        }
        // The seed value is ignored; the map runs runSteps on an io thread once the chain is
        // subscribed.
        io.reactivex.Single draft = io.reactivex.Single.just(DraftRestoreResult.Companion.getContinueResult()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new io.reactivex.functions.Function() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object apply(Object o1) {
                return apply((DraftRestoreResult) o1);
            }

            public final DraftRestoreResult apply(DraftRestoreResult draftRestoreResult) {
                PatchProxyResult stepResult = PatchProxy.proxy(new Object[]{draftRestoreResult}, this, changeQuickRedirect, false, 55828);
                if (stepResult.isSupported) {
                    return (DraftRestoreResult) stepResult.result;
                }
                return DraftRestorer.access$runSteps(DraftRestorer.this, restoreContext);
            }
        });
        draft = chainOnSuccess(draft, restoreContext).map(new io.reactivex.functions.Function() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object apply(Object o1) throws DraftRestoreException {
                return apply((DraftRestoreResult) o1);
            }

            public final DraftRestoreResult apply(DraftRestoreResult draftRestoreResult) throws DraftRestoreException {
                PatchProxyResult stepResult = PatchProxy.proxy(new Object[]{draftRestoreResult}, this, changeQuickRedirect, false, 55829);
                if (stepResult.isSupported) {
                    return (DraftRestoreResult) stepResult.result;
                }
                // The download pass is skipped when the first pass queued nothing, which also
                // keeps ProgressUpdater from dividing by a zero step count.
                return !restoreContext.needToDownloadTask.isEmpty() ? DraftRestorer.access$runRemainingSteps(DraftRestorer.this, restoreContext, draftRestoreResult) : draftRestoreResult;
            }
        });
        draft = chainOnSuccess(draft, restoreContext).map(PassThroughFunction.INSTANCE);
        // Saving happens in doOnSuccess before observeOn, so it runs on the worker thread and only
        // when all checks have passed.
        return chainOnSuccess(draft, restoreContext).doOnSuccess(new ListenerNotifier(restoreContext)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnEvent(new io.reactivex.functions.BiConsumer<DraftRestoreResult, Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void accept(DraftRestoreResult draftRestoreResult, Throwable th) {
                if (PatchProxy.proxy(new Object[]{draftRestoreResult, th}, this, changeQuickRedirect, false, 55832).isSupported) {
                    return;
                }
                // This callback runs on success and on error alike, so the dialog is dismissed
                // whether the chain succeeded or failed.
                DraftRestorer.access$notifyListeners(DraftRestorer.this, restoreContext, th, draftRestoreResult);
                ProgressDialog dialog = restoreContext.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                DraftMetadata listener = restoreContext.listener;
                Context context = restoreContext.params.context.get();
                if (context != null) {
                    String message;
                    if (th != null) {
                        // Only a DraftRestoreException carries toast text; any other error ends
                        // here without a toast.
                        if (!(th instanceof DraftRestoreException)) {
                            return;
                        }
                        message = ((DraftRestoreException) th).getDraftRestoreResult().toastString;
                    } else {
                        if (draftRestoreResult == null) {
                            return;
                        }
                        message = draftRestoreResult.toastString;
                    }
                    // Toasts are shown only for restores started without metadata.
                    if (message != null && draftMetadata == null) {
                        CustomToast.makeText(context, message).show();
                    }
                }
            }
        }).toCompletable();
    }

    /**
     * Second pass over the queued handlers, which first needs a live context and a positive
     * network check. Each handler runs prepareWithProgress as phase 1 with a progress callback,
     * and if that returns the continue result, plain prepare runs as phase 2. After each handler
     * the overall progress is pushed, and the result is checked, merged and dropped from the
     * queue.
     */
    private final DraftRestoreResult runRemainingSteps(RestoreContext restoreContext, DraftRestoreResult draftRestoreResult) throws DraftRestoreException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{restoreContext, draftRestoreResult}, this, changeQuickRedirect, false, 55849);
        if (result.isSupported) {
            return (DraftRestoreResult) result.result;
        }
        if (isNetworkAvailable(restoreContext.params.context)) {
            ListIterator<HandlerWrapper<DraftHandler>> iterator = restoreContext.needToDownloadTask.listIterator();
            // The pending-download marker, code 1, is replaced by the continue result before
            // merging, since this pass is the one that resolves it.
            if (draftRestoreResult.resultCode == 1) {
                draftRestoreResult = DraftRestoreResult.Companion.getContinueResult();
            }
            Ref.IntRef completedSteps = new Ref.IntRef();
            completedSteps.element = 0;
            int size = restoreContext.needToDownloadTask.size();
            Ref.IntRef lastProgress = new Ref.IntRef();
            lastProgress.element = 0;
            // Both counters are shared by reference with ProgressUpdater, so the increments below
            // are seen by the callback that handlers call during prepareWithProgress.
            kotlin.jvm.functions.Function1 progressUpdater = new ProgressUpdater(completedSteps, size, lastProgress, restoreContext);
            while (iterator.hasNext()) {
                HandlerWrapper<DraftHandler> handlerWrapper = iterator.next();
                DraftRestoreResult stepResult = runTimedStep(restoreContext, handlerWrapper, 1, new RetryInvoker(handlerWrapper, restoreContext, progressUpdater));
                completedSteps.element++;
                // Reports the current handler as fully done; for example, with 4 queued handlers
                // and 2 completed this posts 50.
                progressUpdater.invoke(0);
                // An empty result means the step did nothing; fall back to the plain preparation.
                if (kotlin.jvm.internal.Intrinsics.areEqual(stepResult, DraftRestoreResult.Companion.getContinueResult())) {
                    stepResult = runTimedStep(restoreContext, handlerWrapper, 2, new FallbackInvoker(handlerWrapper, restoreContext));
                }
                checkStepResult(restoreContext, stepResult);
                draftRestoreResult = mergeResults(draftRestoreResult, stepResult);
                // Removal comes after the check, so a handler whose result throws stays in the
                // queue.
                iterator.remove();
            }
            return draftRestoreResult;
        }
        Context context;
        // With no network or no live context the pass fails with -400 and the restore-failed text,
        // which finishRestore then shows as a toast.
        DraftRestoreResult draftRestoreResult2 = new DraftRestoreResult(-400, (context = restoreContext.params.context.get()) != null ? context.getString(R.string.draft_restore_failed) : null, 5, false, null, null, 48, null);
        throw new DraftRestoreException(draftRestoreResult2);
    }

    /**
     * Keeps the higher-priority result. maxOf returns its first argument on a tie, and the new
     * step result is passed first, so ties go to the newer result; for example, a running priority
     * of 3 and a step priority of 3 give the step result.
     */
    private final DraftRestoreResult mergeResults(DraftRestoreResult draftRestoreResult, DraftRestoreResult draftRestoreResult2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{draftRestoreResult, draftRestoreResult2}, this, changeQuickRedirect, false, 55854);
        if (result.isSupported) {
            return (DraftRestoreResult) result.result;
        }
        return kotlin.comparisons.ComparisonsKt.maxOf(draftRestoreResult2, draftRestoreResult, (Comparator) new ResultComparator());
    }

    /**
     * Runs one handler call and measures its wall-clock time. It records the code, the elapsed
     * milliseconds, the phase (callers pass 0 for the first pass, 1 for download and 2 for
     * fallback), the message and the failed ids in the context, then applies the result. A throw
     * is recorded as -1000 with its message and rethrown, so the chain still fails.
     */
    private final DraftRestoreResult runTimedStep(RestoreContext restoreContext, HandlerWrapper<DraftHandler> handlerWrapper, int i, kotlin.jvm.functions.Function0<DraftRestoreResult> function0) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{restoreContext, handlerWrapper, new Integer(i), function0}, this, changeQuickRedirect, false, 55845);
        if (result.isSupported) {
            return (DraftRestoreResult) result.result;
        }
        long currentTimeMillis = System.currentTimeMillis();
        try {
            DraftRestoreResult draftRestoreResult = function0.invoke();
            RestoreContext.updateTaskState$default(restoreContext, handlerWrapper, draftRestoreResult.resultCode, System.currentTimeMillis() - currentTimeMillis, i, null, draftRestoreResult.errorMsg, draftRestoreResult.failedIds, 16, null);
            restoreContext.applyResult(handlerWrapper, draftRestoreResult);
            return draftRestoreResult;
        } catch (Throwable th) {
            RestoreContext.updateTaskState$default(restoreContext, handlerWrapper, -1000, System.currentTimeMillis() - currentTimeMillis, i, th.getMessage(), null, null, 96, null);
            throw th;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
