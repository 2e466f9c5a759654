/*
 * An activity that shows one of two fragments in a single container, a list fragment or an
 * education fragment, chosen by LiveData values from SelfFansGroupViewModel, under a title bar
 * whose side buttons are passed on to the list fragment. Creation inflates the layout, wires the
 * title bar and the retry button, attaches four observers, copies intent extras into the view
 * model, calls fetchInit and registers on EventBus. A RefreshEvent resets the view model and sets
 * a flag, so fetchUpdate runs on the next onResume. onCreate, onStop and setRequestedOrientation
 * go through static wrappers; the create and orientation wrappers catch IllegalArgumentException
 * and finish the activity.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.gyf.barlibrary.ImmersionBar;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatActivity;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.viewmodel.SelfFansGroupViewModel;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.utils.EventBusUtils;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.Subscribe;

@Metadata
public final class SelfFansGroupActivity extends ChatActivity {
  /**
   * The redirect handle passed to PatchProxy.proxy at the top of every method here. When the proxy
   * reports isSupported, the method returns the proxy's result and skips its own body.
   */
  public static ChangeQuickRedirect patchRedirect;
  
  public static final Companion Companion = new Companion(null);
  
  /**
   * Cache for findCachedView, keyed by view id and created on first lookup.
   */
  public HashMap _$_findViewCache;
  
  /**
   * Cleared at the end of every onResume, so only the first resume skips reportSaveState.
   */
  public boolean firstResume = true;
  
  /**
   * Set by onRefreshEvent and consumed by the next onResume, which then calls fetchUpdate instead
   * of reportSaveState.
   */
  public boolean pendingRefresh;
  
  /**
   * The initializer runs on the first getValue, which is reached from observeViewModel inside
   * performCreate, after super.onCreate. Later calls return the cached instance.
   */
  public final Lazy viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
  
  /** Lazily obtains the view model bound to this activity. */
  private final class ViewModelInitializer extends Lambda<SelfFansGroupViewModel> implements Function0<SelfFansGroupViewModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public ViewModelInitializer() {
      super(0);
    }
    
    @Override
    public final SelfFansGroupViewModel invoke() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19689);
      if (patchProxyResult.isSupported)
        return (SelfFansGroupViewModel)patchProxyResult.result; 
      // ViewModelProviders scopes the instance to this activity, so it survives configuration
      // changes of the activity.
      return ViewModelProviders.of(SelfFansGroupActivity.this).get(SelfFansGroupViewModel.class);
    }
  }
  
  private final SelfFansGroupViewModel getViewModel() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19695);
    if (patchProxyResult.isSupported)
      return (SelfFansGroupViewModel)patchProxyResult.result; 
    // Every view-model access in the class goes through this lazy, so all observers and lifecycle
    // calls share one instance.
    Lazy lazy = this.viewModel$delegate;
    return (SelfFansGroupViewModel)lazy.getValue();
  }
  
  /**
   * Must run after setContentView, because each observer reads views through findCachedView. The
   * intent extras at the end are stored on the view model before performCreate calls fetchInit.
   */
  private final void observeViewModel() {
    boolean bool = false;
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19705).isSupported)
      return; 
    // Recolors the title bar's right text according to whether the view model reports a change.
    getViewModel().changedState.observe(this, new Observer() {
      public static ChangeQuickRedirect patchRedirect;
      
      @Override
      public void onChanged(Object value) {
        onChangedStateUpdate((Boolean)value);
      }
      
      public final void onChangedStateUpdate(Boolean changed) {
        if (PatchProxy.proxy(new Object[] { changed }, this, patchRedirect, false, 19685).isSupported)
          return; 
        String rightText = ((ImTextTitleBar)SelfFansGroupActivity.this.findCachedView(R.id.im_fans_group_title_bar)).getRightTexView().getText().toString();
        // True gives the opaque color and false gives the same color at alpha 7F, about half
        // opacity. Both branches set the right view's content description to the right text.
        if (changed) {
          ((ImTextTitleBar)SelfFansGroupActivity.this.findCachedView(R.id.im_fans_group_title_bar)).getRightTexView().setTextColor(Color.parseColor("#161823"));
          AccessibilityUtils.setContentDescription(((ImTextTitleBar)SelfFansGroupActivity.this.findCachedView(R.id.im_fans_group_title_bar)).getRightView(), rightText);
        } else {
          ((ImTextTitleBar)SelfFansGroupActivity.this.findCachedView(R.id.im_fans_group_title_bar)).getRightTexView().setTextColor(Color.parseColor("#7F161823"));
          AccessibilityUtils.setContentDescription(((ImTextTitleBar)SelfFansGroupActivity.this.findCachedView(R.id.im_fans_group_title_bar)).getRightView(), 
              ((ImTextTitleBar)SelfFansGroupActivity.this.findCachedView(R.id.im_fans_group_title_bar)).getRightTexView().getText().toString() + "");
        } 
      }
    });
    getViewModel().educationState.observe(this, new Observer() {
      public static ChangeQuickRedirect patchRedirect;
      
      @Override
      public void onChanged(Object value) {
        onEducationStateUpdate((Integer)value);
      }
      
      public final void onEducationStateUpdate(Integer state) {
        if (PatchProxy.proxy(new Object[] { state }, this, patchRedirect, false, 19686).isSupported)
          return; 
        // Only the value 1 hides the right view and swaps in the education fragment. Null and
        // every other value show the right view and the list fragment.
        if (state == null || state.intValue() != 1) {
          ((ImTextTitleBar)SelfFansGroupActivity.this.findCachedView(R.id.im_fans_group_title_bar)).getRightView().setVisibility(View.VISIBLE);
          SelfFansGroupActivity.accessShowListFragment(SelfFansGroupActivity.this);
        } else {
          ((ImTextTitleBar)SelfFansGroupActivity.this.findCachedView(R.id.im_fans_group_title_bar)).getRightView().setVisibility(View.GONE);
          SelfFansGroupActivity.accessShowEducationFragment(SelfFansGroupActivity.this);
        } 
      }
    });
    getViewModel().loadingState.observe(this, new Observer() {
      public static ChangeQuickRedirect patchRedirect;
      
      @Override
      public void onChanged(Object value) {
        onLoadingStateUpdate((Boolean)value);
      }
      
      // Shows the progress bar while the value is true and hides it otherwise.
      public final void onLoadingStateUpdate(Boolean loading) {
        if (PatchProxy.proxy(new Object[] { loading }, this, patchRedirect, false, 19687).isSupported)
          return; 
        ((ProgressBar)SelfFansGroupActivity.this.findCachedView(R.id.im_fans_group_progress)).setVisibility(!loading.booleanValue() ? View.GONE : View.VISIBLE);
      }
    });
    getViewModel().loadFailAction.observe(this, new Observer() {
      public static ChangeQuickRedirect patchRedirect;
      
      @Override
      public void onChanged(Object value) {
        onLoadFailAction((Integer)value);
      }
      
      public final void onLoadFailAction(Integer action) {
        if (PatchProxy.proxy(new Object[] { action }, this, patchRedirect, false, 19688).isSupported)
          return; 
        // Value 4 only toasts the network error and leaves the retry button alone. Value -1 hides
        // retry. Any other value, null included, shows retry plus the failure toast only when
        // checkNoFragmentShown is true; otherwise retry is hidden. For example, 2 with the list
        // fragment present hides retry and shows no toast.
        if (action == null || action.intValue() != 4) {
          if ((action == null || action.intValue() != -1) && SelfFansGroupActivity.accessCheckNoFragmentShown(SelfFansGroupActivity.this)) {
            ((DmtTextView)SelfFansGroupActivity.this.findCachedView(R.id.im_fans_group_retry)).setVisibility(View.VISIBLE);
            DmtToast.makeToast(SelfFansGroupActivity.this, R.string.im_fans_group_action_failed).show();
          } else {
            ((DmtTextView)SelfFansGroupActivity.this.findCachedView(R.id.im_fans_group_retry)).setVisibility(View.GONE);
          } 
        } else {
          DmtToast.makeToast(SelfFansGroupActivity.this, R.string.im_fans_group_network_error).show();
        } 
      }
    });
    // A missing intent or a missing extra leaves groupTag and sourceTag null.
    SelfFansGroupViewModel selfFansGroupViewModel = getViewModel();
    Intent intent = getIntent();
    String str = null;
    if (intent != null)
      str = intent.getStringExtra("enter_from"); 
    selfFansGroupViewModel.groupTag = str;
    selfFansGroupViewModel = getViewModel();
    intent = getIntent();
    str = null;
    if (intent != null)
      str = intent.getStringExtra("source"); 
    selfFansGroupViewModel.sourceTag = str;
    SelfFansGroupViewModel selfFansGroupViewModel1 = getViewModel();
    intent = getIntent();
    if (intent != null) {
      // enabled becomes true only when hide_create_button equals 1. An absent extra defaults to 0,
      // giving false.
      int i = intent.getIntExtra("hide_create_button", 0);
      if (i == 1)
        bool = true; 
    } 
    selfFansGroupViewModel1.enabled = bool;
  }
  
  private final void showListFragment() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19711).isSupported)
      return; 
    ImLog.logInfo("SelfFansGroupEducationFragment", "showSelfFansGroupListFragment");
    // The tag check makes repeated observer callbacks idempotent, so an existing list fragment is
    // not recreated or reset.
    if (getSupportFragmentManager().findFragmentByTag("SelfFansGroupListFragment") != null) {
      return;
    } 
    // replace removes whatever fragment the container holds. commitAllowingStateLoss lets an
    // observer callback commit even after state has been saved, when a plain commit would throw.
    getSupportFragmentManager().beginTransaction().replace(R.id.im_fans_group_container, SelfFansGroupFragment.Companion.newInstance(), "SelfFansGroupListFragment").commitAllowingStateLoss();
  }
  
  private final void showEducationFragment() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19694).isSupported)
      return; 
    // Same guard as showListFragment, applied to the education fragment's tag.
    if (getSupportFragmentManager().findFragmentByTag("SelfFansGroupEducationFragment") != null) {
      return;
    } 
    getSupportFragmentManager().beginTransaction().replace(R.id.im_fans_group_container, SelfFansGroupEducationFragment.Companion.newInstance(), "SelfFansGroupEducationFragment").commitAllowingStateLoss();
  }
  
  private final boolean checkNoFragmentShown() {
    boolean bool = false;
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19704);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    // True only when neither tagged fragment has been added. The load-fail observer uses it to
    // decide whether to show the retry button.
    if (getSupportFragmentManager().findFragmentByTag("SelfFansGroupEducationFragment") == null && getSupportFragmentManager().findFragmentByTag("SelfFansGroupListFragment") == null)
      bool = true; 
    return bool;
  }
  
  private final void setupTitleBar() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19714).isSupported)
      return; 
    ImTextTitleBar imTextTitleBar = (ImTextTitleBar)findCachedView(R.id.im_fans_group_title_bar);
    // The right view starts hidden and becomes visible only when the education observer receives a
    // value other than 1.
    imTextTitleBar.getRightView().setVisibility(View.GONE);
    View rightView = ((ImTextTitleBar)findCachedView(R.id.im_fans_group_title_bar)).getRightView();
    TextView textView = ((ImTextTitleBar)findCachedView(R.id.im_fans_group_title_bar)).getRightTexView();
    CharSequence charSequence = textView.getText();
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(charSequence.toString());
    stringBuilder.append("");
    // Appending an empty string only converts the CharSequence into a String for the content
    // description.
    AccessibilityUtils.setContentDescription(rightView, stringBuilder.toString());
    imTextTitleBar.setOnTitlebarClickListener(new ImTextTitleBar.TitleBarClickListener() {
      public static ChangeQuickRedirect patchRedirect;
      
      @Override
      public void onLeftClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19683).isSupported)
          return; 
        // Back is delegated to the list fragment when it is present. Otherwise, for example while
        // the education fragment is shown, the activity finishes.
        Fragment fragment = SelfFansGroupActivity.this.getSupportFragmentManager().findFragmentByTag("SelfFansGroupListFragment");
        if (fragment != null) {
          ((SelfFansGroupFragment)fragment).handleBackClick();
          return;
        } 
        SelfFansGroupActivity.this.finish();
      }
      
      @Override
      public void onRightClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19684).isSupported)
          return; 
        // The right button does nothing unless the list fragment is present.
        Fragment fragment = SelfFansGroupActivity.this.getSupportFragmentManager().findFragmentByTag("SelfFansGroupListFragment");
        if (fragment != null)
          ((SelfFansGroupFragment)fragment).handleRightClick(); 
      }
      
      // The remaining title bar callbacks are intentionally empty.
      @Override
      public void onTitleClick() {}
      
      @Override
      public void onLeftSecondaryClick() {}
      
      @Override
      public void onRightSecondaryClick() {}
    });
  }
  
  private final void setupDismissButton() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19708).isSupported)
      return; 
    ((DmtTextView)findCachedView(R.id.im_fans_group_retry)).setOnClickListener(new View.OnClickListener() {
      public static ChangeQuickRedirect patchRedirect;
      
      @Override
      public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 19682).isSupported)
          return; 
        // Hides the retry button before refetching, so it reappears only if the load-fail observer
        // shows it again.
        view.setVisibility(View.GONE);
        SelfFansGroupActivity.accessViewModel(SelfFansGroupActivity.this).fetchInit();
      }
    });
  }
  
  /**
   * Static wrappers that give the anonymous observers and listeners access to private members.
   * Each does nothing beyond the proxy check and the delegation.
   */
  public static final SelfFansGroupViewModel accessViewModel(SelfFansGroupActivity activity) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { activity }, null, patchRedirect, true, 19700);
    if (patchProxyResult.isSupported)
      return (SelfFansGroupViewModel)patchProxyResult.result; 
    return activity.getViewModel();
  }
  
  public static final void accessShowListFragment(SelfFansGroupActivity activity) {
    if (PatchProxy.proxy(new Object[] { activity }, null, patchRedirect, true, 19696).isSupported)
      return; 
    activity.showListFragment();
  }
  
  public static final void accessShowEducationFragment(SelfFansGroupActivity activity) {
    if (PatchProxy.proxy(new Object[] { activity }, null, patchRedirect, true, 19706).isSupported)
      return; 
    activity.showEducationFragment();
  }
  
  public static final boolean accessCheckNoFragmentShown(SelfFansGroupActivity activity) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { activity }, null, patchRedirect, true, 19715);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    return activity.checkNoFragmentShown();
  }
  
  @Subscribe
  public final void onRefreshEvent(RefreshEvent event) {
    if (PatchProxy.proxy(new Object[] { event }, this, patchRedirect, false, 19713).isSupported)
      return; 
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("onChangeEvent call ");
    String from;
    if (event != null) {
      from = event.from;
    } else {
      from = null;
    } 
    stringBuilder.append(from);
    ImLog.logInfo("SelfFansGroupActivity", stringBuilder.toString());
    // The view model is reset right away, but reloading waits for onResume through pendingRefresh.
    // An event that arrives while the screen is in the background therefore refetches once, when
    // the user returns.
    getViewModel().reset();
    this.pendingRefresh = true;
  }
  
  public static void stopAndRefreshDecorView(SelfFansGroupActivity activity) {
    if (PatchProxy.proxy(new Object[] { activity }, null, patchRedirect, true, 19707).isSupported)
      return; 
    // super.onStop runs first. The pre-draw dispatch follows only when
    // EnterTransitionCrashOptimizer has a context, and anything it throws is swallowed.
    activity.performStop();
    if (EnterTransitionCrashOptimizer.getContext() != null) {
      try {
        // Force a pre-draw pass once the activity has stopped
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
      } catch (Throwable ignored) {}
    } 
  }
  
  /**
   * The real creation body, reached through onCreate and createSafely.
   */
  public void performCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, patchRedirect, false, 19716).isSupported)
      return; 
    ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState);
    super.onCreate(savedInstanceState);
    ImLog.logInfo("SelfFansGroupEducationFragment", "savedInstanceState:" + savedInstanceState);
    // The layout must be set before setupTitleBar, setupDismissButton and observeViewModel, since
    // all three look up its views.
    setContentView(R.layout.im_activity_self_fans_group);
    setupTitleBar();
    setupDismissButton();
    observeViewModel();
    // The first load is requested after the observers are attached and after the intent extras are
    // copied into the view model.
    getViewModel().fetchInit();
    // Paired with unregisterIfRegistered in onDestroy. It makes onRefreshEvent reachable.
    EventBusUtils.registerSafely(this);
    ImLog.logInfo("SelfFansGroupEducationFragment", "onCreate\uff1aActivity :" + this);
  }
  
  public static void setOrientationSafely(SelfFansGroupActivity activity, int requestedOrientation) {
    if (PatchProxy.proxy(new Object[] { activity, Integer.valueOf(requestedOrientation) }, null, patchRedirect, true, 19709).isSupported)
      return; 
    try {
      // Orientation requests are skipped on API 26 when the helper says so
      if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity))
        return; 
      activity.performSetRequestedOrientation(requestedOrientation);
    } catch (IllegalArgumentException exception) {
      // An IllegalArgumentException from the orientation request finishes the activity, unless it
      // is already finishing.
      if (!activity.isFinishing())
        activity.finish(); 
    } 
  }
  
  public static void createSafely(SelfFansGroupActivity activity, Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[] { activity, savedInstanceState }, null, patchRedirect, true, 19690).isSupported)
      return; 
    try {
      // On API 26 with a translucent or floating activity, orientation is adjusted through the
      // helper before creation. An IllegalArgumentException thrown during creation finishes the
      // activity instead of propagating.
      if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity))
        ActivityOrientationHelper.fixOrientation(activity); 
      activity.performCreate(savedInstanceState);
    } catch (IllegalArgumentException exception) {
      if (!activity.isFinishing())
        activity.finish(); 
    } 
  }
  
  @Override
  public int getStatusBarColor() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19699);
    if (patchProxyResult.isSupported)
      return ((Integer)patchProxyResult.result).intValue(); 
    // Returns the same color resource that setStatusBarColor applies through ImmersionBar.
    return getResources().getColor(R.color.status_bar_bg);
  }
  
  @Override
  public void onCreate(Bundle paramBundle) {
    if (PatchProxy.proxy(new Object[] { paramBundle }, this, patchRedirect, false, 19692).isSupported)
      return; 
    // Creation is routed through createSafely, so the API 26 orientation check and the exception
    // handling wrap performCreate.
    createSafely(this, paramBundle);
  }
  
  @Override
  public void onDestroy() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19698).isSupported)
      return; 
    ActivityLifecycleTracker.onActivityDestroyed(this);
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("onDestroy：this Activity is:");
    stringBuilder.append(this);
    ImLog.logInfo("SelfFansGroupEducationFragment", stringBuilder.toString());
    super.onDestroy();
    // The EventBus registration is removed after super.onDestroy, so no RefreshEvent reaches the
    // activity after destruction.
    EventBusUtils.unregisterIfRegistered(this);
  }
  
  @Override
  public void onPause() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19717).isSupported)
      return; 
    ActivityLifecycleTracker.onActivityPaused(this);
    super.onPause();
  }
  
  @Override
  public void onResume() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19712).isSupported)
      return; 
    ActivityLifecycleTracker.onActivityResumed(this);
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("onResume：Activity :");
    stringBuilder.append(this);
    ImLog.logInfo("SelfFansGroupEducationFragment", stringBuilder.toString());
    super.onResume();
    // Trace: the first resume calls neither method. If a RefreshEvent arrives before the second
    // resume, that resume calls fetchUpdate. A third resume with no event calls reportSaveState.
    if (this.pendingRefresh) {
      this.pendingRefresh = false;
      getViewModel().fetchUpdate();
    } else if (!this.firstResume) {
      getViewModel().reportSaveState();
    } 
    this.firstResume = false;
  }
  
  @Override
  public void onStart() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19693).isSupported)
      return; 
    ActivityLifecycleTracker.onActivityStarted(this);
    super.onStart();
  }
  
  @Override
  public void onStop() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19691).isSupported)
      return; 
    // Both the stop tracking and super.onStop happen inside performStop, called from the static
    // wrapper.
    stopAndRefreshDecorView(this);
  }
  
  @Override
  public void setRequestedOrientation(int paramInt) {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt) }, this, patchRedirect, false, 19702).isSupported)
      return; 
    setOrientationSafely(this, paramInt);
  }
  
  @Override
  public void setStatusBarColor() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19710).isSupported)
      return; 
    // Applies the status bar resource color and makes the content fit system windows.
    ImmersionBar.with(this).statusBarColor(R.color.status_bar_bg).fitsSystemWindows(true).init();
  }
  
  @Override
  public View findCachedView(int paramInt) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt) }, this, patchRedirect, false, 19697);
    if (patchProxyResult.isSupported)
      return (View)patchProxyResult.result; 
    // A lookup that returns null is stored, but get then returns null again, so findViewById is
    // retried on the next call.
    if (this._$_findViewCache == null)
      this._$_findViewCache = new HashMap<Object, Object>(); 
    HashMap<Object, Object> hashMap = this._$_findViewCache;
    View view = (View)hashMap.get(Integer.valueOf(paramInt));
    if (view == null) {
      view = findViewById(paramInt);
      hashMap.put(Integer.valueOf(paramInt), view);
    } 
    return view;
  }
  
  public void performStop() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19718).isSupported)
      return; 
    ActivityLifecycleTracker.onActivityStopped(this);
    // Reports the stop to ActivityLifecycleTracker, then calls super.onStop.
    super.onStop();
  }
  
  public void performSetRequestedOrientation(int requestedOrientation) {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(requestedOrientation) }, this, patchRedirect, false, 19701).isSupported)
      return; 
    // Reached only through setOrientationSafely, so the API 26 check and the exception handling
    // apply.
    super.setRequestedOrientation(requestedOrientation);
  }
  
  @Metadata
  public static final class Companion {
    public Companion() {}
    
    /**
     * Delegates to the no-argument constructor and ignores the marker.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
  
  @Metadata
  public static final class RefreshEvent {
    public static ChangeQuickRedirect patchRedirect;
    
    public final String from;
    
    public final String groupId;
    
    public RefreshEvent(String from, String groupId) {
      this.from = from;
      this.groupId = groupId;
    }
    
    @Override
    public boolean equals(Object other) {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { other }, this, patchRedirect, false, 19680);
      // The same reference is always equal. Otherwise equality needs another RefreshEvent whose
      // from and groupId both match, with Intrinsics.areEqual treating two nulls as equal.
      return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : ((this != other) ? ((other instanceof RefreshEvent && Intrinsics.areEqual(this.from, ((RefreshEvent)other).from) && Intrinsics.areEqual(this.groupId, ((RefreshEvent)other).groupId))) : true);
    }
    
    @Override
    public int hashCode() {
      int i1;
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19678);
      if (patchProxyResult.isSupported)
        return ((Integer)patchProxyResult.result).intValue(); 
      int i = 0;
      String str = this.from;
      if (str != null) {
        i1 = str.hashCode();
      } else {
        i1 = 0;
      } 
      // hash = 31 * hash(from) + hash(groupId), with null counting as 0. For example, from null
      // and groupId null give 0, and from null alone gives hash(groupId).
      i1 *= 31;
      String str1 = this.groupId;
      if (str1 != null)
        i = str1.hashCode(); 
      return i1 + i;
    }
    
    @Override
    public String toString() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19681);
      if (patchProxyResult.isSupported)
        return (String)patchProxyResult.result; 
      // Produces RefreshEvent(from=x, groupId=y), and a null field prints as null.
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("RefreshEvent(from=");
      stringBuilder.append(this.from);
      stringBuilder.append(", groupId=");
      stringBuilder.append(this.groupId);
      stringBuilder.append(")");
      return stringBuilder.toString();
    }
  }
}
