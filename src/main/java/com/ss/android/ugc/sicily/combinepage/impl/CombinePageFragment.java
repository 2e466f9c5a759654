/*
 * Hosts a combined page whose kind comes from the "combine_page_type_inner_key" argument. onCreate
 * reads that type and passes it to the controller. getPages asks the page registry for a provider
 * of that type. If the provider accepts the arguments, getPages builds the header, nested view,
 * feed and small bar items and records the feed's page name in feedKey; otherwise it finishes the
 * activity. onViewCreated then starts stay-time tracking, subscribes to feed positions to scroll
 * the nested layout, and registers the controller's bridge listeners, which onDestroyView
 * unregisters before it clears the view cache.
 */
package com.ss.android.ugc.sicily.combinepage.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.core.feed.FeedOutServiceImpl;
import com.ss.android.ugc.core.feedapi.IFeedOutService;
import com.ss.android.ugc.core.feedapi.data.FeedDataSource;
import com.ss.android.ugc.sicily.base.BaseFragment;
import com.ss.android.ugc.sicily.combinepage.R;
import com.ss.android.ugc.sicily.combinepage.impl.model.CombinePageProvider;
import com.ss.android.ugc.sicily.combinepage.impl.model.PageRegistry;
import com.ss.android.ugc.sicily.combinepage.impl.tab.FirstTabProvider;
import com.ss.android.ugc.sicily.combinepage.impl.tab.SecondTabProvider;
import com.ss.android.ugc.sicily.combinepage.impl.tab.ThirdTabProvider;
import com.ss.android.ugc.sicily.common.ui.nested.SimpleNestedLinearLayout;
import com.ss.android.ugc.sicily.common.utils.DebugUtils;
import com.ss.android.ugc.sicily.common.utils.ResumeDurationTracker;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

@Metadata
public final class CombinePageFragment extends BaseFragment {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Resolved through getViewModel on the first getController call, and the same controller is
   * reused by every later call on this fragment.
   */
  public final Lazy controllerLazy;

  /**
   * Created on the first lookup. It maps view ids to the views found for them.
   */
  public HashMap viewCache;

  /**
   * Set in onCreate, and "" when the argument is absent. It is also the key used for PageRegistry
   * lookups.
   */
  public String pageType;

  /**
   * Null until getPages builds the feed. onViewCreated subscribes to feed positions only when it
   * is set.
   */
  public String feedKey;

  public CombinePageFragment() {
    @Metadata
    final class ControllerFactory extends Lambda<CombinePageController> implements Function0<CombinePageController> {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final CombinePageController invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46878);
        if(result.isSupported){return (CombinePageController) result.result;}

        return CombinePageFragment.this.getViewModel(CombinePageController.class);
      }

