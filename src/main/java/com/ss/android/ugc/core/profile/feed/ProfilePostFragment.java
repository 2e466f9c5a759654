/*
 * Profile tab that shows a user's published posts through the shared feed UI. createFeedProvider
 * builds a ProfileFeedRepository from the current user id and a FeedRequest named by getFeedKey.
 * That request carries an empty-state header, logging params and, on the viewer's own profile
 * only, a ProfileVideoFilter, and the feed service turns it into the UI. onUserIdChanged later
 * retargets that repository, and onViewCreated listens on the same feed key to collapse the
 * activity's app bar. Most methods first call PatchProxy and, when it reports isSupported, return
 * its result instead of running their own body.
 */
package com.ss.android.ugc.core.profile.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.appbar.AppBarLayout;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.core.feed.FeedOutServiceImpl;
import com.ss.android.ugc.core.feedapi.FeedScene;
import com.ss.android.ugc.core.feedapi.FeedUiBase;
import com.ss.android.ugc.core.feedapi.IFeedOutService;
import com.ss.android.ugc.core.feedapi.data.FeedRequest;
import com.ss.android.ugc.core.profile.tab.ProfileTabFragment;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ProfilePostFragment extends ProfileTabFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Null until createFeedProvider runs, so an earlier user id change is not forwarded to it.
     */
    public ProfileFeedRepository repository;
    /**
     * Created on first findCachedView call; maps view id to the view found for it.
     */
    public HashMap viewCache;

    @Override
    public FeedScene createFeedListener() {
        return FeedScene.PROFILE_POST;
    }

    @Override
    public void onUserIdChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43218).isSupported) {
            return;
        }
        super.onUserIdChanged();
        String userId = getUserId();
        // A null id leaves the repository on its previous user.
        if (userId != null) {
            ProfileFeedRepository profileFeedRepository = this.repository;
            if (profileFeedRepository != null) {
                profileFeedRepository.setUserId(userId);
            }
        }
    }

    // Key shared with the feed service to identify this user's post list.
    private final String getFeedKey() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43224);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // For user "42" and a tab named "posts" this gives "publish_42_posts"; a null id or
        // missing tab info become the text "null". Both the request and returnPos must use this
        // same key for the app bar listener to fire.
        return "publish_" + getUserId() + "_" + (getTabInfo() != null ? getTabInfo().name : null);
    }

    private final View createHeaderView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43222);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The parent is passed only for layout params, with attachToRoot false; before the
        // fragment view exists, or if it is not a ViewGroup, the parent is null.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.profile_feed_empty, (ViewGroup) (getView() instanceof ViewGroup ? getView() : null), false);
        SimpleTextView simpleTextView = (SimpleTextView) inflate.findViewById(R.id.privacy_policy_title);
        simpleTextView.setText(DisplayUtils.getString(R.string.profile_post_empty_title));
        SimpleTextView simpleTextView2 = (SimpleTextView) inflate.findViewById(R.id.subtitle);
        simpleTextView2.setText(DisplayUtils.getString(R.string.profile_post_empty_subtitle));
        return inflate;
    }

    @Override
    public FeedUiBase createFeedProvider() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43227);
        if (proxy.isSupported) {
            return (FeedUiBase) proxy.result;
        }
        IFeedOutService createIFeedOutServicebyMonsterPlugin = FeedOutServiceImpl.createIFeedOutServicebyMonsterPlugin(false);
        String userId = getUserId();
        // The repository gets "" rather than null when no user id is set yet.
        String str = userId == null ? "" : userId;
        this.repository = new ProfileFeedRepository(str);
        FeedRequest.Builder builder = new FeedRequest.Builder<>().pageName(getFeedKey()).pageSize(R.id.feed_container).fetcher(this.repository)
                .headerView(createHeaderView())
                .extraParam("enter_from", Intrinsics.areEqual(getUserId(), AccountProxy2.shared.currentUid()) ? "personal_homepage" : "others_homepage")
                .extraParam("video_with_profile", "false").extraParam("video_return_author", getUserId()).extraParam("feed_from_profile_uid", getUserId());
        AccountProxy2 accountProxy2 = AccountProxy2.shared;
        String userId1 = getUserId();
        FeedRequest.Builder extraParam = builder.extraParam("enter_from",
                !accountProxy2.isMe(userId1 == null ? "" : userId1) ? "others_homepage" : "personal_homepage")
                .logPbProvider(LogPbExtractor.INSTANCE);
        AccountProxy2 accountProxy3 = AccountProxy2.shared;
        String userId2 = getUserId();
        if (accountProxy3.isMe(userId2 != null ? userId2 : "")) {
            // The filter is added only for the viewer's own profile; isMe gets "" for a null id.
            extraParam.normalItem(new ProfileVideoFilter());
        }
        return createIFeedOutServicebyMonsterPlugin.provideFeedUi(extraParam.build());
    }

    public static String buildDescription(ProfilePostFragment fragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 43220);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Uses superToString, because calling toString here would come back into this method
        // through the override and recurse.
        String s = fragment.superToString();
        FragmentActivity activity = fragment.getActivity();
        String name = activity != null ? activity.getClass().getName() : "null";
        // Example: "fragment(<class>), activity(null), toString(<Fragment text>)" when the
        // fragment is detached.
        return "fragment(" + fragment.getClass().getName() + "), activity(" + name + "), toString(" + s + ")";
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 43225).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        // Collapses the app bar when the feed returns to a position in this list.
        addDisposable(IFeedOutService.Companion.getInstance().returnPos(getFeedKey()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Pair<Integer, Integer>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void accept(Pair<Integer, Integer> pair) {
                if (PatchProxy.proxy(new Object[]{pair}, this, changeQuickRedirect, false, 43216).isSupported) {
                    return;
                }
                FragmentActivity activity = ProfilePostFragment.this.getActivity();
                if (activity != null) {
                    // Looked up through the activity, so the callback does nothing when detached
                    // or when the layout has no such app bar; the pair's values are not read.
                    AppBarLayout appBarLayout = (AppBarLayout) activity.findViewById(R.id.profile_collection_app_bar_layout);
                    if (appBarLayout != null) {
                        // Collapses without animation.
                        appBarLayout.setExpanded(false, false);
                    }
                }
            }
        }, ErrorIgnorer.INSTANCE));
    }

    @Override
    public View findCachedView(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 43221);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Returns null without caching when the fragment has no view.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // A missing id stores null, which reads as a miss next time, so that id is searched
            // again on each call.
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43219).isSupported) {
            return;
        }
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public String superToString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43228);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return super.toString();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43226).isSupported) {
            return;
        }
        super.onDestroyView();
        // Cleared after the view is destroyed so later calls do not get views from the old
        // hierarchy.
        clearViewCache();
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43223);
        return proxy.isSupported ? (String) proxy.result : buildDescription(this);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
