/*
 * Shows a selectable list of conversations and lets the user either take the chosen conversation
 * ids back to the caller or run a bulk operation on them. In onCreate, after the orientation
 * guard, two id arrays are read from the launch intent. A bolts background task turns each id into
 * a session and posts to the main thread, where the views are built and the selection LiveData is
 * seeded and observed. The selection list lives in a ViewModel and is the single state that the
 * select-all button, the title bar and the result intent all read. Leaving by back or the left
 * title button writes that selection as the result, while a successful bulk operation finishes
 * with a separate done flag.
 */
package com.ss.android.ugc.aweme.im.sdk.module.box;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.MessageManager;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.BaseActivity;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionConverter;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.BaseSession;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MoveSession2MsgBoxActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Every method here first passes this field to PatchProxy.proxy, and when the returned result
     * reports isSupported the method's own body is skipped (or proxy.result is returned instead).
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only in setupRecyclerView; SelectionObserver calls notifyDataSetChanged on it
     * without a null check, so it must exist before the observer is registered.
     */
    public BoxConversationAdapter adapter;
    public DmtTextView countText;
    /**
     * Built on first use as a Handler on the main looper, which is how LoadSessionsTask hands its
     * results from the background thread to the UI thread.
     */
    public final Lazy mainHandler = LazyKt.lazy(MainHandlerInitializer.INSTANCE);
    public RecyclerView sessionList;
    public ImageView selectAllIcon;
    public LinearLayout selectAllButton;
    public DmtStatusView statusView;
    public ImTextTitleBar titleBar;
    /**
     * Resolved lazily through ViewModelProviders, so the lookup happens on first access, which
     * comes after onCreate, and the selection survives for the activity's ViewModel scope.
     */
    public final Lazy viewModel;

    public MoveSession2MsgBoxActivity() {
        viewModel = LazyKt.lazy(new ViewModelInitializer(this));
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Delegates to the no-arg constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class MainHandlerInitializer extends Lambda<Handler> implements Function0<Handler> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final MainHandlerInitializer INSTANCE = new MainHandlerInitializer();

        public MainHandlerInitializer() {
            super(0);
        }

        @Override
        public final Handler invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22032);
            if (proxy.isSupported) {
                return (Handler) proxy.result;
            }
            // A Handler bound to the main looper runs posted Runnables on the UI thread regardless
            // of which thread posts them.
            Looper mainLooper = Looper.getMainLooper();
            return new Handler(mainLooper);
        }
    }

    static final class ViewModelInitializer extends Lambda<SessionSelectionViewModel> implements Function0<SessionSelectionViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final MoveSession2MsgBoxActivity activity;

        public ViewModelInitializer(MoveSession2MsgBoxActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final SessionSelectionViewModel invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22041);
            if (proxy.isSupported) {
                return (SessionSelectionViewModel) proxy.result;
            }
            // Returns the activity-scoped instance, so repeated calls yield the same ViewModel and
            // therefore the same selection LiveData.
            return ViewModelProviders.of(activity).get(SessionSelectionViewModel.class);
        }
    }

    public static final class SessionSelectionViewModel extends ViewModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Holds the currently selected sessions; it is created lazily and then reused for the life
         * of the ViewModel.
         */
        public final Lazy selectedSessions = LazyKt.lazy(LiveDataInitializer.INSTANCE);

        public final MutableLiveData<List<SessionRequest>> getSelectedSessions() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22031);
            return (MutableLiveData) (proxy.isSupported ? proxy.result : this.selectedSessions.getValue());
        }

        public static final class LiveDataInitializer extends Lambda<MutableLiveData<List<SessionRequest>>> implements Function0<MutableLiveData<List<SessionRequest>>> {
            public static ChangeQuickRedirect changeQuickRedirect;
            public static final LiveDataInitializer INSTANCE = new LiveDataInitializer();

            public LiveDataInitializer() {
                super(0);
            }

            @Override
            public final MutableLiveData<List<SessionRequest>> invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22030);
                if (proxy.isSupported) {
                    return (MutableLiveData) proxy.result;
                }
                // A fresh MutableLiveData has no value, so getValue() returns null until the first
                // postValue has been applied; callers here check for that null.
                return new MutableLiveData<>();
            }
        }
    }

    static final class TitleBarClickListener implements ImTextTitleBar.OnTitlebarClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final MoveSession2MsgBoxActivity activity;

        TitleBarClickListener(MoveSession2MsgBoxActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onLeftClick() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22036).isSupported) {
                // The result must be set before finish(), otherwise the caller would not receive
                // the selected ids.
                activity.setSelectionResult();
                activity.finish();
            }
        }

        @Override
        public void onRightClick() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22037).isSupported) {
                // Tracks the click first, then starts the bulk operation; moveSessions does
                // nothing when the selection is null or empty.
                ImEventTracker.trackMoveClick();
                activity.moveSessions();
            }
        }

        @Override
        public void onTitleClick() {
        }

        @Override
        public void onLeftSecondClick() {
        }

        @Override
        public void onRightSecondClick() {
        }
    }

    static final class MoveCallback implements ResultCallback2<Boolean> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final MoveSession2MsgBoxActivity activity;

        MoveCallback(MoveSession2MsgBoxActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure(ImError error) {
            if (!PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 22039).isSupported) {
                // Hides and resets the loading view that moveSessions showed; statusView is null
                // if setupViews never ran.
                DmtStatusView dmtStatusView = activity.statusView;
                if (dmtStatusView != null) {
                    dmtStatusView.setVisibility(View.GONE);
                }
                DmtStatusView dmtStatusView2 = activity.statusView;
                if (dmtStatusView2 != null) {
                    dmtStatusView2.reset();
                }
                // On failure the activity stays open so the user can retry with the same
                // selection.
                DmtToast.makeText(activity, R.string.operation_failed).show();
            }
        }

        @Override
        public void onSuccess(Boolean result) {
            if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 22040).isSupported) {
                DmtStatusView dmtStatusView = activity.statusView;
                if (dmtStatusView != null) {
                    dmtStatusView.setVisibility(View.GONE);
                }
                DmtStatusView dmtStatusView2 = activity.statusView;
                if (dmtStatusView2 != null) {
                    dmtStatusView2.reset();
                }
                // Intrinsics.areEqual treats a null result as not equal, so a null or false result
                // only clears the loading view and keeps the activity open.
                if (Intrinsics.areEqual(result, Boolean.valueOf(true))) {
                    DmtToast.makeText(activity, 2131756624).show();
                    // RESULT_OK (-1) with the done flag, unlike the exit paths that return the
                    // selected ids instead.
                    activity.setResult(-1, new Intent().putExtra("key_move_out_done", true));
                    activity.finish();
                }
            }
        }
    }

    static final class SelectAllClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final MoveSession2MsgBoxActivity activity;
        private final List<? extends SessionRequest> sessions;

        SelectAllClickListener(MoveSession2MsgBoxActivity activity, List<? extends SessionRequest> sessions) {
            this.activity = activity;
            this.sessions = sessions;
        }

        @Override
        public final void onClick(View view) {
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22033).isSupported) {
                ImageView imageView = activity.selectAllIcon;
                // The icon's selected state is the toggle source: if it shows all selected, the
                // selection is cleared; otherwise (or if the icon is null) every session is
                // selected.
                if (imageView != null && imageView.isSelected()) {
                    // Posts a new empty mutable list rather than null, so SelectionObserver can
                    // safely call size() on it.
                    activity.getSessionViewModel().getSelectedSessions()
                            .postValue(CollectionsKt.toMutableList((Collection) CollectionsKt.emptyList()));
                } else {
                    // A copy of the full list is posted, so later changes to the selection never
                    // alter the list this listener holds.
                    activity.getSessionViewModel().getSelectedSessions()
                            .postValue(CollectionsKt.toMutableList((Collection) sessions));
                }
                // Flips the clicked button's own state; the icon's state is set separately by
                // SelectionObserver once the posted value arrives.
                view.setSelected(!view.isSelected());
            }
        }
    }

    static final class SelectionObserver implements Observer<List<SessionRequest>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final MoveSession2MsgBoxActivity activity;
        private final List<? extends SessionRequest> allSessions;

        SelectionObserver(MoveSession2MsgBoxActivity activity, List<? extends SessionRequest> allSessions) {
            this.activity = activity;
            this.allSessions = allSessions;
        }

        @Override
        public void onChanged(List<SessionRequest> list) {
            onSelectionChanged(list);
        }

        public final void onSelectionChanged(List<SessionRequest> list) {
            if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 22038).isSupported) {
                return;
            }
            // Refreshes every row on every selection change so each row can redraw its selected
            // state.
            activity.adapter.notifyDataSetChanged();
            // Example: with 2 of 5 sessions selected the right text is formatted with "2" and
            // drawn in the full colour; with 0 selected it falls back to the default text in the
            // colour with the 7F alpha prefix.
            if (list.size() > 0) {
                ImTextTitleBar imTextTitleBar = activity.titleBar;
                if (imTextTitleBar != null) {
                    imTextTitleBar.setRightText(activity.getString(2131756622, String.valueOf(list.size())));
                }
                ImTextTitleBar imTextTitleBar2 = activity.titleBar;
                if (imTextTitleBar2 != null) {
                    imTextTitleBar2.setRightTextColor(Color.parseColor("#FE2C55"));
                }
            } else {
                ImTextTitleBar imTextTitleBar = activity.titleBar;
                if (imTextTitleBar != null) {
                    imTextTitleBar.setRightText(2131756620);
                }
                ImTextTitleBar imTextTitleBar2 = activity.titleBar;
                if (imTextTitleBar2 != null) {
                    imTextTitleBar2.setRightTextColor(Color.parseColor("#7FFE2C55"));
                }
            }
            ImageView imageView = activity.selectAllIcon;
            if (imageView != null) {
                // The icon counts as selected only when the selection size equals the total, e.g.
                // 5 of 5 gives true and 4 of 5 gives false; only sizes are compared, not the
                // items.
                imageView.setSelected(list.size() == allSessions.size());
            }
        }
    }

    static final class LoadSessionsTask implements Callable<Object> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final MoveSession2MsgBoxActivity activity;
        private final String[] conversationIds;
        private final String[] selectedIds;

        LoadSessionsTask(MoveSession2MsgBoxActivity activity, String[] conversationIds, String[] selectedIds) {
            this.activity = activity;
            this.conversationIds = conversationIds;
            this.selectedIds = selectedIds;
        }

        @Override
        public Object call() {
            // Runs on a bolts background thread; the Unit return only satisfies Callable.
            loadInBackground();
            return Unit.INSTANCE;
        }

        public final void loadInBackground() {
            int i1 = 0;
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22035).isSupported) {
                return;
            }
            // Ids with no conversation found are skipped, so the list can be shorter than the id
            // array.
            List list = new ArrayList<>();
            int length = conversationIds.length;
            for (int i2 = 0; i2 < length; i2++) {
                // Long.parseLong throws on a non-numeric id, which ends the task before anything
                // is posted to the UI.
                Conversation conversation = ConversationManager.Companion.getInstance()
                        .getConversationById(Long.valueOf(Long.parseLong(conversationIds[i2])));
                if (conversation != null) {
                    list.add(SessionConverter.convertConversation(conversation));
                }
            }
            // The preselected ids get the same lookup and skip rules, producing the initial
            // selection.
            List list1 = new ArrayList<>();
            int length1 = selectedIds.length;
            for (; i1 < length1; i1++) {
                Conversation conversation = ConversationManager.Companion.getInstance()
                        .getConversationById(Long.valueOf(Long.parseLong(selectedIds[i1])));
                if (conversation != null) {
                    list1.add(SessionConverter.convertConversation(conversation));
                }
            }
            // With no conversation found nothing is posted, so the views are never set up and the
            // title bar has no click listener.
            if (!list.isEmpty()) {
                // The UI work is sent to the main thread because views must not be touched from
                // this background thread.
                activity.getMainHandler().post(new ShowSessionsRunnable(activity, list, list1));
            }
        }
    }

    static final class ShowSessionsRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final MoveSession2MsgBoxActivity activity;
        private final List sessions;
        private final List selectedSessions;

        ShowSessionsRunnable(MoveSession2MsgBoxActivity activity, List sessions, List selectedSessions) {
            this.activity = activity;
            this.sessions = sessions;
            this.selectedSessions = selectedSessions;
        }

        @Override
        public final void run() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22034).isSupported) {
                // Views must be built first: observeSelection registers an observer that uses the
                // adapter and title bar created here.
                activity.setupViews(sessions);
                activity.observeSelection(sessions, selectedSessions);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22055).isSupported) {
            // Setting the result before super.onBackPressed ensures it is in place when the
            // activity finishes.
            setSelectionResult();
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22068).isSupported) {
            // The tracker is notified before the framework callback, as in the other lifecycle
            // overrides.
            ActivityLifecycleTracker.onActivityResumed(this);
            super.onResume();
            ImEventTracker.trackResume();
        }
    }

    private final void setupTitleBar() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22070).isSupported) {
            // The initial right text uses the full colour; SelectionObserver switches it once the
            // first selection value is delivered.
            this.titleBar = (ImTextTitleBar) findViewById(R.id.im_title_bar);
            ImTextTitleBar imTextTitleBar = this.titleBar;
            if (imTextTitleBar != null) {
                imTextTitleBar.setRightText(2131756620);
            }
            ImTextTitleBar imTextTitleBar2 = this.titleBar;
            if (imTextTitleBar2 != null) {
                imTextTitleBar2.setRightTextColor(Color.parseColor("#FE2C55"));
            }
            ImTextTitleBar imTextTitleBar3 = this.titleBar;
            if (imTextTitleBar3 != null) {
                imTextTitleBar3.setOnTitlebarClickListener(new TitleBarClickListener(this));
            }
        }
    }

    /**
     * Converts the current selection into a String array of conversation ids and sets it as a
     * RESULT_OK intent for the caller.
     */
    private final void setSelectionResult() {
        int i = 0;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22069).isSupported) {
            Intent intent = new Intent();
            List<SessionRequest> list = getSessionViewModel().getSelectedSessions().getValue();
            // The array is sized to the selection, or zero when no value has been posted yet.
            String[] objArr = new String[(list != null ? list.size() : 0)];
            int length = objArr.length;
            for (int i2 = 0; i2 < length; i2++) {
                // Pre-filling with empty strings means any entry that is not a BaseSession stays
                // "" instead of null, e.g. a selection of [BaseSession with id 7, other] yields
                // ["7", ""].
                objArr[i2] = "";
            }
            List<SessionRequest> selected = getSessionViewModel().getSelectedSessions().getValue();
            if (selected != null) {
                int i3;
                for (SessionRequest sessionRequest : selected) {
                    i3 = i + 1;
                    // The counter is only checked for wrapping below zero; the index stays aligned
                    // with the array positions.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    if (sessionRequest instanceof BaseSession) {
                        objArr[i] = String.valueOf(((BaseSession) sessionRequest).conversationId);
                    }
                    i = i3;
                }
            }
            // Always set, even as an empty array, so the caller gets a key for a zero selection.
            intent.putExtra("key_con_ids_selected", objArr);
            setResult(-1, intent);
        }
    }

    private final void moveSessions() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22053).isSupported) {
            List<SessionRequest> list = getSessionViewModel().getSelectedSessions().getValue();
            // Null (nothing posted yet) and empty selections both make this a no-op, with no
            // loading view and no call.
            if (list != null && !list.isEmpty()) {
                Collection<BaseSession> arrayList = new ArrayList<>();
                for (Object next : list) {
                    if (next instanceof BaseSession) {
                        arrayList.add((BaseSession) next);
                    }
                }
                // The initial capacity equals the filtered size, since the collection here is a
                // Collection.
                Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                for (BaseSession session : arrayList) {
                    arrayList2.add(session.conversationId);
                }
                List conversationIds = (List) arrayList2;
                DmtStatusView dmtStatusView = this.statusView;
                if (dmtStatusView != null) {
                    dmtStatusView.setVisibility(View.VISIBLE);
                }
                DmtStatusView dmtStatusView2 = this.statusView;
                if (dmtStatusView2 != null) {
                    dmtStatusView2.showLoading();
                }
                // The result arrives in MoveCallback, which hides the loading view shown just
                // above and reports success or failure.
                MessageManager.Companion.getInstance().removeMessages(conversationIds, new MoveCallback(this));
            }
        }
    }

    private final void setupRecyclerView(List<? extends SessionRequest> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 22052).isSupported) {
            // The adapter receives the same list instance later handed to SelectionObserver as the
            // full-set reference.
            this.adapter = new BoxConversationAdapter(list);
            this.sessionList = (RecyclerView) findViewById(2131298061);
            RecyclerView recyclerView = this.sessionList;
            if (recyclerView != null) {
                recyclerView.setAdapter(this.adapter);
            }
            recyclerView = this.sessionList;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
            }
        }
    }

    private final void setupSelectAll(List<? extends SessionRequest> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 22044).isSupported) {
            this.selectAllButton = (LinearLayout) findViewById(2131297875);
            this.selectAllIcon = (ImageView) findViewById(2131298607);
            this.countText = (DmtTextView) findViewById(2131298608);
            DmtTextView dmtTextView = this.countText;
            if (dmtTextView != null) {
                // Shows the total number of loaded sessions, not the number selected.
                dmtTextView.setText(getString(2131756897, new Object[]{String.valueOf(list.size())}));
            }
            LinearLayout linearLayout = this.selectAllButton;
            if (linearLayout != null) {
                // Clickable is set explicitly so the layout reacts to taps and reaches
                // SelectAllClickListener.
                linearLayout.setClickable(true);
            }
            linearLayout = this.selectAllButton;
            if (linearLayout != null) {
                linearLayout.setOnClickListener(new SelectAllClickListener(this, list));
            }
        }
    }

    private final void setupViews(List<? extends SessionRequest> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 22047).isSupported) {
            setupTitleBar();
            setupSelectAll(list);
            setupRecyclerView(list);
            // Looked up after the other views; MoveCallback and moveSessions null-check it, so a
            // missing view only skips the loading display.
            this.statusView = (DmtStatusView) findViewById(2131297914);
            DmtStatusView dmtStatusView = this.statusView;
            if (dmtStatusView != null) {
                // The inner null check is redundant after the outer one but harmless; the builder
                // uses the view's own context with the default loading view.
                dmtStatusView.setBuilder(DmtStatusView.Builder.createDefaultBuilder(
                        dmtStatusView != null ? dmtStatusView.getContext() : null).useDefaultLoadingView());
            }
        }
    }

    private final void observeSelection(List<? extends SessionRequest> list, List<? extends SessionRequest> list2) {
        if (!PatchProxy.proxy(new Object[]{list, list2}, this, changeQuickRedirect, false, 22049).isSupported) {
            // postValue applies asynchronously on the main thread, and the observer added next
            // still receives it, because LiveData delivers the latest value to a newly active
            // observer.
            getSessionViewModel().getSelectedSessions().postValue(CollectionsKt.toMutableList((Collection) list2));
            // Bound to this activity's lifecycle, so callbacks stop once it is destroyed.
            getSessionViewModel().getSelectedSessions().observe(this, new SelectionObserver(this, list));
        }
    }

    private final void loadSessions(String[] strArr, String[] strArr2) {
        if (!PatchProxy.proxy(new Object[]{strArr, strArr2}, this, changeQuickRedirect, false, 22058).isSupported) {
            // The returned Task is not kept; results reach the UI only through the main-thread
            // post in LoadSessionsTask.
            Task.callInBackground(new LoadSessionsTask(this, strArr, strArr2));
        }
    }

    private final Handler getMainHandler() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22048);
        // When a patch supplies the value it is used instead of the lazy main-thread Handler.
        return (Handler) (proxy.isSupported ? proxy.result : this.mainHandler.getValue());
    }

    private final SessionSelectionViewModel getSessionViewModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22061);
        // When a patch supplies the value it is used instead of the lazily resolved ViewModel.
        return (SessionSelectionViewModel) (proxy.isSupported ? proxy.result : this.viewModel.getValue());
    }

    public void stopInternal() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22071).isSupported) {
            ActivityLifecycleTracker.onActivityStopped(this);
            // Reached from onStop through dispatchPreDraw, so the framework's onStop runs here
            // rather than in onStop itself.
            super.onStop();
        }
    }

    public void setOrientationInternal(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 22067).isSupported) {
            // Final step of the setRequestedOrientation chain, reached only after
            // setOrientationSafely's API 26 check.
            super.setRequestedOrientation(i);
        }
    }

    public void handleCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 22065).isSupported) {
            ActivityLifecycleTracker.onActivityCreated(this, bundle);
            super.onCreate(bundle);
            setContentView(2131493588);
            Intent intent = getIntent();
            String[] objArr = null;
            Bundle extras;
            // Each lookup tolerates a missing intent or extras and yields null.
            String[] stringArray = (intent == null || (extras = intent.getExtras()) == null) ? null : extras.getStringArray("key_con_ids");
            Intent intent2 = getIntent();
            if (intent2 != null) {
                Bundle extras2 = intent2.getExtras();
                if (extras2 != null) {
                    objArr = extras2.getStringArray("key_con_ids_selected");
                }
            }
            // Both arrays are required; if either extra is absent nothing loads and the screen
            // keeps only its layout.
            if (stringArray != null && objArr != null) {
                loadSessions(stringArray, objArr);
            }
        }
    }

    // Stops the activity, then flushes pending pre-draw listeners when the optimizer is active.
    public static void dispatchPreDraw(MoveSession2MsgBoxActivity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 22046).isSupported) {
            // stopInternal runs first, so the framework stop completes before any pre-draw
            // dispatch.
            activity.stopInternal();
            if (EnterTransitionCrashOptimizer.getContext() != null) {
                try {
                    // Any Throwable from the dispatch is swallowed so the stop path cannot crash.
                    activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    // On API 26 the orientation request is skipped for activities the helper flags.
    public static void setOrientationSafely(MoveSession2MsgBoxActivity activity, int i) {
        if (!PatchProxy.proxy(new Object[]{activity, Integer.valueOf(i)}, null, changeQuickRedirect, true, 22060).isSupported) {
            try {
                // In that case the request is dropped silently and the current orientation stays.
                if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
                    return;
                }
                activity.setOrientationInternal(i);
            } catch (IllegalArgumentException e) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    // On API 26 the orientation is fixed before creation for activities the helper flags.
    public static void onCreateSafely(MoveSession2MsgBoxActivity activity, Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{activity, bundle}, null, changeQuickRedirect, true, 22051).isSupported) {
            try {
                // The fix is applied before handleCreate so the framework's onCreate sees the
                // adjusted orientation.
                if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
                    ActivityOrientationHelper.fixOrientation(activity);
                }
                activity.handleCreate(bundle);
            } catch (IllegalArgumentException e) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 22043).isSupported) {
            // All creation work goes through onCreateSafely and then handleCreate, which makes the
            // super.onCreate call.
            onCreateSafely(this, bundle);
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22056).isSupported) {
            // The tracker is told before the framework tears the activity down.
            ActivityLifecycleTracker.onActivityDestroyed(this);
            super.onDestroy();
        }
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22073).isSupported) {
            ActivityLifecycleTracker.onActivityPaused(this);
            super.onPause();
        }
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22045).isSupported) {
            ActivityLifecycleTracker.onActivityStarted(this);
            super.onStart();
        }
    }

    @Override
    public void onStop() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22042).isSupported) {
            // onStop does not call super directly; the chain through dispatchPreDraw and
            // stopInternal does.
            dispatchPreDraw(this);
        }
    }

    @Override
    public void setRequestedOrientation(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 22057).isSupported) {
            // Redirected through setOrientationSafely, which may drop the request on API 26 or
            // finish the activity on an IllegalArgumentException.
            setOrientationSafely(this, i);
        }
    }
}
