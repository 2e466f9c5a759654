/*
 * Home-page search bar entry that opens the main search route. When shouldHide runs, the bar view
 * is found and given a debounced click listener. Each click logs an enter_search_bar event and
 * opens //search/main, passing the history stage and its entry source. The transition is a
 * shared-element animation built from the clicked bar. The static accessors let the anonymous
 * listener reach the host context and activity.
 */
package com.ss.android.ugc.sicily.search.fragment;

import android.content.Context;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.search.R;
import com.ss.android.ugc.sicily.search.model.SearchStage;

import kotlin.Metadata;

@Metadata
public final class SearchEntryFragment2 extends SicilyBaseFragment {
   public static ChangeQuickRedirect changeQuickRedirect;
   public View searchBar;

   /**
    * Static accessor for the host context; a supported patch result is returned in its place.
    */
   public static final Context access$getContext(SearchEntryFragment2 fragment) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 65971);
      if (result.isSupported) {
         return (Context) result.result;
      }
      return fragment.getHostContext();
   }

   public static final FragmentActivity access$getActivity(SearchEntryFragment2 fragment) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 65970);
      if (result.isSupported) {
         return (FragmentActivity) result.result;
      }
      return fragment.getHostActivity();
   }

   @Override
   public void shouldHide(Countable args) {
      if (PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, 65969).isSupported) {
         return;
      }
      super.shouldHide(args);
      this.searchBar = this.getContentHolder().find(R.id.search_entry_search_bar).getView();
      // The listener is attached on each shouldHide call, after the bar field has been reassigned,
      // so it goes on whatever view the content holder currently returns.
      ViewClickKt.setDebouncedClickListener$default(this.searchBar, null, new View.OnClickListener() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public final void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 65968).isSupported) {
               return;
            }
            EventLogger.helper.newEvent().enterFrom("homepage_search").send("enter_search_bar");
            SmartRoute route = SmartRouter.buildRoute(SearchEntryFragment2.access$getContext(SearchEntryFragment2.this), "//search/main");
            // The clicked view becomes the shared element, identified by the transition-name
            // string resource, so the target screen must use the same name for the animation to
            // connect.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(SearchEntryFragment2.access$getActivity(SearchEntryFragment2.this), view, DisplayUtils.getString(R.string.search_transition_name));
            // The route carries the HISTORY stage and the same homepage_search source that was
            // logged in the event above.
            route.withParam("search_enter_page_type", SearchStage.HISTORY);
            route.withParam("enter_from", "homepage_search");
            route.withBundleAnimation(options.toBundle());
            route.open();
         }
      }, 1, null);
   }
}
