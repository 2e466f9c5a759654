/*
 * Runs the slides detail screen. Creation goes from onCreate to onCreateSafely and then
 * onCreateContent, which sets the layout and attaches the detail fragment. An
 * IllegalArgumentException on that path finishes the activity instead of propagating. Orientation
 * requests and onStop are routed in the same way through static helpers: one checks the API 26
 * translucent case, the other may force a pre-draw pass after stopping. Touch events are mirrored
 * into the shared SlideViewModel before normal dispatch, and a back press is first offered to the
 * comment service.
 */
package com.ss.android.ugc.sicily.slides.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.StatusBarUtils2;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.aweme.livedata2.ViewModelFactoryOwner;
import com.ss.android.ugc.sicily.comment.api.ICommentService;
import com.ss.android.ugc.sicily.common.ui.base.BaseActivity;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;
import com.ss.android.ugc.sicily.slides.R;
import com.ss.android.ugc.sicily.slides.ui.fragment.SlidesDetailFragment;
import com.ss.android.ugc.sicily.slides.viewmodel.state.SlideViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * Hosts one SlidesDetailFragment and an activity-scoped SlideViewModel built with the factory from
 * getViewModelFactory. In every method, when the patch proxy reports the call as supported, its result replaces the
 * whole body.
 */
public final class SlidesDetailActivity extends BaseActivity implements ViewModelFactoryOwner {

