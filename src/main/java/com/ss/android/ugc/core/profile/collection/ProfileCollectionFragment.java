/*
 * Shows a profile's collection tab as a feed list built by the shared feed service.
 * createFeedProvider builds a ProfileCollectionFeedRepository for the current profile uid and
 * attaches an empty-state header and logging params. It stores the repository so that
 * onUserIdChanged can later repoint it. The page name "collection_" plus the uid also keys the
 * return-position stream subscribed in onViewCreated, which collapses the app bar. A lazily filled
 * id-to-View map serves findCachedView and is emptied when the view is destroyed.
 */
package com.ss.android.ugc.core.profile.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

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

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ProfileCollectionFragment extends ProfileTabFragment {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Null until createFeedProvider runs, and onUserIdChanged skips the update while it is null.
   */
  public ProfileCollectionFeedRepository adapter;
  /**
   * Maps an Integer view id to its found View, and is created on the first findCachedView call.
   */
  public HashMap viewCache;
  public static final Companion Companion = new Companion(null);

  /**
   * Inflates the empty-state layout against the current root only when that root is a ViewGroup,
   * without attaching it, so the view can be handed to the feed as a header. Its two texts are
   * replaced with collection-specific strings.
   */
  private final View reportTabEnter() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42920);
    if (result.isSupported) return (View)result.result;
    LayoutInflater inflater = LayoutInflater.from(getContext());
    View emptyView = inflater.inflate(R.layout.profile_feed_empty, (ViewGroup)(getView() instanceof ViewGroup ? getView() : null), false);
    ((SimpleTextView)emptyView.findViewById(R.id.privacy_policy_title)).setText(DisplayUtils.getString(R.string.profile_collection_empty_title));
    ((SimpleTextView)emptyView.findViewById(R.id.subtitle)).setText(DisplayUtils.getString(R.string.profile_collection_empty_subtitle));
    return emptyView;
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 42922).isSupported) {
      return;
    }
    super.onViewCreated(view, bundle);
    // Each emission from the return-position stream for this page name is handled on the main
    // thread. Errors go to ErrorConsumer and are dropped.
    addDisposable(IFeedOutService.Companion.getInstance().returnPos(updateScrollOffset()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
      public static ChangeQuickRedirect changeQuickRedirect;

      public final void collapseAppBar(Pair<Integer, Integer> pair) {
        if (PatchProxy.proxy(new Object[]{pair}, this, changeQuickRedirect, false, 42914).isSupported == true) {
          return;
        }
        // Looks the app bar up through the activity and does nothing if the fragment has no
        // activity or the layout lacks the bar. setExpanded(false, false) collapses it without
        // animation.
        FragmentActivity activity = ProfileCollectionFragment.this.getActivity();
        if (activity != null) {
          AppBarLayout appBarLayout = (AppBarLayout)activity.findViewById(R.id.profile_collection_app_bar_layout);
          if (appBarLayout != null) {
            appBarLayout.setExpanded(false, false);
          }
        }
      }

      @Override
      public void accept(Object value) {
        collapseAppBar((Pair)value);
      }
    }, ErrorConsumer.INSTANCE));
  }

  @Override
  public View findCachedView(int i) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {i}, this, changeQuickRedirect, false, 42919);
    if (result.isSupported) return (View)result.result;
    // On a miss the id is looked up in the root view and the result, even null, is stored, but a
    // stored null still counts as a miss next time. With no root view yet, null is returned and
    // nothing is cached.
    if (viewCache == null) viewCache = new HashMap();
    View targetView = (View)viewCache.get(i);
    if (targetView == null) {
      Object view = getView();
      if (view == null) return null;
      targetView = ((View)view).findViewById(i);
      viewCache.put(i, targetView);
    }
    return targetView;
  }

  @Override
  public void clearViewCache() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42918).isSupported == true) return;
    if (viewCache != null) viewCache.clear();
  }

  @Override
  public String toString() {
    PatchProxyResult toStringResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42921);
    if (toStringResult.isSupported) return (String)toStringResult.result;
    // For a detached fragment this reads fragment(<this class name>), activity(null),
    // toString(<superclass text>).
    return ProfileCollectionFragment.getFeedList(this);
  }

  public static String getFeedList(ProfileCollectionFragment fragment) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {fragment}, null, changeQuickRedirect, true, 42926);
    if (result.isSupported) return (String)result.result;

    // waitForLayout returns super.toString(), which keeps this from recursing back into the
    // override.
    String description = fragment.waitForLayout();
    FragmentActivity activity = fragment.getActivity();
    return "fragment(" + fragment.getClass().getName() + "), activity(" + ((activity != null) ? (activity.getClass().getName()) : "null") + "), toString(" + description + ")";
  }

  @Override
  public FeedUiBase createFeedProvider() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42924);
    if (result.isSupported) return (FeedUiBase)result.result;
    IFeedOutService service = FeedOutServiceImpl.createIFeedOutServicebyMonsterPlugin(false);
    // A null uid becomes an empty string for the repository, while the feed_from_profile_uid param
    // below gets the raw uid.
    String userId = (getUserId() == null) ? "" : getUserId();
    adapter = new ProfileCollectionFeedRepository(userId);
    // enter_from is personal_homepage when the profile uid is the signed-in account and
    // others_homepage otherwise. It is computed twice, first by equality with currentUid and then
    // through isMe.
    return service.provideFeedUi(new FeedRequest.Builder<>()
            .pageName(updateScrollOffset())
            .pageSize(R.id.feed_container)
            .fetcher(adapter)
            .headerView(reportTabEnter())
            .extraParam("enter_from",
                    Intrinsics.areEqual((Object) getUserId(), (Object) AccountProxy2.shared.currentUid()) ? "personal_homepage" : "others_homepage")
            .extraParam("feed_from_profile_uid", getUserId())
            .extraParam("enter_from",
                    (!AccountProxy2.shared.isMe((getUserId() == null) ? "" : getUserId()) ? "others_homepage" : "personal_homepage"))
            .logPbProvider(LogPbExtractor.INSTANCE)
            .build());
  }

  private final String updateScrollOffset() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42916);
    if (result.isSupported) return (String)result.result;
    // A null uid yields collection_null, since string concatenation prints null.
    return "collection_" + getUserId();
  }

  @Override
  public void onUserIdChanged() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42917).isSupported) {
      return;
    }
    super.onUserIdChanged();
    String userId = getUserId();
    // The repository keeps its old uid when the new one is null.
    if (userId != null) {
      ProfileCollectionFeedRepository adapter;
      if ((adapter = this.adapter) != null)
        adapter.setUserId(userId);
    }
  }

  @Override
  public FeedScene createFeedListener() {
    return FeedScene.PROFILE_COLLECTION;
  }

  public String waitForLayout() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42925);
    if (result.isSupported) return (String)result.result;
    return super.toString();
  }

  @Override
  public void onDestroyView() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42923).isSupported) {
      return;
    }
    super.onDestroyView();
    // Clearing after super drops references to views of the destroyed hierarchy, so a new view
    // gets fresh lookups.
    clearViewCache();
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
