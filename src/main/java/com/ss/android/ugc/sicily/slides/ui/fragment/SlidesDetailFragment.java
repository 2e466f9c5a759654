/*
 * Defines the fragment that the slides detail activity shows. It lays out fragment_slide_detail
 * and supplies five presenters, each paired with a view id or 0. It also provides its own
 * ViewModelFactory through a lazy call to a nested factory object. Views looked up by id are
 * cached in viewCache64 until onDestroyView clears the cache. toString reports the fragment class,
 * the host activity class and the inherited toString text through describe, and
 * Companion.newInstance sets the given Bundle as the fragment's arguments.
 */
package com.ss.android.ugc.sicily.slides.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.aweme.livedata2.ViewModelFactoryOwner;
import com.ss.android.ugc.aweme.view.BasePresenter;
import com.ss.android.ugc.sicily.base.BaseFragment;
import com.ss.android.ugc.sicily.slides.R;
import com.ss.android.ugc.sicily.slides.ui.quick.presenter.detail.ClosePresenter;
import com.ss.android.ugc.sicily.slides.ui.quick.presenter.detail.InputPanelPresenter;
import com.ss.android.ugc.sicily.slides.ui.quick.presenter.detail.ProfileTabPresenter;
import com.ss.android.ugc.sicily.slides.ui.quick.presenter.detail.SlideImagePresenter;
import com.ss.android.ugc.sicily.slides.ui.quick.presenter.detail.SlidesLoadPresenter;
import com.ss.android.ugc.sicily.slides.viewmodel.ViewModelFactory;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class SlidesDetailFragment extends BaseFragment implements ViewModelFactoryOwner {

  public static ChangeQuickRedirect quickRedirect;
  public static final Companion Companion = new Companion(null);
  public HashMap viewCache64;
  /**
   * Refers to the nested DetailStateFactory at the end of this class, since the activity package's
   * class of that name is not imported. The factory is resolved once per fragment.
   */
  public final Lazy viewModelFactory = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0)(DetailStateFactory.INSTANCE));


  @Override
  public List<ViewItem> getPages() {
    // This fragment has no page items, and the value is null rather than an empty list.
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_slide_detail;
  }

  @Override
  public List<Pair<Integer, BasePresenter>> getExtraItems() {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0],
        this, quickRedirect, false, 67347);
    if (localPatchProxyResult.isSupported) {
      return (List) localPatchProxyResult.result;
    }
    // The list keeps argument order. The first three presenters are paired with 0, and the last
    // two with slides_load and tl_profile. Each call builds a new read-only list with new
    // presenters.
    return CollectionsKt.listOf(TuplesKt.to(Integer.valueOf(0), new SlideImagePresenter()),
        TuplesKt.to(Integer.valueOf(0), new ClosePresenter()),
        TuplesKt.to(Integer.valueOf(0), new InputPanelPresenter()),
        TuplesKt.to(Integer.valueOf(R.id.slides_load), new SlidesLoadPresenter()),
        TuplesKt.to(Integer.valueOf(R.id.tl_profile), new ProfileTabPresenter()));
  }

  /**
   * Produces text such as fragment(<class>), activity(null), toString(<inherited text>) when the
   * fragment is detached. defaultToString is used because calling toString would route back into
   * this method and recurse.
   */
  public static String describe(SlidesDetailFragment fragment) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, (Object)null, quickRedirect, true, 67353);
    if (result.isSupported) {
      return (String) result.result;
    }
    String defaultString = fragment.defaultToString();
    FragmentActivity activity = fragment.getActivity();
    String activityName = activity != null ? activity.getClass().getName() : "null";
    return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + defaultString + ")";
  }

  @Override
  public ViewModelProvider.Factory getViewModelFactory() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67350);
    return (ViewModelProvider.Factory) (result.isSupported ? result.result : this.viewModelFactory.getValue());
  }

  @Override
  public View findCachedView(int id) {
       PatchProxyResult result = PatchProxy.proxy(new Object[]{id},  this, quickRedirect, false, 67348);
       if(result.isSupported) {
         return (View) result.result;
      } else {
         // The cache map is allocated on first use and keyed by the boxed id.
         if(this.viewCache64 == null) {
            this.viewCache64 = new HashMap();
      }

         View view = (View)this.viewCache64.get(id);
         // On a miss, the id is looked up in the current root view and the result is stored even
         // when it is null, so a later call for a missing id repeats the lookup. While getView is
         // null, nothing is cached and null is returned.
         if(view == null) {
            View rootView = getView();
            if(rootView == null) {
              return null;
         }

            view = rootView.findViewById(id);
            this.viewCache64.put(id, view);
      }

         return view;
    }
 }

  @Override
  public void clearViewCache() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0],  this, quickRedirect, false, 67345);
         if(result.isSupported) {
      }
      else {
         // Only empties the map; the map object itself is kept for reuse.
         HashMap cache = this.viewCache64;
         if(cache != null) {
            cache.clear();
      }
      }
   }

   public String defaultToString() {
       PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67346);
       if(result.isSupported) {
         return (String) result.result;
       }
       return super.toString();
   }

   @Override
   public void onDestroyView() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0],  this, quickRedirect, false, 67351);
         if(result.isSupported) {
      }
      else {
         super.onDestroyView();
         // Clearing after the view is destroyed drops references to the old views, so a new view
         // hierarchy is looked up fresh instead of returning stale views.
         this.clearViewCache();
      }
   }

   @Override
   public String toString() {
       PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67349);
       if(result.isSupported) {
         return (String) result.result;
       }
       return describe(this);
   }

   public static final class Companion {
      public static ChangeQuickRedirect changeQuickRedirect;

      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * args becomes the fragment arguments unchanged, which lets the framework restore them when
       * it recreates the fragment.
       */
      public final SlidesDetailFragment newInstance(Bundle args) {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, 67343);
         if(result.isSupported) {
           return (SlidesDetailFragment) result.result;
        } else {
           SlidesDetailFragment fragment = new SlidesDetailFragment();
           fragment.setArguments(args);
           return fragment;
        }
      }
   }

/**
 * Behaves like the activity package's DetailStateFactory but is a separate class with its own
 * patch slot. Each invoke returns a new ViewModelFactory.
 */
public static final class DetailStateFactory extends Lambda<ViewModelFactory> implements Function0<ViewModelFactory> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final DetailStateFactory INSTANCE = new DetailStateFactory();

   @Override
   public final ViewModelFactory invoke() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0],  this, changeQuickRedirect, false, 67344);
         if(result.isSupported) {
            return (ViewModelFactory) result.result;
      } else {
            return new ViewModelFactory();}
   }

   public DetailStateFactory() {
            super(0);
   }
}
}