  public static ChangeQuickRedirect changeQuickRedirect;
  public static final Companion Companion = new Companion(null);
  /**
   * Built on the first getViewModel call, which happens at the first dispatched touch event.
   * LazyThreadSafetyMode.NONE does no locking, so this must be read only from the main thread.
   */
  public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0)(new DetailViewModelInitializer(this)));
  /**
   * Read at most once per activity, so every getViewModelFactory call on this activity returns the same factory.
   */
  public final Lazy viewModelFactory = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0)(DetailStateFactory.INSTANCE));

  @Override
  public ViewModelProvider.Factory getViewModelFactory() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67332);
    // DetailViewModelInitializer reads the factory through this method, so a patched result here
    // also changes how SlideViewModel is built.
    return (ViewModelProvider.Factory) (result.isSupported ? result.result : this.viewModelFactory.getValue());
  }

  private final SlideViewModel getViewModel() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67324);
    return (SlideViewModel) (result.isSupported ? result.result : this.viewModel.getValue());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[] { savedInstanceState },this, changeQuickRedirect, false, 67321)
        .isSupported) return;
    // super.onCreate is reached only through onCreateSafely and onCreateContent. Android requires
    // that call, so the chain must stay intact.
    onCreateSafely(this, savedInstanceState);
  }

  @Override
  public void onStart() {
    if (PatchProxy.proxy(new Object[0] ,this, changeQuickRedirect, false, 67322)
        .isSupported) return;
    // Each lifecycle override notifies ActivityLifecycleTracker before the superclass call. onStop keeps the
    // same order through stopAndRedraw and performStop.
    ActivityLifecycleTracker.onActivityStarted(this);
    super.onStart();
  }

  @Override
  public void onResume() {
    if (PatchProxy.proxy(new Object[0] ,this, changeQuickRedirect, false, 67327)
        .isSupported) return;
    ActivityLifecycleTracker.onActivityResumed(this);
    super.onResume();
  }

  @Override
  public void onPause() {
    if (PatchProxy.proxy(new Object[0] ,this, changeQuickRedirect, false, 67334)
        .isSupported) return;
    ActivityLifecycleTracker.onActivityPaused(this);
    super.onPause();
  }

  @Override
  public void onDestroy() {
    if (PatchProxy.proxy(new Object[0] ,this, changeQuickRedirect, false, 67331)
        .isSupported) return;
    ActivityLifecycleTracker.onActivityDestroyed(this);
    super.onDestroy();
  }

  private final void showDetailFragment() {
    if (PatchProxy
        .proxy(new Object[0] ,this, changeQuickRedirect, false, 67319)
        .isSupported) return;
    FragmentManager fm = getSupportFragmentManager();
    // Reuses a SlidesDetailFragment already registered under this tag, for example one the
    // fragment manager restored after recreation. A fragment of any other type under the tag is
    // treated as absent and gets replaced.
    Fragment fragment = fm.findFragmentByTag("slides_detail_fragment");
    if (!(fragment instanceof SlidesDetailFragment)) fragment = null;
    if (fragment == null) {
      Intent intent = this.getIntent();
      // The activity's extras become the fragment arguments. With no intent or no extras, an empty
      // Bundle is passed, so newInstance never receives null.
      Bundle extra = intent != null ? intent.getExtras() : null;
      if (extra == null) {
        extra = new Bundle();
      }
      fragment = SlidesDetailFragment.Companion.newInstance(extra);
    }
    // replace leaves this fragment as the only one in fragment_container. commitAllowingStateLoss
    // lets the commit proceed even after state was saved, but the change may then be lost if the
    // activity is recreated.
    fm.beginTransaction().replace(R.id.fragment_container, fragment, "slides_detail_fragment").commitAllowingStateLoss();
  }

  public void onCreateContent(Bundle bundle) {
    if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 67323).isSupported) {
      return;
    }
    // ActivityLifecycleTracker and super.onCreate run before any view work. showDetailFragment runs last,
    // after the content view is set.
    ActivityLifecycleTracker.onActivityCreated(this, bundle);
    super.onCreate(bundle);
    this.setContentView(R.layout.activity_slides_detail);
    StatusBarUtils2.instance.setupTransparentStatusBar(getWindow());
    this.showDetailFragment();
  }

  /**
   * Wraps the whole creation path. On API 26, a translucent or floating activity first gets
   * fixOrientation, then onCreateContent runs. An IllegalArgumentException from either step
   * finishes the activity, unless finish was already called.
   */
  public static void onCreateSafely(SlidesDetailActivity slidesDetailActivity, Bundle bundle) {
    if (PatchProxy
        .proxy(new Object[]{slidesDetailActivity, bundle},  (Object)null, changeQuickRedirect, true, 67333)
        .isSupported) {
      return;
    }
    try {
      if(Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(slidesDetailActivity)) {
        ActivityOrientationHelper.fixOrientation(slidesDetailActivity);
      }
      slidesDetailActivity.onCreateContent(bundle);
    } catch (IllegalArgumentException e) {
      if(!slidesDetailActivity.isFinishing()) {
        slidesDetailActivity.finish();
      }
    }
  }


  /**
   * Calls super directly. Calling setRequestedOrientation here would re-enter
   * setRequestedOrientationSafely and recurse without end.
   */
  public void setOrientationInternal(int i) {
    if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)},this, changeQuickRedirect, false, 67330).isSupported) {
      return;
    }
    super.setRequestedOrientation(i);
  }

  public static void setRequestedOrientationSafely(SlidesDetailActivity slidesDetailActivity, int orientation) {
    if(PatchProxy
        .proxy(new Object[]{slidesDetailActivity, Integer.valueOf(orientation)}, (Object)null, changeQuickRedirect, true, 67335)
        .isSupported) {
      return;
    }

    try {
      // On API 26 the request is dropped when the helper reports a restricted activity.
      if(Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(slidesDetailActivity)) {
        return;
      }
      slidesDetailActivity.setOrientationInternal(orientation);
    } catch (IllegalArgumentException e) {
      // An IllegalArgumentException from the request ends the activity instead of crashing it,
      // unless the activity is already finishing.
      if(!slidesDetailActivity.isFinishing()) {
        slidesDetailActivity.finish();
      }
    }

  }

  @Override
  public void onBackPressed() {
    if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,67329).isSupported) {
      return;
    }
    // When checkCloseFragments returns true, the press is consumed and the activity stays open.
    // Only false reaches the default back handling.
    if(!ICommentService.Companion.get().checkCloseFragments(this)) {
      super.onBackPressed();
    }
  }

  /**
   * Holds the only super.onStop call in this class. Android requires that call, so onStop must
   * keep reaching this method.
   */
  public void performStop() {
    if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,67325).isSupported) {
      return;
    }
    ActivityLifecycleTracker.onActivityStopped(this);
    super.onStop();
  }
  public static void stopAndRedraw(SlidesDetailActivity activity) {
    if(PatchProxy.proxy(new Object[]{activity},null,changeQuickRedirect,true,67316).isSupported) {
      return;
    }
    // performStop runs first, so the pre-draw dispatch happens only after super.onStop has
    // returned.
    activity.performStop();
    // Forces a pre-draw pass after stopping when the transition optimizer is active.
    if(EnterTransitionCrashOptimizer.getContext() != null) {
      // Any Throwable from the pre-draw dispatch is swallowed, so a failing pre-draw listener
      // cannot crash the stop.
      try {
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
      } catch (Throwable e) {
        return;
      }
    }
  }
  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{event},this,changeQuickRedirect,false,67326);
    if(result.isSupported) {
      return (Boolean) result.result;
    }
    // Each event is published to touchEventLiveData before normal dispatch, so observers get it
    // even when a child view consumes it. The first event also creates the view model.
    // LiveData.setValue needs the main thread, which is where touch dispatch runs.
    getViewModel().touchEventLiveData.setValue(event);
    return super.dispatchTouchEvent(event);
  }

  @Override
  public void setRequestedOrientation(int orientation) {
    if(PatchProxy.proxy(new Object[]{orientation},this,changeQuickRedirect,false,67318).isSupported) {
      return;
    }
    // Every caller of setRequestedOrientation on this activity gets the API 26 check and the
    // finish-on-failure handling.
    setRequestedOrientationSafely(this, orientation);
  }

  @Override
  public void onStop() {
    if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,67317).isSupported) {
      return;
    }
    stopAndRedraw(this);
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Builds the view model through a ViewModelProvider scoped to the activity, so the same
   * SlideViewModel is returned for as long as the activity's ViewModelStore lives, including
   * across configuration changes. The factory it uses comes from getViewModelFactory.
   */
  static final class DetailViewModelInitializer extends Lambda<SlideViewModel> implements Function0<SlideViewModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final SlidesDetailActivity activity;

    @Override
    public final SlideViewModel invoke() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67315);
      if(result.isSupported) {
        return (SlideViewModel) result.result;
      }
      ViewModelProvider.Factory factory = activity.getViewModelFactory();
      return new ViewModelProvider(activity, factory).get(SlideViewModel.class);
    }

    DetailViewModelInitializer(SlidesDetailActivity activity) {
      super(0);
      this.activity = activity;
    }
  }
}
