/*
 * Shows the pickable media grid. Once the view exists, setupRecycler builds a ChooseAdapter around
 * the MediaViewModel obtained from the activity, with a four-column grid and 1 dp spacing.
 * onCursorLoaded later hands the loaded album cursor to that adapter. Views are found through
 * getCachedView, whose id-to-view map is emptied in onDestroyView. The view model is created
 * lazily on first use, which requires the fragment to be attached to an activity.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.fragment.BaseFragment;
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaViewModel;
import com.ss.android.ugc.aweme.im.sdk.media.compile.MediaChooseTracker;
import com.ss.android.ugc.aweme.im.sdk.widget.GridEdgeSpacingDecoration;
import com.ss.android.ugc.sicily.common.ui.manager.WrapGridLayoutManager;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Grid of local media items that can be picked. */
@Metadata
public final class MixMediaChooseFragment2 extends BaseFragment {
  public static ChangeQuickRedirect patchRedirect;
  
  public static final Companion Companion;
  
  /**
   * Column count for both the layout manager and the spacing decoration; ChooseAdapter divides the
   * list width by 4 on its own, so the two must stay equal for cells to fill each row.
   */
  public static int columnCount;
  
  public ChooseAdapter adapter;
  
  /**
   * Maps view ids to views found under getView(); it is created on the first lookup and cleared
   * when the view is destroyed.
   */
  public HashMap viewCache;
  
  /**
   * Filled by ViewModelInitializer the first time getViewModel reads it.
   */
  public final Lazy viewModel;
  
  static {
    columnCount = 4;
    Companion = new Companion(null);
    columnCount = 4;
  }
  
