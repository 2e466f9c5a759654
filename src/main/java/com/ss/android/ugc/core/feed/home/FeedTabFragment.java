/*
 * Follow-feed tab fragment that builds its feed UI with a StatusView header and refreshes the page
 * after follow or login events mark it stale. onViewCreated subscribes to follow-state and
 * login-state streams; their handlers set needsRefresh and refreshReason, and observeFeedEvents
 * consumes that flag with a single refreshPage call. The pending refresh runs once the fragment is
 * both resumed and visible to the user: onResume and onShow each check the other condition, and a
 * login also refreshes at once when both already hold. The header is kept in statusView so its
 * dialog parameters can be rebuilt from recordStartTime on every login-state change.
 * findCachedView memoises view lookups in viewCache until onDestroyView clears it.
 */
package com.ss.android.ugc.core.feed.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.core.feed.FeedOutServiceImpl;
import com.ss.android.ugc.core.feed.repository.FollowFeedRepository;
import com.ss.android.ugc.core.feedapi.FeedUiBase;
import com.ss.android.ugc.core.feedapi.IFeedOutService;
import com.ss.android.ugc.core.feedapi.data.FeedRequest;
import com.ss.android.ugc.core.follow.IFollowServiceManager;
import com.ss.android.ugc.sicily.account.api.AccountListenerAdapter;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.account.api.LoginState;
import com.ss.android.ugc.sicily.common.model.ItemTab;
import com.ss.android.ugc.sicily.common.ui.base.ButtonStyle;
import com.ss.android.ugc.sicily.common.ui.base.DialogParams;
import com.ss.android.ugc.sicily.common.ui.base.StatusView;
import com.ss.android.ugc.sicily.gateway.sicily.LogPbStruct;
import com.ss.android.ugc.sicily.gateway.sicily.RelationStatus;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.homepage.ui.tab.TabPositionService;

import java.util.HashMap;