      public ControllerFactory() {
        super(0);
      }
    }

    controllerLazy = LazyKt.lazy(new ControllerFactory());
  }

  @Override
  public View findCachedView(int paramInt) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(paramInt)}, this, changeQuickRedirect, false, 46882);
    if(result.isSupported){return (View) result.result;}

    if (this.viewCache == null)
        this.viewCache = new HashMap();
    View view = (View)this.viewCache.get(paramInt);
    if (view == null) {
        if (getView() == null) {
            view = null;
        } else {
            view = getView().findViewById(paramInt);
            this.viewCache.put(paramInt, view);
        }
    }
    return view;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_combine;
  }

  @Override
  public List<ViewItem> getPages() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46879);
    if(result.isSupported){return (List<ViewItem>) result.result;}

    ArrayList res = new ArrayList();

    // If there is no provider for the type, or the provider rejects the arguments, control falls
    // through to closing the page.
    Lazy<CombinePageProvider> providerLazy = PageRegistry.INSTANCE.getProvider(this.pageType);
    if (providerLazy != null) {
      CombinePageProvider provider = providerLazy.getValue();
      if (provider != null && provider.parseArguments(getArguments())) {
        // The order of the items sets the page order: header, nested view, feed UI, small bar.
        res.add(new FirstTabProvider(R.id.topic_header));
        res.add(new SecondTabProvider(R.id.topic_nested_view));

        IFeedOutService feedOutService = FeedOutServiceImpl.createIFeedOutServicebyMonsterPlugin(false);
        Lazy<CombinePageProvider> providerLazy2 = PageRegistry.INSTANCE.getProvider(this.pageType);
        CombinePageProvider provider2;
        FeedDataSource feedDataSource = null;
        if (providerLazy2 != null && (provider2 = providerLazy2.getValue()) != null) {
          // The provider is fetched from the registry again, and the feed is built from the same
          // arguments.
          feedDataSource = provider2.createFeed(getArguments());
        }
        // Stored so that onViewCreated can subscribe to this feed's positions.
        feedKey = feedDataSource.getPageName();
        res.add(feedOutService.provideFeedUi(feedDataSource));

        res.add(new ThirdTabProvider(R.id.topic_small_bar));
        return res;
      }
    }
    // Missing or invalid arguments: close the page
    if (DebugUtils.isDebug()) {
      // The toast appears only in debug builds. Release builds just finish the activity.
      Toast.makeText(this.getActivity(), "参数不全", Toast.LENGTH_SHORT).show();
    }
    FragmentActivity activity;
    // With no activity, nothing is finished. The empty list is returned either way.
    if ((activity = this.getActivity()) != null)
      activity.finish();
    return res;
  }

  @Override
  public void onCreate(Bundle paramBundle) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{paramBundle}, this, changeQuickRedirect, false, 46881);
    if(result.isSupported){return;}

    super.onCreate(paramBundle);
    Bundle arguments = getArguments();
    String type;
    // Missing arguments or a missing key give the empty type, which matches neither
    // CombinePageType value.
    if (arguments == null || (type = arguments.getString("combine_page_type_inner_key")) == null)
      type = "";
    pageType = type;
    // Handed to the controller here so that registerListeners in onViewCreated picks the listener
    // for this type.
    getController().setPageType(pageType);
  }

  @Override
  public String toString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46884);
    if(result.isSupported){return (String) result.result;}

    // The static describeFragment cannot call super, so it gets the inherited string through
    // defaultToString.
    return describeFragment(this);
  }

  public String defaultToString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46885);
    if(result.isSupported){return (String) result.result;}

    return super.toString();
  }


   @Override
   public void clearViewCache() {
     PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46880);
     if(result.isSupported){return;}

     HashMap hashMap;
     // The map is kept and only emptied, so findCachedView reuses it.
     if ((hashMap = this.viewCache) != null)
       hashMap.clear();
   }

  @Override
  public void onDestroyView() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46888);
    if(result.isSupported){return;}

    super.onDestroyView();
    // Undoes the registration made in onViewCreated. pageType has not changed since onCreate, so
    // the same listener is removed.
    getController().unregisterListeners();
    // The cached views belong to the destroyed hierarchy and must not be handed out for the next
    // one.
    clearViewCache();
  }

  @Override
  public void onViewCreated(View paramView, Bundle paramBundle) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{paramView, paramBundle}, this, changeQuickRedirect, false, 46887);
    if(result.isSupported){return;}

    super.onViewCreated(paramView, paramBundle);
    Lazy<CombinePageProvider> providerLazy = PageRegistry.INSTANCE.getProvider(pageType);
    // Without a provider for pageType, nothing below runs: no tracking, no feed subscription and
    // no listener registration.
    if (providerLazy != null) {
      String pageName = providerLazy.getValue().getPageName();
      // Stay time is tracked only for a non-blank page name, which StayTimeReporter puts on each
      // event.
      if (!StringsKt.isBlank(pageName)) {
        ResumeDurationTracker.INSTANCE.trackResumeDuration(this, new StayTimeReporter(pageName));
      }
      String feedKey;
      if ((feedKey = this.feedKey) != null) {
        // Once the feed reports its position, let the nested layout react to it
        addDisposableSafely(ViewUtilsKt.subscribeOnIo(IFeedOutService.Companion.getInstance().returnPos(feedKey)).subscribe(new Consumer() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void accept(Object param1Object) {
            handlePair((Pair)param1Object);
          }

          public final void handlePair(Pair<Integer, Integer> param1Pair) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{param1Pair}, this, changeQuickRedirect, false, 46875);
            if(result.isSupported){return;}

            SimpleNestedLinearLayout simpleNestedLinearLayout;
            // The layout is looked up in the root view on each emission. If it is absent, the
            // emission does nothing.
            if ((simpleNestedLinearLayout = (SimpleNestedLinearLayout)paramView.findViewById(R.id.simple_nested_linear_layout)) != null)
              simpleNestedLinearLayout.scrollToContent();
          }
        }, ThrowableIgnorer.IGNORER));
      }

      // Registered only when a provider exists, after the feed subscription has been set up.
      getController().registerListeners();
    }
  }

  public static String describeFragment(CombinePageFragment fragment) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 46883);
    if(result.isSupported){return (String) result.result;}

    String fragmentToString = fragment.defaultToString();
    FragmentActivity activity;
    // Stays "null" when the fragment is not attached to an activity.
    String activityString = "null";
    if ((activity = fragment.getActivity()) != null)
      activityString = activity.getClass().getName();
    // Example: a detached fragment gives fragment(its class name), activity(null), toString(the
    // inherited string).
    return "fragment(" + fragment.getClass().getName() + ")" + ", activity(" + activityString + ")" + ", toString(" + fragmentToString + ")";
  }

  private final CombinePageController getController() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46886);
    if(result.isSupported){return (CombinePageController) result.result;}

    // The first call runs ControllerFactory, and later calls return the same controller.
    return (CombinePageController)this.controllerLazy.getValue();
  }
}
