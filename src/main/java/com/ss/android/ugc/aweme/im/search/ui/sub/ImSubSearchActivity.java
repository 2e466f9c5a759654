/*
 * Runs the chat search screen in a sub-search mode. When the view model's searchType is 4, the
 * screen shows a title with the conversation or user name, attaches the search input to the right
 * of that title, and shows a no-result message for an empty search. The title name is looked up
 * again on every resume, and both lookup paths end in setShortTitle. The lifecycle overrides
 * notify ActivityLifecycleTracker before their super calls. onCreate, onStop and
 * setRequestedOrientation pass through static helpers that catch exceptions. Launcher starts the
 * screen with the search parameters in the intent.
 */
package com.ss.android.ugc.aweme.im.search.ui.sub;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.ImError;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.search.model.RecentChatItem;
import com.ss.android.ugc.aweme.im.search.highlight.ImSearchHelper;
import com.ss.android.ugc.aweme.im.search.ui.AbsChatSearchActivity;
import com.ss.android.ugc.aweme.im.search.ui.ImSearchViewModel;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImSubSearchActivity extends AbsChatSearchActivity {
    /**
     * Shared instance whose start method opens this screen.
     */
    public static final Launcher Companion = new Launcher(null);
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Map from view id to found view; it is created lazily and filled by findCachedView.
     */
    public HashMap viewCache;
    /**
     * TitleViewProvider resolves this on the first getValue, so it must not be read before the
     * content view contains R.id.im_search_sub_title.
     */
    public final Lazy<DmtTextView> titleView = LazyKt.lazy(new TitleViewProvider());

    private final void adjustTitleLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30981).isSupported) {
            return;
        }
        getGestureDetector().setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = getSearchInput().getLayoutParams();
        if (layoutParams != null) {
            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) layoutParams;
            layoutParams2.leftToRight = R.id.im_search_sub_title;
            getSearchInput().setLayoutParams(layoutParams2);
            return;
        }
        // Null params end here; params of another layout type fail the cast above with
        // ClassCastException instead.
        throw new TypeCastException("null cannot be cast to non-null type");
    }

    private final void setShortTitle(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 30993).isSupported) {
            return;
        }
        // Long titles are cut to their first four characters
        String str2 = str;
        // Example: a 10-character name becomes its first four characters plus "...", 7 characters
        // in all. A name of 7 or fewer characters, an empty string or null is set unchanged.
        if (str2 != null && str2.length() > 0 && str2.length() > 7) {
            str = str.substring(0, 4) + "...";
        }
        getGestureDetector().setText(str);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30972).isSupported) {
            return;
        }
        // Stopping goes through the static helper, which calls onStopSafely first and then flushes
        // pre-draw listeners.
        dispatchPreDraw(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30986).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityResumed(this);
        super.onResume();
        // Only search type 4 has a title to fill. This runs on every resume, so the name is
        // refreshed each time the screen comes back.
        if (getViewModel().searchType == 4) {
            long conversation = ConversationMemberManager.Companion.getConversationIndex(getViewModel().conversationId);
            // For an index of 0 or below, the conversation is fetched instead and its core-info
            // name, or null, becomes the title; on failure the title keeps its current text.
            if (conversation <= 0) {
                ConversationManager.Companion.getInstance().fetchConversation(getViewModel().conversationId, new ResultCallback2<Conversation>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(Conversation conversation2) {
                        if (PatchProxy.proxy(new Object[]{conversation2}, this, changeQuickRedirect, false, 30970).isSupported) {
                            return;
                        }
                        ConversationCoreInfo coreInfo;
                        ImSubSearchActivity.setTitleName(ImSubSearchActivity.this, (conversation2 == null || (coreInfo = conversation2.getCoreInfo()) == null) ? null : coreInfo.getName());
                    }

                    @Override
                    public void onFailure(ImError imError) {
                    }
                });
                return;
            }
            // Otherwise the index, as a decimal string, is passed to queryUser together with the
            // current item's title or null; the user's display name, or null, becomes the title.
            String valueOf = String.valueOf(conversation);
            ImSearchViewModel viewModel = getViewModel();
            RecentChatItem recentChatItem = viewModel != null ? viewModel.currentItem : null;
            IMUserCache.queryUser(valueOf, recentChatItem != null ? recentChatItem.title : null, "ImSubSearchActivity-onResume", new UserQueryCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onQueryError(Throwable th) {
                    // Query errors are ignored, and the title stays as it was.
                    if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 30969).isSupported) {
                    }
                }

                @Override
                public void onQueryResult(IMUser iMUser) {
                    if (PatchProxy.proxy(new Object[]{iMUser}, this, changeQuickRedirect, false, 30968).isSupported) {
                        return;
                    }
                    ImSubSearchActivity.setTitleName(ImSubSearchActivity.this, iMUser != null ? iMUser.getDisplayName() : null);
                }
            });
        }
    }

    /**
     * Static accessor that lets the anonymous callbacks reach the private setShortTitle.
     */
    public static final void setTitleName(ImSubSearchActivity imSubSearchActivity, String str) {
        if (PatchProxy.proxy(new Object[]{imSubSearchActivity, str}, null, changeQuickRedirect, true, 30989).isSupported) {
            return;
        }
        imSubSearchActivity.setShortTitle(str);
    }

    @Override
    public void setupViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30971).isSupported) {
            return;
        }
        super.setupViews();
        // The layout change and the no-result observer apply only to search type 4, and only after
        // the base views are set up.
        if (getViewModel().searchType == 4) {
            adjustTitleLayout();
            getViewModel().resultSignal.observe(this, new Observer<Boolean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onChanged(Boolean it) {
                    if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 30967).isSupported) {
                        return;
                    }
                    // The message appears only when there are zero items and the keyword is
                    // non-empty; zero items with an empty keyword, or any items at all, hide it.
                    if (ImSubSearchActivity.getViewModel(ImSubSearchActivity.this).getItemCount() == 0 && (!TextUtils.isEmpty(ImSubSearchActivity.getViewModel(ImSubSearchActivity.this).keyword))) {
                        ImSubSearchActivity.this.getTitleText().setVisibility(View.VISIBLE);
                        ImSubSearchActivity.this.getTitleText().setText(ImSubSearchActivity.this.getString(R.string.im_search_no_result));
                    } else {
                        ImSubSearchActivity.this.getTitleText().setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Returns the title view held by titleView, which is found on the first call.
     */
    public final DmtTextView getGestureDetector() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30988);
        return (DmtTextView) (proxy.isSupported ? proxy.result : this.titleView.getValue());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_im_search;
    }

    /**
     * Static accessor for the view model, used from the anonymous observer.
     */
    public static final ImSearchViewModel getViewModel(ImSubSearchActivity imSubSearchActivity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{imSubSearchActivity}, null, changeQuickRedirect, true, 30978);
        return (ImSearchViewModel) (proxy.isSupported ? proxy.result : imSubSearchActivity.getViewModel());
    }

    public static void dispatchPreDraw(ImSubSearchActivity imSubSearchActivity) {
        if (PatchProxy.proxy(new Object[]{imSubSearchActivity}, null, changeQuickRedirect, true, 30976).isSupported) {
            return;
        }
        // The base onStop runs first, through onStopSafely, before any pre-draw dispatch.
        imSubSearchActivity.onStopSafely();
        // Flush pending pre-draw listeners to avoid a crash in the enter transition
        if (EnterTransitionCrashOptimizer.getContext() == null) {
            return;
        }
        // Any Throwable from the dispatch is swallowed, so a failing dispatch does not propagate
        // out of onStop.
        try {
            imSubSearchActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        } catch (Throwable unused) {
        }
    }

    public static void setOrientationSafely(ImSubSearchActivity imSubSearchActivity, int i) {
        if (PatchProxy.proxy(new Object[]{imSubSearchActivity, Integer.valueOf(i)}, null, changeQuickRedirect, true, 30984).isSupported) {
            return;
        }
        // On API 26 a fixed orientation must not be requested again
        try {
            // Example: on API 26 with a translucent or floating window the request is dropped; on
            // any other API level, or with an opaque window, it reaches the framework.
            if (Build.VERSION.SDK_INT != 26 || !ActivityOrientationHelper.isTranslucentOrFloating(imSubSearchActivity)) {
                imSubSearchActivity.setRequestedOrientationSuper(i);
            }
        } catch (IllegalArgumentException unused) {
            // An IllegalArgumentException from the request closes the screen unless it is already
            // finishing.
            if (!imSubSearchActivity.isFinishing()) {
                imSubSearchActivity.finish();
            }
        }
    }

    /**
     * Performs the creation work: the tracker is told first, then the base onCreate runs.
     */
    public void handleCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 30991).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityCreated(this, bundle);
        super.onCreate(bundle);
        ImSearchHelper.INSTANCE.logDebug("ImSubSearchActivity onCreate");
    }

    public static void onCreateSafely(ImSubSearchActivity imSubSearchActivity, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{imSubSearchActivity, bundle}, null, changeQuickRedirect, true, 30982).isSupported) {
            return;
        }
        try {
            // On API 26, translucent or floating windows have their orientation adjusted by
            // ActivityOrientationHelper before the base onCreate runs. An IllegalArgumentException
            // during creation finishes the activity instead of propagating.
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(imSubSearchActivity)) {
                ActivityOrientationHelper.fixOrientation(imSubSearchActivity);
            }
            imSubSearchActivity.handleCreate(bundle);
        } catch (IllegalArgumentException unused) {
            if (!imSubSearchActivity.isFinishing()) {
                imSubSearchActivity.finish();
            }
        }
    }

    /**
     * Reports the stop and then calls the base onStop; onStop reaches here only through
     * dispatchPreDraw.
     */
    public void onStopSafely() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30977).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStopped(this);
        super.onStop();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 30975).isSupported) {
            return;
        }
        // Creation goes through the static guard instead of going straight to super.
        onCreateSafely(this, bundle);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30990).isSupported) {
            return;
        }
        // The tracker is told before the base call, the same as in the pause and start overrides.
        ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30992).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30980).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStarted(this);
        super.onStart();
    }

    /**
     * Lets the static setOrientationSafely reach the base setRequestedOrientation, which a static
     * method cannot call through super.
     */
    public void setRequestedOrientationSuper(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 30979).isSupported) {
            return;
        }
        super.setRequestedOrientation(i);
    }

    @Override
    public void setRequestedOrientation(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 30973).isSupported) {
            return;
        }
        // Every orientation request goes through the API 26 check in setOrientationSafely.
        setOrientationSafely(this, i);
    }

    @Override
    public View findCachedView(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 30987);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Views are looked up once and then served from the cache
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // Example: the first lookup of an id calls findViewById and stores the view, and later
        // lookups return the stored view. A null from findViewById is stored too, but it reads
        // back as null, so that id is searched again every time.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Companion that holds the start entry point; the marker constructor only delegates to the
     * no-argument one.
     */
    @Metadata
    public static final class Launcher {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(AbsChatSearchActivity.SearchParams params) {
            if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 30965).isSupported) {
                return;
            }
            // The intent targets this activity and carries params under the key "params".
            // params.getActivity() serves as both the intent's context and the caller of
            // startActivity.
            Intent intent = new Intent(params.getActivity(), ImSubSearchActivity.class);
            intent.putExtra("params", params);
            params.getActivity().startActivity(intent);
        }
    }

    @Metadata
    final class TitleViewProvider extends Lambda<DmtTextView> implements Function0<DmtTextView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public TitleViewProvider() {
            super(0);
        }

        @Override
        public final DmtTextView invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30966);
            // Looks up R.id.im_search_sub_title through the view cache, so the view must already
            // be part of the content view.
            return proxy.isSupported ? (DmtTextView) proxy.result : (DmtTextView) ImSubSearchActivity.this.findCachedView(R.id.im_search_sub_title);
        }
    }
}
