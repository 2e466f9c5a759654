/*
 * Runs the quick slides screen. It lays out fragment_slides_quick, supplies presenters and card
 * pages whose makeup depends on ReverseFlag, and forwards pause and resume to a SlideTracker
 * obtained from the host activity. Saved state carries a recreate marker. When the fragment is
 * rebuilt from that state, onCreate removes the cid extra and two comment extras from the host
 * intent, so later readers of that intent no longer see them. Views are cached by id in
 * viewCache65 until onDestroyView clears the cache, and toString goes through describe, as in the
 * detail fragment.
 */
package com.ss.android.ugc.sicily.slides.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.aweme.view.BasePresenter;
import com.ss.android.ugc.sicily.base.BaseFragment;
import com.ss.android.ugc.sicily.slides.R;
import com.ss.android.ugc.sicily.slides.flags.ReverseFlag;
import com.ss.android.ugc.sicily.slides.ui.quick.card.BaseSlideCard;
import com.ss.android.ugc.sicily.slides.ui.quick.card.CommentSlideCard;
import com.ss.android.ugc.sicily.slides.ui.quick.card.SlideAdCard;
import com.ss.android.ugc.sicily.slides.ui.quick.card.SlideAuthorCard;
import com.ss.android.ugc.sicily.slides.ui.quick.card.SlideDownloadCard;
import com.ss.android.ugc.sicily.slides.ui.quick.card.SlideLinkCard;
import com.ss.android.ugc.sicily.slides.ui.quick.card.SlideMusicCard;
import com.ss.android.ugc.sicily.slides.ui.quick.card.SlideProductCard;
import com.ss.android.ugc.sicily.slides.ui.quick.card.SlideTextCard;
import com.ss.android.ugc.sicily.slides.ui.quick.presenter.QuickCommentPresenter;
import com.ss.android.ugc.sicily.slides.ui.quick.presenter.QuickSlidesPresenter;
import com.ss.android.ugc.sicily.slides.ui.quick.presenter.SlidesDiggPresenter;
import com.ss.android.ugc.sicily.slides.ui.quick.presenter.SlidesMusicPlayV2Presenter;
import com.ss.android.ugc.sicily.slides.viewmodel.ViewModelFactory;
import com.ss.android.ugc.sicily.slides.viewmodel.state.SlideTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SlidesQuickFragment extends BaseFragment {
   public static ChangeQuickRedirect quickRedirect;
   public HashMap viewCache65;
   /**
    * Filled on the first pause or resume, through QuickViewModelInitializer.
    */
   public final Lazy quickViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0)(new SlidesQuickFragment.QuickViewModelInitializer(this)));
   /**
    * Refers to the nested DetailStateFactory near the end of this class.
    */
   public final Lazy viewModelFactory = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0)(SlidesQuickFragment.DetailStateFactory.INSTANCE));

   @Override
   public void onPause() {
      if(PatchProxy.proxy(new Object[0],  this, quickRedirect, false, 67366).isSupported) {
      } else {
         // super runs first and the tracker sees ON_PAUSE afterwards. The first call creates the
         // tracker through requireActivity, so the fragment must be attached by then.
         super.onPause();
         this.getQuickViewModel().onLifecycleEvent(Lifecycle.Event.ON_PAUSE);
      }
   }

   @Override
   public int getLayoutId() {
         return R.layout.fragment_slides_quick;
   }

   @Override
   public void onResume() {
      if(PatchProxy.proxy(new Object[0],  this, quickRedirect, false, 67362).isSupported) {
      } else {
         // Same order as onPause: the framework callback completes before the tracker records
         // ON_RESUME.
         super.onResume();
         this.getQuickViewModel().onLifecycleEvent(Lifecycle.Event.ON_RESUME);
      }
   }

   @Override
   public List<Pair<Integer, BasePresenter>> getExtraItems() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0],  this, quickRedirect, false, 67361);
         if(result.isSupported) {
         return (List) result.result;
      } else {
         // Built as a mutable list so the music presenter can be appended conditionally: four
         // presenters with ReverseFlag off, three with it on. Only QuickCommentPresenter is paired
         // with a view id, comment_layout; the rest use 0.
         List items = new ArrayList();
         items.add(TuplesKt.to(0, new QuickSlidesPresenter()));
         items.add(TuplesKt.to(0, new SlidesDiggPresenter()));
         items.add(TuplesKt.to(R.id.comment_layout, new QuickCommentPresenter()));
         if (!ReverseFlag.instance.isEnabled()) {
         items.add(TuplesKt.to(0, new SlidesMusicPlayV2Presenter()));
      }

         return items;
      }
   }

   @Override
   public List<ViewItem> getPages() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0],  this, quickRedirect, false, 67360);
      if(result.isSupported) {
              return (List) result.result;
      } else {
         // With the flag off there are five cards: ad, author, link, text and comment. With it on
         // there are six: music, download, product, link, text and comment. The music card appears
         // only when getExtraItems leaves out SlidesMusicPlayV2Presenter, and the reverse holds
         // with the flag off. Several cards share slide_card_container.
         if (!ReverseFlag.instance.isEnabled()) {
              return CollectionsKt.mutableListOf(new BaseSlideCard[]{new SlideAdCard(R.id.slide_top_card_container), new SlideAuthorCard(R.id.slide_card_container), new SlideLinkCard(R.id.slide_card_container), new SlideTextCard(R.id.slide_text_card_container), new CommentSlideCard(R.id.slide_comment_card_container)});
         } else {
              return CollectionsKt.mutableListOf(new BaseSlideCard[]{new SlideMusicCard(R.id.slide_top_card_container), new SlideDownloadCard(R.id.slide_card_container), new SlideProductCard(R.id.slide_card_container), new SlideLinkCard(R.id.slide_card_container), new SlideTextCard(R.id.slide_text_card_container), new CommentSlideCard(R.id.slide_comment_card_container)});
         }
      }
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      if(PatchProxy.proxy(new Object[]{outState},  this, quickRedirect, false, 67359).isSupported) {
      } else {
         super.onSaveInstanceState(outState);
         // Marks the bundle so that onCreate can tell a restore from a first creation. The flag is
         // written after super, into the same outState.
         outState.putBoolean("recreate", true);
   }
   }

   @Override
   public ViewModelProvider.Factory getViewModelFactory() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0],  this, quickRedirect, false, 67365);
         return (ViewModelProvider.Factory) (result.isSupported ? result.result : this.viewModelFactory.getValue());
   }

   private final SlideTracker getQuickViewModel() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0],  this, quickRedirect, false, 67357);
         return (SlideTracker) (result.isSupported ? result.result : this.quickViewModel.getValue());
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      if(PatchProxy.proxy(new Object[]{savedInstanceState},  this, quickRedirect, false, 67358).isSupported) {
      } else {
         super.onCreate(savedInstanceState);
         // A first creation passes a null bundle, and a restored bundle without the marker yields
         // false, so the extras are removed only on recreation. removeExtra changes the activity's
         // own Intent, so every later getIntent reader sees the removal too.
         if(savedInstanceState != null && savedInstanceState.getBoolean("recreate", false)) {
            FragmentActivity activity = this.getActivity();
            // A missing activity or intent simply skips the cleanup.
            if(activity != null) {
               Intent intent = activity.getIntent();
               if(intent != null) {
                  intent.removeExtra("cid");
                  intent.removeExtra("comment_level1_deleted");
                  intent.removeExtra("comment_un_visible");
            }
         }
      }
   }
   }

   @Override
   public View findCachedView(int id) {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{id},  this, quickRedirect, false, 67363);
         if(result.isSupported) {
         return (View) result.result;
      } else {
         // Same scheme as the detail fragment's cache, using viewCache65. The map is created
         // lazily and keyed by the boxed id.
         if(this.viewCache65 == null) {
            this.viewCache65 = new HashMap();
      }

         View view = (View)this.viewCache65.get(id);
         // A miss stores whatever findViewById returns, including null, so a missing id is looked
         // up again next time. When there is no root view, nothing is cached.
         if(view == null) {
            View rootView = getView();
            if(rootView == null) {
               return null;
         }

            view = rootView.findViewById(id);
            this.viewCache65.put(id, view);
      }

         return view;
   }
   }

   @Override
   public void clearViewCache() {
      if(PatchProxy.proxy(new Object[0],  this, quickRedirect, false, 67356).isSupported) {
      } else {
         // Empties the map but keeps it.
         HashMap cache = this.viewCache65;
         if(cache != null) {
            cache.clear();
      }
   }
   }

   public String defaultToString() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67369);
      if(result.isSupported) {
         return (String) result.result;
      }
      return super.toString();
   }

   @Override
   public void onDestroyView() {
      if(PatchProxy.proxy(new Object[0],  this, quickRedirect, false, 67368).isSupported) {
      } else {
         super.onDestroyView();
         // Cleared after the view is destroyed, so no view from the old hierarchy is returned
         // later.
         this.clearViewCache();
   }
   }

   /**
    * Gets the tracker by passing the host activity, not this fragment, to
    * SlideTracker.Companion.obtain. requireActivity throws IllegalStateException if the fragment
    * is not attached at the first read.
    */
   static final class QuickViewModelInitializer extends Lambda<SlideTracker> implements Function0<SlideTracker> {
      public static ChangeQuickRedirect changeQuickRedirect;
      private final SlidesQuickFragment fragment;

      @Override
      public final SlideTracker invoke() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0],  this, changeQuickRedirect, false, 67355);
         if(result.isSupported) {
            return (SlideTracker) result.result;
      } else {
            return SlideTracker.Companion.obtain(fragment.requireActivity());
      }
   }

      QuickViewModelInitializer(SlidesQuickFragment fragment) {
            super(0);
            this.fragment = fragment;
   }
}

   /**
    * Output has the form fragment(<class>), activity(<class or null>), toString(<inherited text>).
    * defaultToString is used because calling toString would come back into this method.
    */
   public static String describe(SlidesQuickFragment fragment) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment},  (Object)null, quickRedirect, true, 67367);
      if(result.isSupported) {
         return (String) result.result;
      } else {
         String defaultString = fragment.defaultToString();
         FragmentActivity activity = fragment.getActivity();
         String activityName;
         if(activity != null) {
            Class activityClass = activity.getClass();
            activityName = activityClass.getName();
      } else {
            activityName = "null";
      }

         String fragmentName = fragment.getClass().getName();
         return "fragment(" + fragmentName + "), activity(" + activityName + "), toString(" + defaultString + ")";
   }
   }

      /**
       * Nested copy of the factory, read once by viewModelFactory and returned by getViewModelFactory.
       */
      public static final class DetailStateFactory extends Lambda<ViewModelFactory> implements Function0<ViewModelFactory> {
      public static ChangeQuickRedirect changeQuickRedirect;
      public static final DetailStateFactory INSTANCE = new DetailStateFactory();

      @Override
      public final ViewModelFactory invoke() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0],  this, changeQuickRedirect, false, 67354);
         if(result.isSupported) {
            return (ViewModelFactory) result.result;
      } else {
            return new ViewModelFactory();
      }
   }

      public DetailStateFactory() {
            super(0);
   }
}

   @Override
   public String toString() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0],  this, quickRedirect, false, 67364);
      if(result.isSupported) {
         return (String) result.result;
      } else {
          // SlidesQuickFragment.this is simply this instance; the text comes from describe.
          return describe(SlidesQuickFragment.this);
      }
   }
}
