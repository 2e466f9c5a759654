/*
 * Shows the private-work feed of one user as a title bar over a feed list. The user id arrives in
 * the fragment arguments under "user_id" and is read in onCreateView. createFeedUi uses it for the
 * page name and the enter_from value, and wires a PrivateFeedRepository as the fetcher.
 * getPresenter supplies the PROFILE_PRIVATE parameters. Creating the view sends one
 * enter_profile_tab event, and views looked up by id are memoized in viewCache33 until the view is
 * destroyed.
 */
package com.ss.android.ugc.core.profile.private_;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.core.feed.FeedOutServiceImpl;
import com.ss.android.ugc.core.feedapi.FeedRequestParams;
import com.ss.android.ugc.core.feedapi.FeedScene;
import com.ss.android.ugc.core.feedapi.FeedUiBase;
import com.ss.android.ugc.core.feedapi.data.FeedRequest;
import com.ss.android.ugc.core.profile.titlebar.TitleBarProvider;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.base.BaseFragment;
import com.ss.android.ugc.sicily.gateway.sicily.LogPbStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient.SicilyV1PrivateSicilyResponse;

import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PrivateFeedFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Create instances through Companion.newInstance so the arguments bundle is attached before
     * the fragment is added.
     */
    public static final PrivateFeedFragmentFactory Companion = new PrivateFeedFragmentFactory(null);
    /**
     * Stays null when there are no arguments or no "user_id" key; createFeedUi and onViewCreated
     * both read it.
     */
    public String userId;
    public FeedUiBase feedUi;
    /**
     * Map from view id to the View found for it. findCachedView creates it lazily and
     * onDestroyView empties it.
     */
    public HashMap viewCache33;

    @Metadata
    public static final class PrivateFeedFragmentFactory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PrivateFeedFragmentFactory() {
        }

        public /* synthetic */ PrivateFeedFragmentFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The bundle becomes the arguments as given. A null bundle leaves the fragment without
         * arguments, so userId stays null.
         */
        public final PrivateFeedFragment newInstance(Bundle bundle) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 43197);
            if (proxy.isSupported) {
                return (PrivateFeedFragment) proxy.result;
            }
            PrivateFeedFragment privateFeedFragment = new PrivateFeedFragment();
            privateFeedFragment.setArguments(bundle);
            return privateFeedFragment;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_private_feed;
    }

    @Override
    public List<ViewItem> getPages() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43199);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // createFeedUi runs on every call, so each call builds a fresh feed UI and overwrites
        // feedUi. The title bar comes first in the returned list, then the feed.
        this.feedUi = createFeedUi();
        List<ViewItem> mutableListOf = CollectionsKt.mutableListOf(new ViewItem[]{new TitleBarProvider(R.id.feed_container), this.feedUi});
        return mutableListOf;
    }

    @Override
    public Countable getPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43205);
        if (proxy.isSupported) {
            return (Countable) proxy.result;
        }
        FeedScene feedScene = FeedScene.PROFILE_PRIVATE;
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // is only valid on an attached fragment.
        String title = requireContext().getString(R.string.private_feed_title);
        return new FeedRequestParams(0, feedScene, 0, title);
    }

    /**
     * The page name is "private" plus the user id, for example "private42" for user id "42", or
     * "privatenull" when userId is null. enter_from is "personal_homepage" when userId equals the
     * current account uid, under an equality that accepts null on either side, and
     * "others_homepage" otherwise.
     */
    private final FeedUiBase createFeedUi() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43208);
        if (proxy.isSupported) {
            return (FeedUiBase) proxy.result;
        }
        return FeedOutServiceImpl.createIFeedOutServicebyMonsterPlugin(false)
                .provideFeedUi(new FeedRequest.Builder().pageName("private" + this.userId).pageSize(R.id.feed_container)
                .fetcher(new PrivateFeedRepository())
                .extraParam("enter_from",
                Intrinsics.areEqual((Object) this.userId, (Object) AccountProxy2.shared.currentUid())
                ? "personal_homepage" : "others_homepage").logPbProvider(LogPbMapper.INSTANCE).build());
    }

    /**
     * Produces text of the form "fragment(<class>), activity(<class>), toString(<default>)", with
     * activity shown as "null" when detached. It calls defaultToString rather than toString so the
     * description does not recurse into itself.
     */
    public static String describeFragment(PrivateFeedFragment fragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 43198);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String defaultString = fragment.defaultToString();
        FragmentActivity activity = fragment.getActivity();
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + defaultString + ")";
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 43204).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        String userId = this.userId;
        // is_self is "1" when the account helper reports userId as the signed-in user, and "0"
        // otherwise. A null userId is passed as the empty string.
        EventLogger.helper.newEvent().tabName("privacy_album")
                .put("is_self", AccountProxy2.shared.isMe(userId != null ? userId : "") ? "1" : "0")
                .send("enter_profile_tab");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        String userIdArgument;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 43207);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // userId is filled before super.onCreateView, so it is already set while the base class
        // builds the view.
        Bundle arguments = getArguments();
        if (arguments != null) {
            userIdArgument = arguments.getString("user_id");
        } else {
            userIdArgument = null;
        }
        this.userId = userIdArgument;
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43200).isSupported) {
            return;
        }
        // The map may never have been created, so null is treated as nothing to clear.
        HashMap hashMap = this.viewCache33;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findCachedView(int id) {
        View view;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(id)}, this, changeQuickRedirect, false, 43202);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // A miss looks the id up in the current view and stores the result. A null result is
        // stored too but reads back as a miss, so the lookup repeats next time. With no view yet,
        // the method returns null and caches nothing.
        if (this.viewCache33 == null) {
            this.viewCache33 = new HashMap();
        }
        HashMap hashMap = this.viewCache33;
        if (hashMap.get(Integer.valueOf(id)) == null) {
            View mView = getView();
            if (mView == null) {
                return null;
            }
            View findViewById = mView.findViewById(id);
            hashMap.put(Integer.valueOf(id), findViewById);
            view = findViewById;
        } else {
            view = (View) hashMap.get(Integer.valueOf(id));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43206).isSupported) {
            return;
        }
        // Clearing after the superclass keeps views of the destroyed hierarchy from being returned
        // once a new view is created.
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Returns the superclass toString, kept separate so describeFragment can embed it without
     * calling the overridden toString.
     */
    public String defaultToString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43201);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return super.toString();
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43203);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return describeFragment(this);
    }

    @Metadata
    public static final class LogPbMapper extends Lambda implements Function1 {
        public static final LogPbMapper INSTANCE = new LogPbMapper();

        public LogPbMapper() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            return extractLogPb((SicilyV1PrivateSicilyResponse) obj);
        }

        public final LogPbStruct extractLogPb(SicilyV1PrivateSicilyResponse sicilyV1PrivateSicilyResponse) {
            return null;
        }
    }
}
