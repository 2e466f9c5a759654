/*
 * Builds and runs one draft-save job for a publish draft. The with* methods record the settings:
 * creation data, save mode, NLE editor and a save flag. build() turns them into a Completable.
 * When creation data was supplied, the job first runs a disk-space check and emits the default
 * handlers for the save parameters. It then applies any downloaded effects to the editor and saves
 * the draft through DraftStorage. Finally, on the main thread, it tells the draft store's publish
 * config that the draft was selected. Most methods first ask PatchProxy; when the redirect reports
 * itself supported, its result is used and the body is skipped.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.ss.android.ugc.aweme.utils.MainThreadHelper;
import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.data.DraftDirectory;
import com.ss.android.ugc.sicily.publish.data.PublishTaskBuilder;
import com.ss.android.ugc.sicily.publish.draft.DraftStorage;
import com.ss.android.ugc.sicily.publish.draft.DraftSaveRequest;
import com.ss.android.ugc.sicily.publish.publishcore.ui.DiskSpaceChecker;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import java.util.HashMap;
import java.util.List;

import dmt.av.video.editing.PerfTraceKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Settings must be applied before build() because build reads hasEditData, saveDraft,
 * fromDraftEdit and keepDraft at call time. publishType is read only later, when the save
 * succeeds.
 */
public final  class MusicModelConverter  implements PublishTaskBuilder{

    /**
     * Attached in buildEditTask after the handlers are emitted, and bound to the same save
     * parameters used to pick those handlers.
     */
    public static final class ResultConsumer<T>  implements io.reactivex.functions.Consumer {

        public static ChangeQuickRedirect changeQuickRedirect;

        public final DraftSaveParams draftSaveParams;

        public ResultConsumer(DraftSaveParams params) {
            this.draftSaveParams = params;
        }

        @Override
        public void accept(Object t) {
            consumeResults((List) t);
        }