  public MixMediaChooseFragment2() {
    @Metadata
    final class ViewModelInitializer extends Lambda<MediaViewModel> implements Function0<MediaViewModel> {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      public ViewModelInitializer() {
        super(0);
      }
      
      @Override
      public final MediaViewModel invoke() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21383);
        if (patchProxyResult.isSupported)
          return (MediaViewModel)patchProxyResult.result; 
        MediaViewModel.Companion companion = MediaViewModel.Companion;
        FragmentActivity fragmentActivity = MixMediaChooseFragment2.this.getActivity();
        // getActivity() is null while the fragment is detached, so reading the view model then
        // throws a NullPointerException.
        if (fragmentActivity == null)
          Intrinsics.throwNpe(); 
        return companion.getViewModel(fragmentActivity);
      }
    }
    this.viewModel = LazyKt.lazy(new ViewModelInitializer());
  }
  
  private final MediaViewModel getViewModel() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21395);
    return patchProxyResult.isSupported ? (MediaViewModel)patchProxyResult.result : (MediaViewModel)this.viewModel.getValue();
  }
  
  private final void setupRecycler() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21384).isSupported)
      return; 
    Context context = getContext();
    MediaViewModel mediaViewModel = getViewModel();
    RecyclerView recyclerView = (RecyclerView)getCachedView(R.id.recycler_list);
    ChooseAdapter chooseAdapter = new ChooseAdapter(context, mediaViewModel, recyclerView);
    // Stable ids are switched on before setAdapter, because RecyclerView rejects this change once
    // the adapter has observers.
    chooseAdapter.setHasStableIds(true);
    this.adapter = chooseAdapter;
    ((RecyclerView)getCachedView(R.id.recycler_list)).setAdapter(this.adapter);
    RecyclerView layoutTarget = (RecyclerView)getCachedView(R.id.recycler_list);
    FragmentActivity fragmentActivity = getActivity();
    int spanCount = MixMediaChooseFragment2.columnCount;
    // The span count comes from columnCount, so with 4 columns each row holds four cells of the
    // width ChooseAdapter computes.
    layoutTarget.setLayoutManager(new WrapGridLayoutManager(fragmentActivity, spanCount));
    RecyclerView decorationTarget = (RecyclerView)getCachedView(R.id.recycler_list);
    int decorationSpanCount = MixMediaChooseFragment2.columnCount;
    // 1 dp converted to pixels for the display density and truncated to an int, for example 3 px
    // at density 3.0.
    int spacing = (int)UIUtils2.dpToPx(getActivity(), 1.0F);
    decorationTarget.addItemDecoration(new GridEdgeSpacingDecoration(decorationSpanCount, spacing, false));
  }
  
  /**
   * Names the fragment class, the host activity class or "null" when detached, and the default
   * Object string, for example fragment(...MixMediaChooseFragment2), activity(null),
   * toString(...).
   */
  public static String toString(MixMediaChooseFragment2 fragment) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{fragment}, null, patchRedirect, true, 21386);
    if (patchProxyResult.isSupported)
      return (String)patchProxyResult.result; 
    // defaultToString goes to super.toString(); calling the instance toString here would loop back
    // into this method.
    String str = fragment.defaultToString();
    FragmentActivity fragmentActivity = fragment.getActivity();
    String activityName = fragmentActivity != null ? fragmentActivity.getClass().getName() : "null";
    return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + str + ")";
  }
  
  /** Returns the view with the given id from the fragment's root, caching it for later lookups. */
  public View getCachedView(int viewId) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(viewId)}, this, patchRedirect, false, 21387);
    if (patchProxyResult.isSupported)
      return (View)patchProxyResult.result; 
    // The map is built lazily, so lookups after clearViewCache reuse the same emptied map.
    if (this.viewCache == null)
      this.viewCache = new HashMap<>(); 
    View view = (View)this.viewCache.get(viewId);
    if (view == null) {
      View rootView = this.getView();
      // Before onCreateView, or after the view is gone, there is no root, so null is returned and
      // nothing is cached.
      if (rootView == null)
        return null; 
      view = rootView.findViewById(viewId);
      // A missing id stores null, which get treats as absent, so that id is searched again on the
      // next call.
      this.viewCache.put(viewId, view);
    } 
    return view;
  }
  
  public void clearViewCache() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21385).isSupported)
      return; 
    HashMap hashMap = this.viewCache;
    if (hashMap != null)
      hashMap.clear(); 
  }
  
  public String defaultToString() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21391);
    if (patchProxyResult.isSupported)
      return (String)patchProxyResult.result; 
    return super.toString();
  }
  
  @Override
  public void onActivityCreated(Bundle bundle) {
    if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 21390).isSupported)
      return; 
    super.onActivityCreated(bundle);
  }
  
  public final void onCursorLoaded(Cursor cursor) {
    if (PatchProxy.proxy(new Object[]{cursor}, this, patchRedirect, false, 21388).isSupported)
      return; 
    // A cursor that arrives after the fragment is destroyed is dropped, and the tracker and
    // adapter are left untouched.
    if (getLifecycle().getCurrentState() == androidx.lifecycle.Lifecycle.State.DESTROYED)
      return; 
    // The tracker is marked before the adapter check, so it records data even when no adapter
    // exists yet.
    MediaChooseTracker.INSTANCE.setHasData(true);
    AlbumCursorAdapter albumCursorAdapter = this.adapter;
    // The adapter is null until setupRecycler runs in onViewCreated, and a cursor delivered before
    // then is not kept.
    if (albumCursorAdapter != null)
      albumCursorAdapter.changeCursor(cursor); 
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, container, bundle}, this, patchRedirect, false, 21394);
    if (patchProxyResult.isSupported)
      return (View)patchProxyResult.result; 
    // The view is inflated without attaching it to container, because the fragment framework adds
    // the returned view itself.
    return inflater.inflate(2131493232, container, false);
  }
  
  @Override
  public void onDestroyView() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21393).isSupported)
      return; 
    super.onDestroyView();
    // Emptying the cache stops getCachedView from returning views of the old hierarchy if the view
    // is created again.
    clearViewCache();
  }
  
  @Override
  public void onViewCreated(View view, Bundle bundle) {
    if (PatchProxy.proxy(new Object[]{view, bundle}, this, patchRedirect, false, 21392).isSupported)
      return; 
    super.onViewCreated(view, bundle);
    // Runs after the view exists, so getCachedView can find R.id.recycler_list under getView().
    setupRecycler();
  }
  
  @Override
  public String toString() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21389);
    if (patchProxyResult.isSupported)
      return (String)patchProxyResult.result; 
    return toString(this);
  }
  
  /**
   * Holds no members; the marker constructor only delegates to the no-argument one.
   */
  @Metadata
  public static final class Companion {
    public Companion() {}
    
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
