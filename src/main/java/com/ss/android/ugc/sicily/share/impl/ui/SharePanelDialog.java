/*
 * A bottom-sheet share panel built around a ShareItem model. getPages lists the sections shown,
 * getExtraItems pairs the bottom padding and header presenters with share_panel_container, and
 * getPresenter wraps the model in a ShareActionItem whose count is 1. onViewCreated ties the
 * dialog to the ShareViewModel's first live data, dismissing on each emission, and logs the panel
 * entry event with the panel type taken from ShareState's current share request. findCachedView
 * keeps looked-up views in viewCache until onDestroyView clears it, and most methods first offer
 * their call to PatchProxy, returning its result when it reports the call as supported.
 */
package com.ss.android.ugc.sicily.share.impl.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.aweme.view.BasePresenter;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.common.ui.dialog.BaseSheetFragment;
import com.ss.android.ugc.sicily.share.api.IShare;
import com.ss.android.ugc.sicily.share.api.ShareScene;
import com.ss.android.ugc.sicily.share.api.model.ShareItem;
import com.ss.android.ugc.sicily.share.api.model.SicilyShareItem;
import com.ss.android.ugc.sicily.share.impl.ShareState;
import com.ss.android.ugc.sicily.share.impl.contact.BottomPaddingFragment;
import com.ss.android.ugc.sicily.share.impl.contact.ShareHeaderFragment;
import com.ss.android.ugc.sicily.share.impl.ui.section.ShareOptionItem;
import com.ss.android.ugc.sicily.share.impl.ui.section.SharePanelItem;
import com.ss.android.ugc.sicily.share.impl.ui.section.ImShareItem;
import com.ss.android.ugc.sicily.share.impl.viewmodel.ShareViewModel;
import com.ss.android.ugc.sicily.share.impl.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SharePanelDialog extends BaseSheetFragment {
  public static ChangeQuickRedirect quickRedirect;
  
  /**
   * Shared instance; PanelFactory has no state or methods of its own.
   */
  public static final PanelFactory factory = new PanelFactory(null);
  
  public final int layoutRes = R.layout.dialog_share_panel;
  
  /**
   * Read by getPages and getPresenter at call time, so its value then decides whether the IM item
   * is shown.
   */
  public ShareItem panelModel;
  
  public ShareScene session;
  
  /**
   * Raw id-to-View map for findCachedView, null until the first lookup allocates it.
   */
  public HashMap viewCache;
  
  // Debug description with the fragment and host activity class names.
  public static String describe(SharePanelDialog paramSharePanelDialog) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramSharePanelDialog }, null, quickRedirect, true, 67258);
    if (patchProxyResult.isSupported)
      return (String)patchProxyResult.result; 
    // Inherited text is fetched through superToString, so describe does not call back into this
    // class's toString.
    String str = paramSharePanelDialog.superToString();
    FragmentActivity fragmentActivity = paramSharePanelDialog.getActivity();
    // With no host activity the result reads fragment(...SharePanelDialog), activity(null),
    // toString(...).
    String activityName = (fragmentActivity != null) ? fragmentActivity.getClass().getName() : "null";
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("fragment(");
    stringBuilder.append(paramSharePanelDialog.getClass().getName());
    stringBuilder.append("), activity(");
    stringBuilder.append(activityName);
    stringBuilder.append("), toString(");
    stringBuilder.append(str);
    stringBuilder.append(')');
    return stringBuilder.toString();
  }
  
  private final void registerPage() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67250).isSupported)
      return; 
    EventLogger.EventBuilder eventBuilder = EventLogger.newEvent();
    IShare.ShareParams shareParams = ShareState.INSTANCE.getShareRequest();
    // panel_type is the current share request's eventPage, or null when ShareState has no request;
    // the event is sent as enter_interactive_panel.
    eventBuilder.put("panel_type", (shareParams != null) ? shareParams.eventPage : null).send("enter_interactive_panel");
  }
  
  @Override
  public void clearViewCache() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67248).isSupported)
      return; 
    HashMap hashMap = this.viewCache;
    if (hashMap != null)
      hashMap.clear(); 
  }
  
  @Override
  public List<Pair<Integer, BasePresenter>> getExtraItems() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67249);
    if (patchProxyResult.isSupported)
      return (List<Pair<Integer, BasePresenter>>)patchProxyResult.result; 
    // Both presenters are paired with the same container, bottom padding first and header second,
    // and the base receives them in that order.
    ArrayList<Pair<Integer, BasePresenter>> arrayList = new ArrayList();
    arrayList.add(new Pair(Integer.valueOf(R.id.share_panel_container), new BottomPaddingFragment()));
    arrayList.add(new Pair(Integer.valueOf(R.id.share_panel_container), new ShareHeaderFragment()));
    return arrayList;
  }
  
  @Override
  public List<ViewItem> getPages() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67247);
    if (patchProxyResult.isSupported)
      return (List<ViewItem>)patchProxyResult.result; 
    ArrayList<ViewItem> arrayList = new ArrayList();
    // The IM item appears only for SicilyShareItem models, and is placed first. The option and
    // panel items are always added, in that order.
    if (this.panelModel instanceof SicilyShareItem)
      arrayList.add(new ImShareItem(R.id.share_panel_container)); 
    arrayList.add(new ShareOptionItem(R.id.share_panel_container));
    arrayList.add(new SharePanelItem(R.id.share_panel_container));
    return arrayList;
  }
  
  @Override
  public Countable getPresenter() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67256);
    // Each call wraps the current panelModel in a new ShareActionItem.
    return patchProxyResult.isSupported ? (Countable)patchProxyResult.result : new ShareActionItem(this.panelModel);
  }
  
  @Override
  public int getLayoutId() {
    return this.layoutRes;
  }
  
  public String superToString() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67253);
    return patchProxyResult.isSupported ? (String)patchProxyResult.result : super.toString();
  }
  
  @Override
  public void onDestroyView() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67257).isSupported)
      return; 
    super.onDestroyView();
    // Super runs first, then the cache is emptied so views from the destroyed hierarchy are never
    // returned once a new view is created.
    clearViewCache();
  }
  
  @Override
  public void onDismiss(DialogInterface paramDialogInterface) {
    if (PatchProxy.proxy(new Object[] { paramDialogInterface }, this, quickRedirect, false, 67254).isSupported)
      return; 
    // Apart from the proxy check, dismissal is left entirely to the base class.
    super.onDismiss(paramDialogInterface);
  }
  
  @Override
  public void onViewCreated(View paramView, Bundle paramBundle) {
    if (PatchProxy.proxy(new Object[] { paramView, paramBundle }, this, quickRedirect, false, 67255).isSupported)
      return; 
    super.onViewCreated(paramView, paramBundle);
    // The ShareViewModel is scoped to this fragment, and the observer follows its lifecycle; this
    // dialog listens to the first live data.
    ViewModelProviders.of(this).get(ShareViewModel.class).getFirstLiveData().observe(this, new Observer() {
          public static ChangeQuickRedirect quickRedirect;

          @Override
          public void onChanged(Object param1Object) {
            onDismissEvent((Unit)param1Object);
          }

          public final void onDismissEvent(Unit param1Unit) {
            if (PatchProxy.proxy(new Object[] { param1Unit }, this, quickRedirect, false, 67246).isSupported)
              return; 
            SharePanelDialog.this.dismiss();
          }
        });
    // Logged after the observer is attached and on every view creation, so a recreated view logs
    // the entry event again.
    registerPage();
  }
  
  @Override
  public String toString() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67252);
    return patchProxyResult.isSupported ? (String)patchProxyResult.result : describe(this);
  }
  
  // Looks views up by id once and keeps them until the view is destroyed.
  @Override
  public View findCachedView(int paramInt) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt) }, this, quickRedirect, false, 67251);
    if (patchProxyResult.isSupported)
      return (View)patchProxyResult.result; 
    HashMap<Object, Object> hashMap2 = this.viewCache;
    HashMap<Object, Object> hashMap1 = hashMap2;
    if (hashMap2 == null) {
      hashMap1 = new HashMap<Object, Object>();
      this.viewCache = hashMap1;
    } 
    Object object2 = hashMap1.get(Integer.valueOf(paramInt));
    Object object1 = object2;
    // A miss or a stored null falls through to a fresh findViewById; with no view, null is
    // returned and nothing is cached.
    if (object2 == null) {
      View view = getView();
      if (view == null)
        return null; 
      object1 = view.findViewById(paramInt);
      hashMap1.put(Integer.valueOf(paramInt), object1);
    } 
    return (View)object1;
  }
  
  @Metadata
  public static final class PanelFactory {
    public PanelFactory() {}
    
    /**
     * The marker constructor only delegates to the no-arg one.
     */
    public PanelFactory(DefaultConstructorMarker param1DefaultConstructorMarker) {
      this();
    }
  }
  
  @Metadata
  public static final class ShareActionItem implements Countable {
    public final ShareItem panelModel;
    
    @Override
    public int count() {
      return 1;
    }
    
    public ShareActionItem(ShareItem param1ShareItem) {
      this.panelModel = param1ShareItem;
    }
  }
}
