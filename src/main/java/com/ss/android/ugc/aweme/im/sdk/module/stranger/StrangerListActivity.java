/*
 * Screen listing stranger conversations, with a title-bar action that marks them all read, a
 * banner the user can close and an under-age tips dialog. onCreate and setRequestedOrientation
 * each go through a static wrapper into an Impl method, so an IllegalArgumentException finishes
 * the activity instead of propagating. Creation builds the views and the StrangerListAdapter
 * first. It then takes the shared ConversationSettings, registers the adapter on it and sends the
 * first list request as JSON; load-more and the error retry send the same request again.
 * Mark-all-read runs from the dialog through markAllRead to a fetchSettings callback, and success
 * triggers a fresh fetch. State is shared through the view fields, strangerManager, and the
 * isBannerEnabled flag that updateBannerVisibility sets and markAllRead checks.
 */
package com.ss.android.ugc.aweme.im.sdk.module.stranger;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtDefaultView;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.bytedance.ies.dmt.ui.widget.EmptyStatus;
import com.bytedance.ies.im.core.api.conversation.ConversationSettings;
import com.bytedance.ies.im.core.api.util.ImUtils;
import com.bytedance.im.core.model.ImError;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.gyf.barlibrary.ImmersionBar;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.common.loadmore.LoadMoreAdapter;
import com.ss.android.ugc.aweme.im.saas.ImSaas;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImStateChecker;
import com.ss.android.ugc.aweme.im.sdk.abtest.ModeChecks;
import com.ss.android.ugc.aweme.im.sdk.abtest.UnderAgeOption;
import com.ss.android.ugc.aweme.im.sdk.abtest.UnderAgeOptionManager;
import com.ss.android.ugc.aweme.im.sdk.abtest.UnderAgeStatusConfig;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatActivity2;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.module.session.ItemAnimationManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.SwipeMenuTouchListener;
import com.ss.android.ugc.aweme.im.sdk.module.stranger.model.StrangerBizInfo;
import com.ss.android.ugc.aweme.im.sdk.module.unread.UnreadCounter;
import com.ss.android.ugc.aweme.im.sdk.module.unread.UnreadListener;
import com.ss.android.ugc.aweme.im.sdk.perf.StrangerPerfMonitor;
import com.ss.android.ugc.aweme.im.sdk.safe.UnderAgeSafeTipsDialog;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;
import imsaas.com.ss.android.ugc.aweme.widget.decoration.DividerDecoration;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * Activity for the stranger list that is also its own load-more, unread-count and banner listener.
 * Most methods begin with a PatchProxy.proxy call and return at once when that call reports
 * isSupported, handing back the proxy's result where a value is returned.
 */
@Metadata
public final class StrangerListActivity extends ChatActivity2 implements LoadMoreAdapter.LoadMoreListener, UnreadListener, StrangerBannerListener {
    /**
     * Redirect passed to every PatchProxy.proxy call in the outer class; each method passes its
     * own int alongside it.
     */
    public static ChangeQuickRedirect patchRedirect23;
    /**
     * Built through the marker constructor, which only delegates to the no-arg one; the static
     * launch method forwards to it.
     */
    public static final Launcher launcher = new Launcher(null);
    /**
     * The view fields stay null until initViews runs, and stay null for good when onCreateImpl
     * finishes early because ImSaas is not initialised.
     */
    public ImTextTitleBar titleBar;
    public ImageView markAllReadIcon;
    public ViewGroup bannerContainer;
    public ImageView bannerCloseButton;
    public DmtStatusView statusView;
    public RecyclerView recyclerView;
    /**
     * Created in initViews before initManager registers it as a ConversationSettings listener, so
     * that order in onCreateImpl must hold.
     */
    public StrangerListAdapter strangerAdapter;
    public UnderAgeSafeTipsDialog underAgeDialog;
    /**
     * Set by initManager from ConversationSettings.Companion.getSettings(); fetchStrangerList and
     * onLoadMore dereference it without a null check, and onDestroy calls enable() on it when set.
     */
    public ConversationSettings strangerManager;
    /**
     * Kept so showMarkAllReadDialog can refuse to open a second dialog while one is still showing.
     */
    public AlertDialog markAllReadDialog;
    /**
     * Both texts stay empty until initViews picks the under-age or regular strings.
     */
    public String markAllReadText = "";
    public String dialogMessage = "";
    /**
     * Lets onResume skip the refresh on the first resume, because onCreateImpl has just requested
     * the list.
     */
    public boolean isFirstResume = true;
    /**
     * Last flag passed to updateBannerVisibility. It starts false, so markAllRead refuses with a
     * toast until that callback has run with true.
     */
    public boolean isBannerEnabled;

