/*
 * Keeps the list of ApplyModel entries built from ConversationApplyInfo records and loads them in
 * pages of 50 from ConversationApplyManager. fetchNewestData empties and refills the list, and
 * loadMore appends to it. Each posts a LiveData flag as true before its request and false in
 * either callback, and stores in hasMore whether the result pair's first element is true. Every
 * page goes through handleApplyInfos to processApplyInfos, which builds the models on the
 * computation scheduler and then appends and republishes them on the main thread through
 * refreshHandler.
 */
package com.ss.android.ugc.aweme.im.sdk.group.review;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.proto.ConversationApplyInfo;
import com.bytedance.im.sugar.apply.ConversationApplyManager;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GroupReviewViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);

    /**
     * Created with an empty ArrayList that the shown code mutates in place; every republish passes
     * that same list object again, so observers keep one instance whose contents change.
     */
    public final VersionedLiveData<List<ApplyModel>> applyModels;

    /**
     * Posted true when fetchNewestData starts and false when its callback runs; because items are
     * added asynchronously afterwards, false can arrive before the new items are published.
     */
    public final MutableLiveData<Boolean> refreshing;

    /**
     * Same as refreshing, but for loadMore.
     */
    public final MutableLiveData<Boolean> loadingMore;
    /**
     * Starts true, and after each successful load it is true only if the result pair's first
     * element is Boolean true; neither load method reads it, so callers must check it before
     * loadMore.
     */
    public boolean hasMore;
    /**
     * Bound to the main looper, so both the debounced message with what 5 and the runnable that
     * appends new models run on the main thread.
     */
    public final Handler refreshHandler;

    public GroupReviewViewModel() {
        VersionedLiveData<List<ApplyModel>> versionedLiveData = new VersionedLiveData<>();
        versionedLiveData.setValue(new ArrayList<ApplyModel>());
        this.applyModels = versionedLiveData;
        this.refreshing = new MutableLiveData<>();
        this.loadingMore = new MutableLiveData<>();
        this.hasMore = true;
        this.refreshHandler = new Handler(Looper.getMainLooper()) {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handleMessage(Message msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 20186).isSupported) {
                    return;
                }
                super.handleMessage(msg);
                // Message 5 re-publishes the current list after an item changed
                if (msg != null && msg.what == 5 && GroupReviewViewModel.this.applyModels.getValue() != null) {
                    List<ApplyModel> models = GroupReviewViewModel.this.applyModels.getValue();
                    // An empty list is not republished, so a debounced change that lands after a
                    // refresh cleared the list posts nothing.
                    if (models != null && !models.isEmpty()) {
                        // postValue with the current value hands the same list to observers again,
                        // delivered on a later main-loop pass rather than inside this callback.
                        GroupReviewViewModel.this.applyModels.postValue(GroupReviewViewModel.this.applyModels.getValue());
                    }
                }
            }
        };
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Requests another page with a count of 50 and appends whatever comes back; it does not look
     * at hasMore or loadingMore, so overlapping calls each issue a request.
     */
    public final void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20194).isSupported) {
            return;
        }
        ImLog.logDebug("EnterGroupReviewView", "loadMore");
        this.loadingMore.postValue(true);
        ConversationApplyManager.getInstance().loadMore(50, new ResultCallback2<Pair<Boolean, List<ConversationApplyInfo>>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFailure(ImError e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 20187).isSupported) {
                    return;
                }
                GroupReviewViewModel.this.loadingMore.postValue(false);
            }

            @Override
            public void onSuccess(Pair<Boolean, List<ConversationApplyInfo>> pair) {
                if (PatchProxy.proxy(new Object[]{pair}, this, changeQuickRedirect, false, 20188).isSupported) {
                    return;
                }
                if (pair != null) {
                    GroupReviewViewModel.handleApplyInfos(GroupReviewViewModel.this, pair.second);
                }
                Pair<Boolean, List<ConversationApplyInfo>> pair2 = pair;
                // A null pair, a null first element or false all give false; for example a pair of
                // (true, list) keeps paging enabled.
                GroupReviewViewModel.this.hasMore = Intrinsics.areEqual(pair2 != null ? pair2.first : null, (Object) true);
                GroupReviewViewModel.this.loadingMore.postValue(false);
            }
        });
    }

    /**
     * Reloads from the newest entries with a count of 50; the old items are dropped only on
     * success with a non-null pair, so a failed fetch leaves them shown.
     */
    public final void fetchNewestData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20191).isSupported) {
            return;
        }
        ImLog.logDebug("EnterGroupReviewView", "fetchNewestData");
        this.refreshing.postValue(true);
        ConversationApplyManager.getInstance().fetchNewest(50, new ResultCallback2<Pair<Boolean, List<ConversationApplyInfo>>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFailure(ImError e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 20184).isSupported) {
                    return;
                }
                GroupReviewViewModel.this.refreshing.postValue(false);
            }

            @Override
            public void onSuccess(Pair<Boolean, List<ConversationApplyInfo>> pair) {
                if (PatchProxy.proxy(new Object[]{pair}, this, changeQuickRedirect, false, 20185).isSupported) {
                    return;
                }
                if (pair != null) {
                    List<ApplyModel> models = GroupReviewViewModel.this.applyModels.getValue();
                    if (models != null) {
                        // Clearing here, before the asynchronous append, leaves the shared list
                        // briefly empty without a republish; observers see the replacement only
                        // when the main-thread runnable calls setValue.
                        models.clear();
                    }
                    GroupReviewViewModel.handleApplyInfos(GroupReviewViewModel.this, pair.second);
                }
                Pair<Boolean, List<ConversationApplyInfo>> pair2 = pair;
                GroupReviewViewModel.this.hasMore = Intrinsics.areEqual(pair2 != null ? pair2.first : null, (Object) true);
                GroupReviewViewModel.this.refreshing.postValue(false);
            }
        });
    }

    /**
     * Wraps each info in an ApplyModel, adds them all to the existing list in one call and
     * publishes the list once. The models are built inside the stream subscription, on the
     * scheduler given at the end of the chain; the list is changed on the main thread.
     */
    private final void processApplyInfos(final List<ConversationApplyInfo> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 20193).isSupported) {
            return;
        }
        // The stream emits no items; it only runs the subscribe body on Schedulers.computation(),
        // and the Disposable returned by subscribe() is not kept, so the work cannot be cancelled
        // from here.
        Observable.create(new io.reactivex.ObservableOnSubscribe<Object>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void subscribe(ObservableEmitter<Object> it) {
                if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 20190).isSupported) {
                    return;
                }
                ArrayList<ApplyModel> arrayList = new ArrayList<>();
                for (ConversationApplyInfo info : list) {
                    ApplyModel applyModel = new ApplyModel();
                    ImLog.logDebug("EnterGroupReviewView", "process " + applyModel);
                    applyModel.bind(info, new kotlin.jvm.functions.Function0<Unit>() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public Unit invoke() {
                            scheduleRefresh();
                            return Unit.INSTANCE;
                        }

                        public void scheduleRefresh() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20189).isSupported) {
                                return;
                            }
                            // Debounce list refreshes triggered by item updates
                            GroupReviewViewModel.this.refreshHandler.removeMessages(5);
                            // Each call drops the pending message and restarts the 100 ms delay:
                            // calls at 0, 40 and 90 ms yield a single republish near 190 ms.
                            GroupReviewViewModel.this.refreshHandler.sendEmptyMessageDelayed(5, 100L);
                        }
                    });
                    arrayList.add(applyModel);
                }
                // Models are collected in a local list first, so the shared list only changes in
                // this one addAll, which runs on the main thread where the UI and a refresh use it.
                GroupReviewViewModel.this.refreshHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        List<ApplyModel> models = GroupReviewViewModel.this.applyModels.getValue();
                        if (models != null) {
                            models.addAll(arrayList);
                        }
                        // setValue must be called on the main thread, which is why this step is
                        // posted to refreshHandler rather than done on the computation thread.
                        GroupReviewViewModel.this.applyModels.setValue(models);
                    }
                });
                // Completion is signalled right after posting, before the runnable runs, so it
                // does not mean the list has been updated.
                it.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe();
    }

    /**
     * Static bridge the load callbacks use to reach the private processApplyInfos; pair.second is
     * passed straight through.
     */
    public static final void handleApplyInfos(GroupReviewViewModel groupReviewViewModel, List list) {
        if (PatchProxy.proxy(new Object[]{groupReviewViewModel, list}, null, changeQuickRedirect, true, 20192).isSupported) {
            return;
        }
        groupReviewViewModel.processApplyInfos(list);
    }
}
