/*
 * An IM search screen built on AbsChatSearchActivity: the Companion launches it with the caller's
 * search params under the intent extra "params", and each lifecycle override reports the
 * transition to ActivityLifecycleTracker before calling the superclass. onCreate and
 * setRequestedOrientation go through static helpers that apply an API 26 orientation workaround
 * and finish the activity if an IllegalArgumentException is thrown. setupViews observes the view
 * model's resultSignal, and each signal sets the visibility of the lazily found tip view and of
 * the title text from the view model's result state and keyword. Most methods first ask PatchProxy
 * whether a patch handles the call and return early if so.
 */
package com.ss.android.ugc.aweme.im.search.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.ImPlatform;
import com.bytedance.ies.im.core.api.entry.EntryScenes;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.im.search.model2.PagedListUtils;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public class ImSearchActivity extends AbsChatSearchActivity {
  /**
   * Shared redirect passed to PatchProxy by the activity's instance and static methods, each with
   * its own numeric id so a patch can take over one method at a time.
   */
  public static ChangeQuickRedirect patchRedirect;
  
  public static final ImSearchActivity.Companion INSTANCE_COMPANION = new ImSearchActivity.Companion(null);
  
  /**
   * Map from view id to view, created on first use by findCachedView; a failed lookup stores null
   * under that id.
   */
  public HashMap viewCache;
  
  /**
   * Built in the constructor but resolved only when getTipView first reads it, since no view
   * hierarchy exists when the constructor runs.
   */
  public final Lazy tipView;
  
  public ImSearchActivity() {
    this.tipView = LazyKt.lazy((Function0)new TipViewFactory(this));
  }
  
  /**
   * The actual onStop body: the tracker hears about the stop before super.onStop, then the
   * soft-input state is set to hidden, undoing the always-visible state set in initOnCreate.
   */
  public void hideKeyboardOnStop() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30887).isSupported)
      return; 
    ActivityLifecycleTracker.onActivityStopped(this);
    super.onStop();
    KeyboardUtils.setStateHidden((Activity)this);
  }
  
  // Stops the activity, then flushes pending pre-draw listeners while the transition crash optimizer is active.
  public static void dispatchPreDraw(ImSearchActivity activity) {
    if (PatchProxy.proxy(new Object[] { activity }, null, patchRedirect, true, 30889).isSupported)
      return; 
    activity.hideKeyboardOnStop();
    // The pre-draw flush runs only while the optimizer holds a context, and any Throwable from it
    // is swallowed so onStop still completes.
    if (EnterTransitionCrashOptimizer.getContext() != null) {
      try {
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        return;
      } catch (Throwable throwable) {
        return;
      } 
    } else {
      return;
    } 
  }
  
  @Override
  public void finish() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30899).isSupported)
      return; 
    // The activity is finished first; then the clear button is hidden, passing 0 and 0 to
    // overridePendingTransition turns off the exit animation, and the keyboard is dismissed from
    // the search input.
    super.finish();
    getClearButton().setVisibility(View.GONE);
    overridePendingTransition(0, 0);
    KeyboardUtils.hideSoftInput(getSearchInput());
  }
  
  public final DmtTextView getTipView() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30895);
    // The first unpatched call runs TipViewFactory, and later calls reuse the same view.
    return patchProxyResult.isSupported ? (DmtTextView)patchProxyResult.result : (DmtTextView)this.tipView.getValue();
  }
  
  @Override
  public int getLayoutId() {
    return R.layout.activity_im_search;
  }
  
  /**
   * The actual onCreate body, reached only through createSafely; the keyboard is forced visible
   * and a connection listener is registered for the ENTER_IM_SEARCH scene.
   */
  public void initOnCreate(Bundle bundle) {
    if (PatchProxy.proxy(new Object[] { bundle }, this, patchRedirect, false, 30891).isSupported)
      return; 
    ActivityLifecycleTracker.onActivityCreated(this, bundle);
    super.onCreate(bundle);
    KeyboardUtils.setStateAlwaysVisible((Activity)this);
    ImPlatform.getPlatformService().addConnectionListener(EntryScenes.EntryScene.ENTER_IM_SEARCH);
  }
  
  public static void createSafely(ImSearchActivity activity, Bundle bundle) {
    if (PatchProxy.proxy(new Object[] { activity, bundle }, null, patchRedirect, true, 30892).isSupported)
      return; 
    try {
      // The orientation fix runs only on API level 26 and only for translucent or floating
      // windows, and always before super.onCreate.
      if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity))
        ActivityOrientationHelper.fixOrientation(activity);
      activity.initOnCreate(bundle);
      return;
    } catch (IllegalArgumentException illegalArgumentException) {
      if (!activity.isFinishing())
        activity.finish(); 
      return;
    } 
  }
  
  @Override
  public void onCreate(Bundle bundle) {
    if (PatchProxy.proxy(new Object[] { bundle }, this, patchRedirect, false, 30886).isSupported)
      return; 
    createSafely(this, bundle);
  }
  
  @Override
  public void onDestroy() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30896).isSupported)
      return; 
    ActivityLifecycleTracker.onActivityDestroyed(this);
    super.onDestroy();
  }
  
  @Override
  public void onPause() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30897).isSupported)
      return; 
    ActivityLifecycleTracker.onActivityPaused(this);
    super.onPause();
  }
  
  @Override
  public void onResume() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30893).isSupported)
      return; 
    ActivityLifecycleTracker.onActivityResumed(this);
    super.onResume();
  }
  
  @Override
  public void onStart() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30888).isSupported)
      return; 
    ActivityLifecycleTracker.onActivityStarted(this);
    super.onStart();
  }
  
  @Override
  public void onStop() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30883).isSupported)
      return; 
    // Delegates to dispatchPreDraw, which performs the real stop through hideKeyboardOnStop.
    dispatchPreDraw(this);
  }
  
  /**
   * Static entry point that forwards the params to the Companion's start.
   */
  public static final void openSearch(AbsChatSearchActivity.SearchParams searchParams) {
    if (PatchProxy.proxy(new Object[] { searchParams }, null, patchRedirect, true, 30890).isSupported)
      return; 
    INSTANCE_COMPANION.start(searchParams);
  }
  
  public void setOrientationRaw(int orientation) {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(orientation) }, this, patchRedirect, false, 30898).isSupported)
      return; 
    // Calls the superclass directly, because calling this.setRequestedOrientation would loop back
    // into setOrientationSafely.
    super.setRequestedOrientation(orientation);
  }
  
  public static void setOrientationSafely(ImSearchActivity activity, int orientation) {
    if (PatchProxy.proxy(new Object[] { activity, Integer.valueOf(orientation) }, null, patchRedirect, true, 30900).isSupported)
      return; 
    try {
      // On API 26 with a translucent or floating window the request is dropped without effect; in
      // every other case it reaches setOrientationRaw.
      if (Build.VERSION.SDK_INT == 26) {
        boolean bool = ActivityOrientationHelper.isTranslucentOrFloating(activity);
        if (bool)
          return; 
      } 
      activity.setOrientationRaw(orientation);
      return;
    } catch (IllegalArgumentException illegalArgumentException) {
      if (!activity.isFinishing())
        activity.finish(); 
      return;
    } 
  }
  
  @Override
  public void setRequestedOrientation(int orientation) {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(orientation) }, this, patchRedirect, false, 30884).isSupported)
      return; 
    setOrientationSafely(this, orientation);
  }
  
  @Override
  public void setupViews() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30882).isSupported)
      return; 
    super.setupViews();
    // The activity is the lifecycle owner, so updates arrive only while it is active; the search
    // input then takes focus.
    getViewModel().resultSignal.observe(this, new SearchStatusObserver(this));
    getSearchInput().requestFocus();
  }
  
  @Override
  public View findCachedView(int viewId) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(viewId) }, this, patchRedirect, false, 30894);
    if (patchProxyResult.isSupported)
      return (View)patchProxyResult.result; 
    if (this.viewCache == null)
      this.viewCache = new HashMap<Object, Object>(); 
    View cachedView = (View)this.viewCache.get(Integer.valueOf(viewId));
    View view = cachedView;
    // A null result, including a stored null from an earlier failed lookup, triggers a fresh
    // findViewById, so a missing view is searched for again on every call.
    if (cachedView == null) {
      view = findViewById(viewId);
      this.viewCache.put(Integer.valueOf(viewId), view);
    } 
    return view;
  }
  
  @Metadata
  public static final class Companion {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public Companion() {}
    
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
    
    public final void start(AbsChatSearchActivity.SearchParams searchParams) {
      if (PatchProxy.proxy(new Object[] { searchParams }, this, changeQuickRedirect, false, 30879).isSupported)
        return; 
      // The source activity serves both as the intent's context and as the launcher; the whole
      // params object goes into the extra under the key "params".
      Activity activity = searchParams.getActivity();
      Intent intent = new Intent(activity, ImSearchActivity.class);
      intent.putExtra("params", searchParams);
      searchParams.getActivity().startActivity(intent);
    }
  }
  
  @Metadata
  static final class TipViewFactory extends Lambda<DmtTextView> implements Function0<DmtTextView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    private final ImSearchActivity activity;
    
    TipViewFactory(ImSearchActivity activity) {
      super(0);
      this.activity = activity;
    }
    
    @Override
    public final DmtTextView invoke() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30880);
      return patchProxyResult.isSupported ? (DmtTextView)patchProxyResult.result : (DmtTextView)this.activity.findCachedView(R.id.im_search_tip);
    }
  }
  
  /**
   * Registered in setupViews; update ignores the Boolean it receives apart from passing it to
   * PatchProxy, and reads all its state from the view model.
   */
  static final class SearchStatusObserver implements Observer<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    private final ImSearchActivity activity;
    
    SearchStatusObserver(ImSearchActivity activity) {
      this.activity = activity;
    }
    
    @Override
    public void onChanged(Boolean status) {
      update(status);
    }
    
    // Shows the tip when there are results and the hint when a keyword is entered.
    public final void update(Boolean status) {
      if (PatchProxy.proxy(new Object[] { status }, this, changeQuickRedirect, false, 30881).isSupported)
        return; 
      // The tip shows only when the view model reports no results and the remote list is
      // non-empty: hasNoResults true with 3 remote items shows it, and 0 remote items hides it.
      if (activity.getViewModel().hasNoResults()
          && PagedListUtils.sizeOf(activity.getViewModel().remoteResult) > 0) {
        activity.getTipView().setVisibility(View.VISIBLE);
      } else {
        activity.getTipView().setVisibility(View.GONE);
      } 
      // The title needs both no results and a keyword that is neither null nor empty; with keyword
      // "ab" and 0 remote items it shows im_search_no_result, and with remote items it shows
      // im_search_tip_recommend.
      if (activity.getViewModel().hasNoResults() && !TextUtils.isEmpty(activity.getViewModel().keyword)) {
        activity.getTitleText().setVisibility(View.VISIBLE);
        if (PagedListUtils.sizeOf(activity.getViewModel().remoteResult) > 0) {
          activity.getTitleText().setText(activity.getString(R.string.im_search_tip_recommend));
        } else {
          activity.getTitleText().setText(activity.getString(R.string.im_search_no_result));
        } 
      } else {
        activity.getTitleText().setVisibility(View.GONE);
      } 
    }
  }
}