import io.reactivex.functions.Consumer;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FeedTabFragment extends HomeFeedFragment {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Reason handed to refreshPage: the follow handler sets "refresh_from_follow", the login handler
   * resets it to empty.
   */
  public String refreshReason = "";

  /**
   * Pending-refresh flag, set by the stream handlers and cleared only by observeFeedEvents.
   */
  public boolean needsRefresh;

  /**
   * Stays null until createFeedUi builds the header, so the login handler checks it before use.
   */
  public StatusView statusView;
  /**
   * Raw map from view id to the looked-up view, created on first lookup.
   */
  public HashMap viewCache;

  /**
   * The flag is cleared after refreshPage rather than on each event, so events that pile up before
   * the next check give one refresh with the last stored reason; a follow and then a login yield
   * one refresh with reason "".
   */
  private final void observeFeedEvents() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42287).isSupported) {
      return;
    }
    if (!needsRefresh) {
      return;
    }
    refreshPage(refreshReason);
    needsRefresh = false;
  }

  @Override
  public void onResume() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42291).isSupported) {
      return;
    }
    super.onResume();
    // onResume covers a fragment that is already visible; onShow covers one that is resumed and
    // only later shown, so whichever of the two comes last runs the pending refresh.
    if (isUserVisible()) {
      observeFeedEvents();
    }
  }

  private final View subscribeRecommendSwitch() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42289);
    if (result.isSupported) {
      return (View) result.result;
    }
    // requireContext throws if the fragment is not attached, so this must run while attached.
    StatusView newStatusView = new StatusView(requireContext());
    // -1 is MATCH_PARENT for both width and height.
    newStatusView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    // The initial status follows the login state at the time the feed UI is created.
    newStatusView.setStatus(recordStartTime());
    statusView = newStatusView;
    return (View) newStatusView;
  }

  @Override
  public void onShow() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42297).isSupported) {
      return;
    }
    super.onShow();
    if (isResumed()) {
      observeFeedEvents();
    }
  }

  // Logged-in users are sent to the first tab, others are asked to log in.
  private final DialogParams recordStartTime() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42290);
    if (result.isSupported) {
      return (DialogParams) result.result;
    }
    Context context;
    if (AccountProxy2.shared.isLogin()) {
      context = getContext();
      // For a logged-in user the button opens the first tab through SwitchTabClickListener.
      DialogParams.Builder builder = new DialogParams.Builder(context).setTitleRes(R.string.feed_tab_switch_title).setMessageRes(R.string.feed_tab_switch_message);
      Context buttonContext = getContext();
      // getContext can be null once detached, in which case the button label is null.
      return builder.setButton(ButtonStyle.BORDER, buttonContext != null ? buttonContext.getString(R.string.feed_tab_switch_button) : null, SwitchTabClickListener.INSTANCE).params;
    }
    context = getContext();
    // For a logged-out user the button label reuses the dialog title string, and a tap starts
    // login with a LoginCallback.
    DialogParams.Builder builder = new DialogParams.Builder(context).setTitleRes(R.string.feed_tab_dialog_title).setMessageRes(R.string.feed_tab_dialog_message);
    Context buttonContext = getContext();
    return builder.setButton(ButtonStyle.BORDER, buttonContext != null ? buttonContext.getString(R.string.feed_tab_dialog_title) : null, (View.OnClickListener)new View.OnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 42280).isSupported)
          AccountProxy2.shared.login(getActivity(), null, (AccountListenerAdapter) new LoginCallback());
      }
    }).params;
  }

  @Override
  public FeedUiBase createFeedUi() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42292);
    if (result.isSupported) {
      return (FeedUiBase) result.result;
    }
    IFeedOutService feedOutService = FeedOutServiceImpl.createIFeedOutServicebyMonsterPlugin(false);
    ItemTab currentTab = super.tab;
    String tabName = "follow";
    String requestName;
    // The page name falls back to "follow" when there is no tab or the tab has no name; a null tab
    // gives page name "follow" and tab_name "follow".
    if (currentTab == null || (requestName = currentTab.name) == null) {
      requestName = "follow";
    }
    // subscribeRecommendSwitch assigns statusView as a side effect, so the login handler can only
    // update the header after this call.
    FeedRequest.Builder builder = new FeedRequest.Builder().pageName(requestName).pageSize(R.id.feed_container).fetcher(new FollowFeedRepository()).headerView(subscribeRecommendSwitch());
    // The tab is read again to fill the tab_name extra, with the same "follow" fallback.
    currentTab = super.tab;
    if (currentTab != null)
    {
      String name = currentTab.name;
      if (name != null) {
        tabName = name;
      }
    }
    // LogPbGetter pulls the log data out of each follow-feed response for the built request.
    return feedOutService.provideFeedUi(builder.extraParam("tab_name", tabName).extraParam("enter_from", "homepage_hot").extraParam("video_is_follow_feed", "true").logPbProvider(FeedTabFragment.LogPbGetter.INSTANCE).build());
  }

  /**
   * Static entry point the login-state consumer uses to rebuild the header's dialog parameters.
   */
  public static final DialogParams getStatusParams(FeedTabFragment fragment) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { fragment }, null, changeQuickRedirect, true, 42293);
    if (result.isSupported) {
      return (DialogParams) result.result;
    }
    return fragment.recordStartTime();
  }

  /**
   * Static entry point the login-state consumer uses to run a pending refresh.
   */
  public static final void refreshIfNeeded(FeedTabFragment fragment) {
    if (PatchProxy.proxy(new Object[] { fragment }, null, changeQuickRedirect, true, 42284).isSupported) {
      return;
    }
    fragment.observeFeedEvents();
  }

  /**
   * toString calls this method, and it calls defaultToString (the superclass toString) rather than
   * toString, which avoids endless recursion; a detached fragment gives "fragment(<class>),
   * activity(null), toString(<default>)".
   */
  public static String describe(FeedTabFragment fragment) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { fragment }, null, changeQuickRedirect, true, 42295);
    if (result.isSupported) {
      return (String) result.result;
    }

    String defaultDescription = fragment.defaultToString();
    FragmentActivity activity = fragment.getActivity();
    String activityName = activity != null ? activity.getClass().getName() : "null";
    return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + defaultDescription + ')';
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[] { view, savedInstanceState }, this, changeQuickRedirect, false, 42288).isSupported) {
      return;
    }
    super.onViewCreated(view, savedInstanceState);
    // Both subscriptions are added through addDisposable; only the login stream below is given an
    // error consumer.
    addDisposable(IFollowServiceManager.Companion.getInstance().observeFollowState().subscribe((Consumer)new Consumer() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void accept(Object value) {
        handleFollowState((Pair) value);
      }

      public final void handleFollowState(Pair<String, ? extends RelationStatus> followState) {
        if (PatchProxy.proxy(new Object[] { followState }, this, changeQuickRedirect, false, 42281).isSupported)
        {
          return;
        }
        // Only a change to following or mutual following marks the page stale; other statuses are
        // ignored, and the refresh waits for the next onResume or onShow check.
        if ((followState.getSecond() == RelationStatus.FollowingStatus) || (followState.getSecond() == RelationStatus.FollowEachOtherStatus))
        {
          needsRefresh = true;
          refreshReason = "refresh_from_follow";
        }
      }
    }));

    // The status header is refreshed on every login-state value, and only LOGIN also requests a
    // page refresh.
    addDisposable(AccountProxy2.shared.userStatusChange().subscribe((Consumer)new Consumer() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void accept(Object value) {
        handleLoginState((LoginState) value);
      }

      public final void handleLoginState(LoginState loginState) {
        if (PatchProxy.proxy(new Object[] { loginState }, this, changeQuickRedirect, false, 42282).isSupported) {
          return;
        }
        // The header is rebuilt for every state so its button swaps between the login prompt and
        // the tab switch.
        if (statusView != null)
        {
          StatusView currentStatusView = statusView;
          if (currentStatusView != null) {
            currentStatusView.setStatus(FeedTabFragment.getStatusParams(FeedTabFragment.this));
          }
        }
        if (loginState == LoginState.LOGIN) {
          needsRefresh = true;
          refreshReason = "";
          // When the fragment is not both resumed and visible, the flag stays set for onResume or
          // onShow to act on.
          if ((isResumed()) &&
            (isUserVisible())) {
            FeedTabFragment.refreshIfNeeded(FeedTabFragment.this);
          }
        }
      }
    }, (Consumer)FeedTabFragment.ErrorConsumer.INSTANCE));
  }

  // Looks views up under the fragment's root view and caches them by id.
  @Override
  public View findCachedView(int id) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { new Integer(id) }, this, changeQuickRedirect, false, 42294);
    if (result.isSupported) {
      return (View) result.result;
    }
    // The cache is created on first use and emptied again by clearViewCache.
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) viewCache.get(id);
    if (view == null) {
      View rootView = getView();
      // Without a root view nothing is cached, so a later call tries the lookup again.
      if (rootView == null) {
        return null;
      }
      view = rootView.findViewById(id);
      // A missing id stores null, which reads back as a miss, so it is looked up again on the next
      // call.
      viewCache.put(id, view);
    }
    return view;
  }

  @Override
  public void clearViewCache() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42285).isSupported) {
      return;
    }
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  public String defaultToString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42286);
    if (result.isSupported) {
      return (String) result.result;
    }
    return super.toString();
  }

  @Override
  public void onDestroyView() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42298).isSupported) {
      return;
    }
    super.onDestroyView();
    // The cache is emptied after the view is destroyed so views from the old hierarchy are not
    // returned once the view is recreated.
    clearViewCache();
  }

  @Override
  public String toString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42296);
    if (result.isSupported) {
      return (String) result.result;
    }
    // Delegates to describe, which adds the class names to the default description.
    return describe(this);
  }

  // Errors from the login state stream are ignored.
  public static final class ErrorConsumer
    implements Consumer<Throwable>
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public void accept(Throwable throwable)
    {
      handleError(throwable);
    }

    public final void handleError(Throwable throwable)
    {
      PatchProxy.proxy(new Object[] { throwable }, this, changeQuickRedirect, false, 42283);
    }
  }

  public static final class LoginCallback extends AccountListenerAdapter
  {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onUserChanged(UserStruct user)
    {
      if (PatchProxy.proxy(new Object[] { user }, this, changeQuickRedirect, false, 42279).isSupported) {
        return;
      }
    }
  }

  // Switches the home page to its first tab.
  public static final class SwitchTabClickListener
    implements View.OnClickListener
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SwitchTabClickListener INSTANCE = new SwitchTabClickListener();

    @Override
    public final void onClick(View view) {
      if (!PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 42278).isSupported)
        TabPositionService.createITabPosServicebyMonsterPlugin(false).switchTab(0);
    }
  }

  /**
   * Maps a follow-feed response to its logPb, giving null for a null response; super(1) gives the
   * Kotlin Lambda base an arity of one.
   */
  public static final class LogPbGetter extends Lambda<LogPbStruct> implements Function1<SicilyBffBasicClient.FollowFeedResponse, LogPbStruct>
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final LogPbGetter INSTANCE = new LogPbGetter();

    @Override
    public final LogPbStruct invoke(SicilyBffBasicClient.FollowFeedResponse response) {
      PatchProxyResult result = PatchProxy.proxy(new Object[] { response }, this, changeQuickRedirect, false, 42277);
      if (result.isSupported) {
        return (LogPbStruct) result.result;
      }
      return response != null ? response.logPb : null;
    }

    public LogPbGetter() {
      super(1);
    }

  }

}