    /**
     * Lazily created cache for findCachedView, keyed by the boxed view id.
     */
    public HashMap viewCache20;

    /**
     * Entry point from onCreate. An IllegalArgumentException thrown anywhere in onCreateImpl,
     * including its super.onCreate call, finishes the activity unless it is already finishing.
     * Other exceptions still propagate.
     */
    public static void onCreateSafely(StrangerListActivity thiz, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{thiz, bundle}, null, patchRedirect23, true, 23254).isSupported) {
            return;
        }
        try {
            // On API 26 the orientation of flagged activities is reset before creation
            if (Build.VERSION.SDK_INT == 26) {
                if (ActivityOrientationHelper.isTranslucentOrFloating(thiz)) {
                    ActivityOrientationHelper.fixOrientation(thiz);
                }
            }
            thiz.onCreateImpl(bundle);
        } catch (IllegalArgumentException e) {
            if (!thiz.isFinishing()) {
                thiz.finish();
            }
        }
    }

    /**
     * Entry point from setRequestedOrientation. It finishes the activity on
     * IllegalArgumentException, like onCreateSafely, and in the flagged API 26 case it never
     * reaches super.setRequestedOrientation.
     */
    public static void setOrientationSafely(StrangerListActivity thiz, int orientation) {
        if (PatchProxy.proxy(new Object[]{thiz, Integer.valueOf(orientation)}, null, patchRedirect23, true, 23269).isSupported) {
            return;
        }
        // On API 26 flagged activities skip the orientation request
        try {
            if (Build.VERSION.SDK_INT == 26) {
                if (ActivityOrientationHelper.isTranslucentOrFloating(thiz)) {
                    return;
                }
            }
            thiz.setOrientationImpl(orientation);
        } catch (IllegalArgumentException e) {
            if (!thiz.isFinishing()) {
                thiz.finish();
            }
        }
    }

    /**
     * Runs the real stop first. Only when EnterTransitionCrashOptimizer has a context does it
     * force a pre-draw dispatch on the decor view, and anything thrown there is swallowed so the
     * stop always completes.
     */
    public static void onStopCompat(StrangerListActivity thiz) {
        if (PatchProxy.proxy(new Object[]{thiz}, null, patchRedirect23, true, 23258).isSupported) return;
        thiz.onStopImpl();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                thiz.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Checks the cache first, then falls back to findViewById and stores the result. A stored null
     * looks the same as a miss to get, so ids that resolve to no view are searched again on every
     * call.
     */
    @Override
    public View findCachedView(int id) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(id)}, this, patchRedirect23, false, 23250);
        if (patchProxyResult.isSupported) return (View) patchProxyResult.result;
        if (this.viewCache20 == null) {
            this.viewCache20 = new HashMap();
        }
        View view = (View) this.viewCache20.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache20.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Must run after initViews, because the strangerAdapter it registers is created there.
     * fetchStrangerList depends on strangerManager being set here.
     */
    private final void initManager() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect23, false, 23259).isSupported) {
            return;
        }
        ConversationSettings settings = ConversationSettings.Companion.getSettings();
        strangerManager = settings;
        settings.addListener(strangerAdapter);
    }

    /**
     * Starts a list fetch unless strangerManager.isEnabled() is true, and needs initManager to
     * have run. The second request value is 1 when the user's contacts may be read and 0
     * otherwise, so with them readable the request is StrangerBizInfo(1, 1). The perf recorder is
     * started before the request goes out. Also used for the error-view retry and after a
     * successful mark-all-read.
     */
    private final void fetchStrangerList() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect23, false, 23265).isSupported) {
            return;
        }
        if(strangerManager.isEnabled()) {
            return;
        }
        StrangerBizInfo request = new StrangerBizInfo(1, AccountServices.getUserService().isUidContactPermisioned() ? 1 : 0);
        StrangerPerfMonitor.Recorder.instance.start().markFetchStart();
        strangerManager.setSource(GsonHelper.toJson(request));
    }

    /**
     * Reached both from the adapter's listener and through setLoadMoreListener. It skips when
     * strangerManager.isEnabled() is true. Otherwise it shows the adapter's waiting footer and
     * builds the same StrangerBizInfo JSON as fetchStrangerList, but passes it through
     * setConversationId and does not start the perf recorder.
     */
    @Override
    public void onLoadMore() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect23, false, 23260).isSupported) {
            return;
        }
        if (strangerManager.isEnabled()) {
            return;
        }
        strangerAdapter.showWaiting();
        ConversationSettings settings = strangerManager;
        String json3 = GsonHelper.toJson(new StrangerBizInfo(1, AccountServices.getUserService().isUidContactPermisioned() ? 1 : 0));
        settings.setConversationId(json3);
    }

    /**
     * Always unregisters from UnreadCounter, even when onCreateImpl never registered. It calls
     * enable() only if initManager ran, which does not happen when the activity finished early for
     * lack of ImSaas initialisation.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect23, false, 23252).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
        UnreadCounter.instance.removeListener(this);
        if (strangerManager != null) {
            strangerManager.enable();
        }
    }

    /**
     * Routed through setOrientationSafely so an IllegalArgumentException finishes the activity;
     * setOrientationImpl is the path that reaches the framework.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestedOrientation)}, this, patchRedirect23, false, 23256).isSupported) return;
        setOrientationSafely(this, requestedOrientation);
    }

    public void setOrientationImpl(int requestedOrientation) {
        if (PatchProxy.proxy(new Object[]{requestedOrientation}, this, patchRedirect23, false, 23251).isSupported) return;
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * ImmersionBar colours the status bar with status_bar_bg and makes the content fit the system
     * windows.
     */
    @Override
    public void setStatusBarColor() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect23, false, 23266).isSupported) return;
        ImmersionBar.with(this).statusBarColor(R.color.status_bar_bg).fitsSystemWindows(true).init();
    }

    /**
     * Opened from the title bar's right text. Only one dialog is shown at a time: a showing one is
     * left in place and the call is logged. The dialog is not cancelable, so back does not close
     * it. Confirm runs markAllRead, and cancel has no listener, so it only closes the dialog.
     */
    private final void showMarkAllReadDialog() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect23, false, 23261).isSupported) {
            return;
        }
        AlertDialog currentDialog = this.markAllReadDialog;
        if (currentDialog != null && currentDialog.isShowing()) {
            ImLog.logError("NewStrangerListAc", "showMarkAllReadDialog dialog is showing");
            return;
        }
        this.markAllReadDialog = new AlertDialog.Builder(this, R.style.DmtDialogTheme).setMessage(this.dialogMessage).setCancelable(false).setPositiveButton(R.string.im_remove_members_confirm, new DialogInterface.OnClickListener() {

            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(which)}, this, patchRedirect, false, 23238).isSupported) {
                    return;
                }
                markAllReadAction(StrangerListActivity.this);
            }

        }).setNegativeButton(R.string.im_dialog_cancel, null).create();
        AlertDialog dialog = this.markAllReadDialog;
        dialog.show();
    }

    /**
     * Refused with a toast unless isBannerEnabled is true. Otherwise it shows markAllReadIcon
     * while fetchSettings is outstanding. Both callbacks restore the title text and hide the icon;
     * success then refetches the list through requestStrangerList, and failure shows a generic
     * toast.
     */
    private final void markAllRead() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect23, false, 23246).isSupported) {
            return;
        }
        if (!this.isBannerEnabled) {
            DmtToast.makeToast(this, 2131756677).show();
            return;
        }
        ImLog.logInfo("NewStrangerListAc", "markAllRead start");
        this.titleBar.setRightText(this.markAllReadText);
        this.markAllReadIcon.setVisibility(View.VISIBLE);
        // A Kotlin one-argument function whose bridging invoke casts to Boolean and returns Unit.
        // The Boolean value is never inspected, so any success result leads to the refetch.
        @Metadata
        final class MarkAllReadSuccessCallback extends Lambda implements Function1 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object result) {
                invoke((Boolean) result);
                return Unit.INSTANCE;
            }

            public final void invoke(Boolean success) {
                if (PatchProxy.proxy(new Object[]{success}, this, changeQuickRedirect, false, 23233).isSupported) {
                    return;
                }
                ImLog.logInfo("NewStrangerListAc", "markAllRead success");
                getTitleBar(StrangerListActivity.this).setRightText(StrangerListActivity.this.markAllReadText);
                getMarkAllReadIcon(StrangerListActivity.this).setVisibility(View.GONE);
                requestStrangerList(StrangerListActivity.this);
            }

            public MarkAllReadSuccessCallback() {
                super(1);
            }
        }
        // Same shape for the failure side; the ImError reaches this method but is not read.
        @Metadata
        final class MarkAllReadFailureCallback extends Lambda implements Function1 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object result) {
                invoke((ImError) result);
                return Unit.INSTANCE;
            }

            public final void invoke(ImError error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 23234).isSupported) {
                    return;
                }
                ImLog.logInfo("NewStrangerListAc", "markAllRead failed");
                getTitleBar(StrangerListActivity.this).setRightText(StrangerListActivity.this.markAllReadText);
                getMarkAllReadIcon(StrangerListActivity.this).setVisibility(View.GONE);
                DmtToast.makeToast(StrangerListActivity.this, R.string.im_group_generic_toast).show();
            }

            public MarkAllReadFailureCallback() {
                super(1);
            }
        }
        // ImUtils.createCallback joins the two functions into the single callback that
        // fetchSettings takes.
        ConversationSettings.Companion.fetchSettings(ImUtils.createCallback(new MarkAllReadSuccessCallback(), new MarkAllReadFailureCallback()));
    }

    /**
     * Starts the activity with a plain explicit Intent and no extras, so the screen takes no
     * arguments from its caller.
     */
    @Metadata
    public static final class Launcher {
        public static ChangeQuickRedirect patchRedirect;

        public Launcher() {

        }

        public final void launch(Context context) {
            if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 23226).isSupported) {
                return;
            }
            Intent intent = new Intent(context, StrangerListActivity.class);
            context.startActivity(intent);
        }

        /**
         * Only the static launcher field uses this constructor, passing null; the marker is
         * ignored.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, patchRedirect23, false, 23253).isSupported) return;
        super.onNewIntent(intent);
    }

    /**
     * UnreadCounter callback registered in onCreateImpl that shows the count on the title bar's
     * left side. The body sits inside the negated proxy check, which has the same effect as the
     * early returns elsewhere.
     */
    @Override
    public void onUnreadCountChanged(int count) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(count)}, this, patchRedirect23, false, 23249).isSupported) {
            this.titleBar.setLeftUnReadCount(count);
        }
    }

    /**
     * Stores the flag for markAllRead, then decides the banner. It shows only when the user has
     * not closed it and either it was shown before or the user is under age and the flag is true
     * (&& binds before ||). Showing stores StrangerListIsBannerShow, which makes it sticky.
     * Example: under age, not closed and flag true gives VISIBLE and stores true, and a later call
     * with false still gives VISIBLE. Once StrangerListIsBannerClosed is true, the banner is
     * always GONE.
     */
    @Override
    public void updateBannerVisibility(boolean isEnabled) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isEnabled ? (byte) 1 : (byte) 0)}, this, patchRedirect23, false, 23243).isSupported) {
            return;
        }
        this.isBannerEnabled = isEnabled;
        if (!ConversationSettingsManager.getInstance().getBoolean("StrangerListIsBannerClosed")
                && (ConversationSettingsManager.getInstance().getBoolean("StrangerListIsBannerShow")
                || UnderAgeStatusConfig.instance.isUnderAge() && isEnabled)) {
            ConversationSettingsManager.getInstance().putBoolean("StrangerListIsBannerShow", true);
            this.bannerContainer.setVisibility(View.VISIBLE);
        } else {
            this.bannerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Static convenience entry that forwards to the shared Launcher.
     */
    public static void launch(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, patchRedirect23, true, 23264).isSupported) return;
        launcher.launch(context);
    }

    /**
     * When ImSaas is not initialised, it finishes without inflating a layout and leaves every view
     * field and strangerManager null. Otherwise the order matters: initViews creates the adapter,
     * initManager registers it, the unread listener is added, and only then is the first list
     * requested.
     */
    public void onCreateImpl(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect23, false, 23271).isSupported) return;
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        if (!ImSaas.INSTANCE.hasInit()) {
            finish();
        } else {
            setContentView(2131493166);
            ImSdkCore.getConfig();
            ImSdkCore.getInstance().prepare();
            initViews();
            initManager();
            UnreadCounter.instance.addListener(this);
            fetchStrangerList();
        }
    }

    /**
     * The real stop path, reached only through onStopCompat.
     */
    public void onStopImpl() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect23, false, 23244).isSupported) return;
        ActivityLifecycleTracker.onActivityStopped(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect23, false, 23267).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityResumed(this);
        super.onResume();
        // Fetches option 2 only after shouldShow passes, and shows the tips only when that option
        // is switched on and the dialog held in underAgeDialog is not still showing, so dialogs
        // never stack.
        if (UnderAgeOptionManager.shouldShow$default(UnderAgeOptionManager.instance, 2, false, null, 6, null)) {
            UnderAgeOption option = UnderAgeOptionManager.instance.getOption(2);
            if (option != null && option.onOff) {
                UnderAgeSafeTipsDialog currentDialog = this.underAgeDialog;
                if (currentDialog == null || !currentDialog.isShowing()) {
                    this.underAgeDialog = new UnderAgeSafeTipsDialog(option, this, null);
                    UnderAgeSafeTipsDialog dialog = this.underAgeDialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                }
            }
        }
        // The first resume follows the request made in onCreateImpl, so only later resumes refresh
        // the adapter.
        if (!isFirstResume) {
            strangerAdapter.refresh();
        } else {
            isFirstResume = false;
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect23, false, 23245).isSupported) return;
        ActivityLifecycleTracker.onActivityStarted(this);
        super.onStart();
    }

    /**
     * Goes through onStopCompat so the pre-draw dispatch comes after super.onStop.
     */
    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect23, false, 23241).isSupported) return;
        onStopCompat(this);
    }

    /**
     * Delegates to onCreateSafely; super.onCreate is called from inside onCreateImpl.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect23, false, 23242).isSupported) return;
        onCreateSafely(this, savedInstanceState);
    }

    /**
     * Resets the stranger perf monitor's recorder on every pause, after the lifecycle tracker and
     * super.onPause have run.
     */
    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect23, false, 23270).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityPaused(this);
        super.onPause();
        StrangerPerfMonitor.instance.resetRecorder();
    }

    /**
     * Builds the title bar, banner, status view and list, and must precede initManager because it
     * creates strangerAdapter. It wires every click path: a left title click goes back, the right
     * title text opens the mark-all-read dialog, the banner close button hides the banner, and the
     * error view's button retries the fetch.
     */
    private final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect23, false, 23239).isSupported) {
            return;
        }
        // The under-age check is made once per creation, so both texts keep the choice made here
        // for the life of the screen.
        this.markAllReadText = getString(UnderAgeStatusConfig.instance.isUnderAge() ? 2131756054 : 2131756579);
        this.dialogMessage = getString(UnderAgeStatusConfig.instance.isUnderAge() ? 2131756581 : 2131756580);
        this.titleBar = (ImTextTitleBar) findViewById(R.id.im_title_bar);
        // Converts 15 dp to pixels for the size of the right-hand title text.
        this.titleBar.setRightTextSize(UIUtils2.dip2Px(this, 15.0f));
        this.titleBar.setRightText(this.markAllReadText);
        this.titleBar.setOnTitlebarClickListener(new ImTextTitleBar.TitleBarClickListener() {

            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onTitleDoubleClick() {
            }

            @Override
            public void onRightIconClick() {
            }

            @Override
            public void onLeftClick() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23227).isSupported) {
                    return;
                }
                StrangerListActivity.this.onBackPressed();
            }

            @Override
            public void onTitleClick() {
            }

            @Override
            public void onRightClick() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23228).isSupported) {
                    return;
                }
                onRightClick2(StrangerListActivity.this);
            }
        });
        // Seeds the left unread count now; later changes arrive through onUnreadCountChanged.
        this.titleBar.setLeftUnReadCount(UnreadCounter.instance.getUnreadCount());
        this.markAllReadIcon = (ImageView) findViewById(2131297901);
        this.bannerContainer = (ViewGroup) findViewById(2131298797);
        this.bannerCloseButton = (ImageView) findViewById(2131296455);
        this.bannerCloseButton.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 23229).isSupported) {
                    return;
                }
                // Persisting StrangerListIsBannerClosed makes every later updateBannerVisibility
                // call take its GONE branch.
                ConversationSettingsManager.getInstance().putBoolean("StrangerListIsBannerClosed", true);
                StrangerListActivity.getBannerContainer(StrangerListActivity.this).setVisibility(View.GONE);
            }

        });
        this.statusView = (DmtStatusView) findViewById(R.id.dmt_status_view);
        // The empty state gets its own title, description and icon, while loading uses the default
        // view.
        EmptyStatus.Builder emptyStatusBuilder = new EmptyStatus.Builder(this).setTitle(2131756918)
                .setDescription(2131756917);
        DmtDefaultView emptyView = new DmtDefaultView(this);
        emptyView.setStatus(emptyStatusBuilder.setIcon(2131232263).status);
        this.statusView.setBuilder(DmtStatusView.Builder.create(this).setEmptyView(emptyView).useDefaultLoadingView()
                        .setErrorView(R.string.poi_location_error_title, 2131757919, R.string.poi_location_error_button, new View.OnClickListener() {

                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 23230).isSupported) {
                            return;
                        }
                        // Reruns fetchStrangerList, so a retry does nothing while
                        // strangerManager.isEnabled() is true.
                        requestStrangerList(StrangerListActivity.this);
                    }

                }));
        this.recyclerView = (RecyclerView) findViewById(2131298798);
        // Exceptions thrown while this manager lays out children are reported as an event instead
        // of being thrown.
        this.recyclerView.setLayoutManager(new StrangerSafeLinearLayoutManager(this));
        // The activity passes itself as the third constructor argument, alongside the status view
        // and the list.
        this.strangerAdapter = new StrangerListAdapter(this.statusView, this.recyclerView, this);
        // onListUpdated keeps the interface's default behaviour. loadMore forwards to onLoadMore,
        // which is also registered below through setLoadMoreListener.
        this.strangerAdapter.listener = new StrangerListAdapter.StrangerListAdapterListener() {

            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onListUpdated() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23232).isSupported) {
                    return;
                }
                StrangerListAdapter.StrangerListAdapterListener.DefaultImpls.onListUpdated(this);
            }

            @Override
            public void loadMore() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23231).isSupported) {
                    return;
                }
                StrangerListActivity.this.onLoadMore();
            }

        };
        this.strangerAdapter.loadMoreEnabled = true;
        this.recyclerView.setAdapter(this.strangerAdapter);
        this.recyclerView.addItemDecoration(new DividerDecoration(this));
        // The same ItemAnimationManager is shared by the adapter and, when added, the swipe-menu
        // touch listener.
        ItemAnimationManager animationManager = new ItemAnimationManager();
        this.strangerAdapter.itemAnimationManager = animationManager;
        // Swipe menus are added when mode two is on, or when ImStateChecker is active and mode one
        // is off; because && binds before ||, mode two alone is enough.
        if (ModeChecks.INSTANCE.isModeTwo() || ImStateChecker.INSTANCE.isActive() && !ModeChecks.INSTANCE.isModeOne()) {
            this.recyclerView.addOnItemTouchListener(new SwipeMenuTouchListener(this.recyclerView, animationManager, this, false, 8, null));
        }
        this.strangerAdapter.setLoadMoreListener(this);
        // Whether the footer shows follows the SDK config value needSessionListShowMore.
        this.strangerAdapter.setShowFooter(ImSdkCore.getConfig().needSessionListShowMore());
    }

    /**
     * The static accessors and trampolines from here on let the nested listeners and callbacks
     * read views and reach private methods.
     */
    public static final ViewGroup getBannerContainer(StrangerListActivity thiz) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{thiz}, null, patchRedirect23, true, 23240);
        if (r.isSupported) return (ViewGroup) r.result;
        return thiz.bannerContainer;
    }

    /**
     * Used by the error-view retry and by the mark-all-read success callback.
     */
    public static final void requestStrangerList(StrangerListActivity thiz) {
        if (PatchProxy.proxy(new Object[]{thiz}, null, patchRedirect23, true, 23268).isSupported) return;
        thiz.fetchStrangerList();
    }

    /**
     * Called from the confirm button of the mark-all-read dialog.
     */
    public static final void markAllReadAction(StrangerListActivity thiz) {
        if (PatchProxy.proxy(new Object[]{thiz}, null, patchRedirect23, true, 23248).isSupported) return;
        thiz.markAllRead();
    }

    public static final ImTextTitleBar getTitleBar(StrangerListActivity thiz) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{thiz}, null, patchRedirect23, true, 23262);
        if (r.isSupported) return (ImTextTitleBar) r.result;
        return thiz.titleBar;
    }

    public static final ImageView getMarkAllReadIcon(StrangerListActivity thiz) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{thiz}, null, patchRedirect23, true, 23255);
        if (r.isSupported) return (ImageView) r.result;
        return thiz.markAllReadIcon;
    }

    /**
     * Called when the title bar's right text is clicked.
     */
    public static final void onRightClick2(StrangerListActivity thiz) {
        if (PatchProxy.proxy(new Object[]{thiz}, null, patchRedirect23, true, 23263).isSupported) return;
        thiz.showMarkAllReadDialog();
    }
}
