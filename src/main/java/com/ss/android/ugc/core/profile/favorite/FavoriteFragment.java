/*
 * Profile tab fragment that shows the items a user liked. onCreateView reads user_id from the
 * arguments before the superclass builds the view. getPages returns a title bar followed by a feed
 * UI whose fetcher is a FavoriteFeedRepository for that user. onViewCreated sends an
 * enter_profile_tab event. userId is the state these steps share, and createFeedUi and the event
 * both cope with it being null. A map from view id to view backs findCachedView and is emptied
 * when the view is destroyed.
 */
package com.ss.android.ugc.core.profile.favorite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.core.feed.FeedOutServiceImpl;
import com.ss.android.ugc.core.feedapi.FeedRequestParams;
import com.ss.android.ugc.core.feedapi.FeedScene;
import com.ss.android.ugc.core.feedapi.FeedUiBase;
import com.ss.android.ugc.core.feedapi.IFeedOutService;
import com.ss.android.ugc.core.feedapi.data.FeedRequest;
import com.ss.android.ugc.core.profile.titlebar.TitleBarProvider;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.base.BaseFragment;

import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FavoriteFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared factory; MyFavoriteActivity creates its fragment through it.
     */
    public static final Factory factory = new Factory(null);
    /**
     * Profile owner, set from the user_id argument in onCreateView; null when there are no
     * arguments or they lack the key.
     */
    public String userId;

    /**
     * Feed UI built by getPages and listed as the page after the title bar.
     */
    public FeedUiBase feedUi;
    /**
     * Map from resource id to view, created on first use by findCachedView and emptied by
     * clearViewCache.
     */
    public HashMap _$_findViewCache;

    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The bundle becomes the fragment's arguments and should carry user_id for onCreateView to
         * pick up; a null bundle is accepted and leaves userId null.
         */
        public final FavoriteFragment newInstance(Bundle bundle) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 42977);
            if (result.isSupported) {
                return (FavoriteFragment) result.result;
            }
            FavoriteFragment favoriteFragment = new FavoriteFragment();
            favoriteFragment.setArguments(bundle);
            return favoriteFragment;
        }
    }

    @Override
    public Countable getPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42985);
        if (result.isSupported) {
            return (Countable) result.result;
        }
        // Request settings for the PROFILE_FAVORITE scene, carrying the string resource
        // feed_favorite_empty; requireContext throws IllegalStateException if the fragment is not
        // attached.
        FeedScene feedScene = FeedScene.PROFILE_FAVORITE;
        String string = requireContext().getString(R.string.feed_favorite_empty);
        return new FeedRequestParams(0, feedScene, 0, string);
    }

    @Override
    public List<ViewItem> getPages() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42978);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Each call builds a new feed UI and replaces the stored one. The page order is always the
        // title bar first, then the feed.
        this.feedUi = createFeedUi();
        return CollectionsKt.mutableListOf(new ViewItem[]{new TitleBarProvider(R.id.title_bar), this.feedUi});
    }

    private final FeedUiBase createFeedUi() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42988);
        if (result.isSupported) {
            return (FeedUiBase) result.result;
        }
        IFeedOutService service = FeedOutServiceImpl.createIFeedOutServicebyMonsterPlugin(false);
        // The page name is "favorite" followed by the user id, so a null id gives "favoritenull".
        // The header is looked up only if the fragment view already exists; otherwise it is null.
        FeedRequest.Builder headerView = new FeedRequest.Builder().pageName("favorite" + this.userId).headerView(getView() == null ? null : getView().findViewById(R.id.title_bar));
        String str = this.userId;
        // The repository needs a non-null id, so a missing id becomes the empty string.
        if (str == null) {
            str = "";
        }
        // enter_from is personal_homepage when the id equals the signed-in user's uid, and
        // others_homepage otherwise; Intrinsics.areEqual counts two nulls as equal.
        return service.provideFeedUi(headerView.fetcher(new FavoriteFeedRepository(str)).extraParam("enter_from", Intrinsics.areEqual((Object) this.userId, (Object) AccountProxy2.shared.currentUid()) ? "personal_homepage" : "others_homepage").logPbProvider(LogPbMapper.INSTANCE).build());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 42984).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        // Sends tab "like" with is_self "1" when the id belongs to the current account and "0"
        // otherwise; a null id is checked as the empty string.
        EventLogger.EventBuilder put = EventLogger.helper.newEvent().tabName("like").put("is_self", AccountProxy2.shared.isMe(this.userId != null ? this.userId : "") ? "1" : "0");
        put.send("enter_profile_tab");
    }

    /**
     * Builds text such as fragment(<class>), activity(<activity class>), toString(<default>); the
     * activity part stays "null" while the fragment is detached.
     */
    public static String describeFragment(FavoriteFragment favoriteFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{favoriteFragment}, null, changeQuickRedirect, true, 42983);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Uses the superclass toString through defaultToString, because calling this class's
        // toString here would recurse back into describeFragment.
        String defaultToString = favoriteFragment.defaultToString();
        FragmentActivity activity = favoriteFragment.getActivity();
        String str = "null";
        if (activity != null) {
            Class<?> cls = activity.getClass();
            if (cls != null) {
                String name = cls.getName();
                if (name != null) {
                    str = name;
                }
            }
        }
        return "fragment(" + favoriteFragment.getClass().getName() + "), activity(" + str + "), toString(" + defaultToString + ')';
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42982);
        return result.isSupported ? (String) result.result : describeFragment(this);
    }

    public String defaultToString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42981);
        return result.isSupported ? (String) result.result : super.toString();
    }

    @Override
    public View findCachedView(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 42980);
        if (result.isSupported) {
            return (View) result.result;
        }
        // A cache hit returns at once. On a miss the root view is searched and the result cached.
        // A cached null still triggers a new search, since only non-null hits return early. With
        // no view yet, the method returns null and caches nothing.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        view = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42986).isSupported) {
            return;
        }
        super.onDestroyView();
        // Empties the cache so no cached view outlives the destroyed view hierarchy.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42979).isSupported) {
            return;
        }
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_favorite;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 42987);
        if (result.isSupported) {
            return (View) result.result;
        }
        Bundle bundle2 = getArguments();
        // A missing bundle or a missing key leaves userId null.
        this.userId = bundle2 != null ? bundle2.getString("user_id") : null;
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }
}
