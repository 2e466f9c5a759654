/*
 * A bottom-sheet dialog for choosing images to download from a SicilyStruct. DialogLauncher.create
 * builds it, shows it under the tag "select_download" and returns it. Once shown, getLayoutId and
 * getExtraItems give the BaseSheetFragment base its layout and a single presenter paired with a
 * container id. onViewCreated ties the dialog's lifetime to the ShareViewModel's second live data,
 * dismissing on each emission. Views found through findCachedView stay in viewCache until
 * onDestroyView clears it, and most methods first offer their call to PatchProxy, returning its
 * result instead of running their own body when it reports the call as supported.
 */
package com.ss.android.ugc.sicily.share.impl.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.BasePresenter;
import com.ss.android.ugc.sicily.common.ui.dialog.BaseSheetFragment;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.share.impl.R;
import com.ss.android.ugc.sicily.share.impl.contact.DownloadImagePresenter;
import com.ss.android.ugc.sicily.share.impl.viewmodel.ShareViewModel;

import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class DownloadSelectDialog extends BaseSheetFragment {
  public static ChangeQuickRedirect quickRedirect;
  
  /**
   * Single shared launcher; the null argument goes through the marker constructor, which only
   * delegates to the no-arg one.
   */
  public static final DialogLauncher factory = new DialogLauncher(null);
  
  /**
   * Content the dialog was opened for; in this class it is read only when getExtraItems builds the
   * DownloadImagePresenter.
   */
  public final SicilyStruct struct;
  
  /**
   * Raw id-to-View map for findCachedView, null until the first lookup allocates it.
   */
  public HashMap viewCache;
  
  public DownloadSelectDialog(SicilyStruct paramSicilyStruct) {
    this.struct = paramSicilyStruct;
  }
  
  // Debug description with the fragment and host activity class names.
  public static String describe(DownloadSelectDialog paramDownloadSelectDialog) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramDownloadSelectDialog }, null, quickRedirect, true, 67237);
    if (patchProxyResult.isSupported)
      return (String)patchProxyResult.result; 
    String str = paramDownloadSelectDialog.superToString();
    FragmentActivity fragmentActivity = paramDownloadSelectDialog.getActivity();
    // With no host activity the result reads fragment(...DownloadSelectDialog), activity(null),
    // toString(...), where the last part is the inherited text.
    String activityName = (fragmentActivity != null) ? fragmentActivity.getClass().getName() : "null";
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("fragment(");
    stringBuilder.append(paramDownloadSelectDialog.getClass().getName());
    stringBuilder.append("), activity(");
    stringBuilder.append(activityName);
    stringBuilder.append("), toString(");
    stringBuilder.append(str);
    stringBuilder.append(')');
    return stringBuilder.toString();
  }
  
  @Override
  public void clearViewCache() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67233).isSupported)
      return; 
    // The map is emptied rather than dropped, so the next view's lookups reuse the same instance.
    HashMap hashMap = this.viewCache;
    if (hashMap != null)
      hashMap.clear(); 
  }
  
  @Override
  public List<Pair<Integer, BasePresenter>> getExtraItems() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67234);
    if (patchProxyResult.isSupported)
      return (List<Pair<Integer, BasePresenter>>)patchProxyResult.result; 
    // One entry, pairing the user_profile_container id with a DownloadImagePresenter for struct;
    // the raw List cast bridges the Kotlin listOf result to the declared generic type.
    return (List)CollectionsKt.listOf(TuplesKt.to(Integer.valueOf(R.id.user_profile_container), new DownloadImagePresenter(this.struct)));
  }
  
  @Override
  public int getLayoutId() {
    return R.layout.dialog_download_select;
  }
  
  /**
   * Skips this class's toString override, so describe can embed the inherited text without calling
   * back into itself.
   */
  public String superToString() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67235);
    return patchProxyResult.isSupported ? (String)patchProxyResult.result : super.toString();
  }
  
  @Override
  public void onDestroyView() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67240).isSupported)
      return; 
    super.onDestroyView();
    // Super runs first, then the cache is emptied so views from the destroyed hierarchy are never
    // returned once a new view is created.
    clearViewCache();
  }
  
  @Override
  public void onViewCreated(View paramView, Bundle paramBundle) {
    if (PatchProxy.proxy(new Object[] { paramView, paramBundle }, this, quickRedirect, false, 67239).isSupported)
      return; 
    super.onViewCreated(paramView, paramBundle);
    // ViewModelProviders.of(this) scopes the ShareViewModel to this fragment; the observer follows
    // the fragment's lifecycle, and any value on the second live data dismisses the dialog.
    ViewModelProviders.of(this).get(ShareViewModel.class).getSecondLiveData().observe(this, new Observer() {
          public static ChangeQuickRedirect quickRedirect;

          @Override
          public void onChanged(Object param1Object) {
            // The raw Observer receives Object, which is cast to Unit; onDismissEvent ignores the
            // value itself.
            onDismissEvent((Unit)param1Object);
          }

          public final void onDismissEvent(Unit param1Unit) {
            if (PatchProxy.proxy(new Object[] { param1Unit }, this, quickRedirect, false, 67232).isSupported)
              return; 
            // Qualified this refers to the enclosing dialog, not to the observer.
            DownloadSelectDialog.this.dismiss();
          }
        });
  }
  
  @Override
  public String toString() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67238);
    return patchProxyResult.isSupported ? (String)patchProxyResult.result : describe(this);
  }
  
  // Looks views up by id once and keeps them until the view is destroyed.
  @Override
  public View findCachedView(int paramInt) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt) }, this, quickRedirect, false, 67236);
    if (patchProxyResult.isSupported)
      return (View)patchProxyResult.result; 
    HashMap<Object, Object> hashMap2 = this.viewCache;
    HashMap<Object, Object> hashMap1 = hashMap2;
    // The first lookup after construction or after a null cache allocates the map.
    if (hashMap2 == null) {
      hashMap1 = new HashMap<Object, Object>();
      this.viewCache = hashMap1;
    } 
    Object object2 = hashMap1.get(Integer.valueOf(paramInt));
    Object object1 = object2;
    if (object2 == null) {
      View view = getView();
      // Before the view exists or after it is destroyed, null is returned and nothing is cached.
      if (view == null)
        return null; 
      object1 = view.findViewById(paramInt);
      // A null result from findViewById is stored as well, but because get then returns null
      // again, the next call repeats the lookup.
      hashMap1.put(Integer.valueOf(paramInt), object1);
    } 
    return (View)object1;
  }
  
  @Metadata
  public static final class DialogLauncher {
    public static ChangeQuickRedirect quickRedirect;
    
    public DialogLauncher() {}
    
    public DialogLauncher(DefaultConstructorMarker param1DefaultConstructorMarker) {
      this();
    }
    
    /**
     * The new dialog is shown through the given manager under the tag "select_download" and
     * returned, so the caller keeps a reference to the instance.
     */
    public final DownloadSelectDialog create(FragmentManager param1FragmentManager, SicilyStruct param1SicilyStruct) {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { param1FragmentManager, param1SicilyStruct }, this, quickRedirect, false, 67231);
      if (patchProxyResult.isSupported)
        return (DownloadSelectDialog)patchProxyResult.result; 
      DownloadSelectDialog downloadSelectDialog = new DownloadSelectDialog(param1SicilyStruct);
      downloadSelectDialog.show(param1FragmentManager, "select_download");
      return downloadSelectDialog;
    }
  }
}