        public final void consumeResults(List<TaskResult<TaskOutput>> list) {
            if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 55857).isSupported) {
                for (TaskResult<TaskOutput> result : list) {
                }
            }
        }
    }

    /**
     * Zero-argument action passed to the tracing helper in removeNleData; calling it only returns
     * Unit.
     */
    public static final class RemoveNleDataAction extends Lambda implements Function0 {

        public static final RemoveNleDataAction INSTANCE = new RemoveNleDataAction();

        public RemoveNleDataAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            return Unit.INSTANCE;
        }

        public final void noOp() {
        }
    }

    /**
     * Callback handed to EffectApplier; whatever string it receives goes only to PatchProxy.
     */
    public static final class NoOpStringHandler extends Lambda implements Function1 {

        public static ChangeQuickRedirect changeQuickRedirect;

        public static final NoOpStringHandler INSTANCE = new NoOpStringHandler();

        public NoOpStringHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((String) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(String str) {
            PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 55863);
        }
    }

    /**
     * Used with doOnError, which only observes: the error still reaches the subscriber of the
     * Completable.
     */
    public static final class NoOpErrorConsumer<T> implements io.reactivex.functions.Consumer {

        public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

        public NoOpErrorConsumer() {
        }

        @Override
        public void accept(Object obj) {
        }

        public final void ignoreThrowable(Throwable th) {
        }
    }

    /**
     * Shares the ObjectRef created in build(), so it sees the parameters set there. It reaches
     * nleEditor through the converter at the time it runs, not at construction.
     */
    public static final class EffectConsumer<T> implements io.reactivex.functions.Consumer {

        public static ChangeQuickRedirect changeQuickRedirect;

        public final MusicModelConverter converter;

        public final Function1 callback;

        public final Ref.ObjectRef<DraftSaveParams> ref;

        public EffectConsumer(MusicModelConverter musicModelConverter, Ref.ObjectRef<DraftSaveParams> paramsRef, Function1 function1) {
            this.converter = musicModelConverter;
            this.ref = paramsRef;
            this.callback = function1;
        }

        @Override
        public void accept(Object obj) {
            applyEffectMap((List) obj);
        }

        public static final class ApplyEffectsAction extends Lambda implements Function0 {

            public static ChangeQuickRedirect changeQuickRedirect;

            public final HashMap effectMap;

            public final EffectConsumer consumer;

            public final List results;

            public ApplyEffectsAction(HashMap hashMap, EffectConsumer effectConsumer, List list) {
                super(0);
                this.effectMap = hashMap;
                this.consumer = effectConsumer;
                this.results = list;
            }

            @Override
            public Object invoke() {
                applyEffects();
                return Unit.INSTANCE;
            }

            public final void applyEffects() {
                // Effects are skipped when the draft has been deleted, no effects were collected,
                // or no editor was given. The ref is read without a null check because
                // applyEffectMap creates this action only when it is non-null.
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55858).isSupported && !((DraftSaveParams) this.consumer.ref.element).draft.isDeleted() && !this.effectMap.isEmpty() && this.consumer.converter.nleEditor != null) {
                    com.ss.android.ugc.asve.editor.nle.effect.EffectApplier.Companion.apply(this.consumer.converter.nleEditor, this.effectMap, this.consumer.callback);
                }
            }
        }

        public final void applyEffectMap(List<TaskResult<TaskOutput>> list) {
            if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 55859).isSupported) {
                // A null ref means build() had no creation data, so there are no parameters and no
                // effects to apply.
                if (this.ref.element != null) {
                    HashMap hashMap = new HashMap();
                    for (TaskResult<TaskOutput> next : list) {
                        if (next.result instanceof DownloadStatus) {
                            // Maps from all DownloadStatus results are merged, and a later result
                            // overwrites an earlier one with the same key. For example, {a→1} then
                            // {a→2, b→3} gives {a→2, b→3}.
                            hashMap.putAll(((DownloadStatus) next.result).effectMap);
                        }
                    }
                    // The tracing helper is given an empty label; the merged map and the results
                    // list travel inside the action.
                    PerfTraceKt.traceIfEnabled("", new ApplyEffectsAction(hashMap, this, list));
                }
            }
        }
    }

    /**
     * Passed to doOnEvent, so it receives either the result list or the error and ignores both.
     */
    public static final class NoOpBiConsumer<T1, T2> implements io.reactivex.functions.BiConsumer {

        public static final NoOpBiConsumer INSTANCE = new NoOpBiConsumer();

        public NoOpBiConsumer() {
        }

        @Override
        public void accept(Object obj, Object obj2) {
        }

        public final void ignoreError(List<TaskResult<TaskOutput>> list, Throwable th) {
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Companion companion = new Companion(null);

    public final PublishDraft draftInfo;

    /**
     * Defaults to CLICK_SAVE. Only PUBLISH changes the flag sent to onSelectedChanged.
     */
    public DraftSaveRequest.SaveMode publishType;

    public boolean saveDraft;

    static {
        com.bytedance.ies.boot.ClassLoadHook.INSTANCE.onClassLoad();
    }

    public MusicModelConverter(PublishDraft draft) {
        this.draftInfo = draft;
        this.publishType = DraftSaveRequest.SaveMode.CLICK_SAVE;
        this.saveDraft = true;
    }

    /**
     * Set to true only by applyPublishData with a non-null model; while false, build() creates no
     * save parameters.
     */
    public boolean hasEditData;

    public NLEEditor nleEditor;

    public boolean fromDraftEdit;

    public boolean keepDraft;

    public CreationModel publishData;

    @Override
    public PublishTaskBuilder withConfig(CreationModel creationModel) {
        return applyPublishData(creationModel);
    }

    @Override
    public PublishTaskBuilder withDraftOption(DraftSaveRequest.SaveMode mode) {
        return applyPublishType(mode);
    }

    @Override
    public PublishTaskBuilder withEditor(NLEEditor editor) {
        // Unlike the other setters, this has no PatchProxy check. A null editor makes the effect
        // step skip.
        this.nleEditor = editor;
        return this;
    }

    @Override
    public PublishTaskBuilder withOption(boolean z) {
        return applySaveDraft(z);
    }

    @Override
    public io.reactivex.Completable build() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55867);
        if (proxy.isSupported) {
            return (io.reactivex.Completable) proxy.result;
        }
        // Runs synchronously while the Completable is being built, before anything is subscribed.
        removeNleData(this.draftInfo);
        System.currentTimeMillis();
        // An ObjectRef lets the consumers created below read the same slot that is filled here. It
        // stays null when no creation data was supplied.
        final Ref.ObjectRef<DraftSaveParams> paramsRef = new Ref.ObjectRef<>();
        paramsRef.element = null;
        if (this.hasEditData) {
            // The directory comes from the draft, a fresh RenameManager is used for this job, and
            // the last two flags are always false here.
            paramsRef.element = new DraftSaveParams(this.draftInfo, this.publishData, DraftDirectory.factory.fromPublishModel(this.draftInfo), new RenameManager(), this.saveDraft, this.fromDraftEdit, this.keepDraft, false, false);
        }
        final NoOpStringHandler noOpStringHandler = NoOpStringHandler.INSTANCE;
        // A consumer that throws inside doOnSuccess turns the Single into an error. So a failed
        // save skips the main-thread notification and goes to doOnError. With no creation data,
        // the empty list still passes through the save step.
        return buildEditTask(paramsRef.element)
                .subscribeOn(((io.reactivex.schedulers.Schedulers) null).io())
                .doOnSuccess(new EffectConsumer<>(this, paramsRef, noOpStringHandler))
                .doOnSuccess(new io.reactivex.functions.Consumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Object obj) {
                        saveToDatabase((List) obj);
                    }

                    public final void saveToDatabase(List<TaskResult<TaskOutput>> list) {
                        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 55860).isSupported) {
                            return;
                        }
                        // A negative first value means the save failed; zero or more passes. For
                        // example, (-1, "full") raises DatabaseException carrying code -1 and
                        // message "full".
                        Pair<Long, String> result = DraftStorage.getInstance().saveDraft(MusicModelConverter.this.draftInfo);
                        if (((Number) result.getFirst()).longValue() < 0L) {
                            long code = ((Number) result.getFirst()).longValue();
                            String message = result.getSecond();
                            // sneakyThrow throws on its own; the outer throw is never reached and
                            // only marks this path as ending.
                            throw sneakyThrow(new DatabaseException(code, message));
                        }
                    }

                    // Rethrows a possibly checked exception without declaring it.
                    private <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
                        throw (E) thrown;
                    }
                })
                .doOnEvent(NoOpBiConsumer.INSTANCE)
                .observeOn(((io.reactivex.android.schedulers.AndroidSchedulers) null).mainThread())
                .doOnError(NoOpErrorConsumer.INSTANCE)
                .doOnSuccess(new io.reactivex.functions.Consumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Object obj) {
                        notifyDraftSaved((List) obj);
                    }

                    public final void notifyDraftSaved(List<TaskResult<TaskOutput>> results) {
                        if (PatchProxy.proxy(new Object[]{results}, this, changeQuickRedirect, false, 55862).isSupported) {
                            return;
                        }
                        // The draft is reported as selected first, then as changed. The flag is
                        // true only when publishType is PUBLISH at the moment the save succeeds.
                        PublishHolder.getPublishService().getDraftStore().getPublishConfig().onSelected(MusicModelConverter.this.draftInfo);
                        PublishHolder.getPublishService().getDraftStore().getPublishConfig().onSelectedChanged(MusicModelConverter.this.draftInfo, MusicModelConverter.this.publishType == DraftSaveRequest.SaveMode.PUBLISH);

                        final class ResultsCheck extends Lambda implements Function0 {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public ResultsCheck() {
                                super(0);
                            }

                            @Override
                            public Object invoke() {
                                visitResults();
                                return Unit.INSTANCE;
                            }

                            public final void visitResults() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55861).isSupported) {
                                    return;
                                }
                                // paramsRef is the ref captured from build(); it is non-null only
                                // when creation data was supplied.
                                if (paramsRef.element != null) {
                                    for (Object result : results) {
                                    }
                                }
                            }
                        }
                        // The check is posted rather than run directly, so it runs after this
                        // consumer returns and after the rest of the chain for this value.
                        MainThreadHelper.postOnMainThread(new ResultsCheck()::invoke);
                    }
                })
                .toCompletable();
    }

    /**
     * Only wraps the no-op action in the tracing helper under the label removeNLEDataIfNeeded; the
     * draft goes only to PatchProxy.
     */
    private final void removeNleData(PublishDraft draft) {
        if (!PatchProxy.proxy(new Object[]{draft}, this, changeQuickRedirect, false, 55865).isSupported) {
            PerfTraceKt.traceIfDisabled("removeNLEDataIfNeeded", RemoveNleDataAction.INSTANCE);
        }
    }

    /**
     * This has no PatchProxy check and always overwrites the flag, which defaults to true.
     */
    public MusicModelConverter applySaveDraft(boolean z) {
        this.saveDraft = z;
        return this;
    }

    public MusicModelConverter applyPublishType(DraftSaveRequest.SaveMode mode) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mode}, this, changeQuickRedirect, false, 55866);
        if (proxy.isSupported) {
            return (MusicModelConverter) proxy.result;
        }
        this.publishType = mode;
        return this;
    }

    public MusicModelConverter applyPublishData(CreationModel creationModel) {
        // A null model changes nothing, so an earlier non-null call stays in effect. A non-null
        // model clears fromDraftEdit and enables the save-parameter path in build().
        if (creationModel != null) {
            this.publishData = creationModel;
            this.fromDraftEdit = false;
            this.hasEditData = true;
        }
        return this;
    }

    private final io.reactivex.Single<List<TaskResult<TaskOutput>>> buildEditTask(DraftSaveParams draftSaveParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{draftSaveParams}, this, changeQuickRedirect, false, 55864);
        if (proxy.isSupported) {
            return (io.reactivex.Single) proxy.result;
        }
        // Either condition alone gives a Single of an empty list, which skips the disk check and
        // the handlers.
        if (!this.hasEditData || draftSaveParams == null) {
            return io.reactivex.Single.just(CollectionsKt.emptyList());
        }
        // fromAction defers the check until subscription, so it runs on the scheduler set by
        // build() rather than here. A nonzero first value fails the chain. For example, (3,
        // "/data") gives the message "code: 3  path : /data".
        io.reactivex.Completable diskCheck = io.reactivex.Completable.fromAction(new io.reactivex.functions.Action() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55856).isSupported) {
                    Pair result = DiskSpaceChecker.check(MusicModelConverter.this.draftInfo);
                    if (((Number) result.getFirst()).intValue() != 0) {
                        StringBuilder sb = new StringBuilder("code: ");
                        sb.append(((Number) result.getFirst()).intValue());
                        sb.append("  path : ");
                        sb.append((String) result.getSecond());
                        throw sneakyThrow(new DiskFullException(sb.toString()));
                    }
                }
            }

            // Rethrows a possibly checked exception without declaring it.
            private <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
                throw (E) thrown;
            }
        });
        // The default handlers depend on the save parameters built in build().
        Iterable handlers = HandlerRegistry.INSTANCE.defaultHandlers(draftSaveParams);
        for (Object handler : handlers) {
        }
        // The handlers are emitted only if the disk check completes. A DiskFullException ends the
        // Single before ResultConsumer or any later step in build() runs.
        return diskCheck.andThen(new io.reactivex.internal.operators.single.SingleJust(handlers)).doOnSuccess(new ResultConsumer(draftSaveParams));
    }
}
