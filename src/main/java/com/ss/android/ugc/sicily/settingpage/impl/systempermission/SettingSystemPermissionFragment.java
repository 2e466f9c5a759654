/*
 * Builds the content of the system-permission settings page. It supplies a new
 * SystemPermissionPresenter as the content fragment and keeps a lazily filled cache from view id
 * to found view. The cache is emptied in onDestroyView so that no views outlive their hierarchy.
 * toString gives a debug string naming the fragment class, its activity and the default toString.
 */
package com.ss.android.ugc.sicily.settingpage.impl.systempermission;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.settingpage.impl.SettingPageContentFragment;
import com.ss.android.ugc.sicily.settingpage.impl.SettingPageFragment;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import kotlin.Metadata;

@Metadata
public final class SettingSystemPermissionFragment extends SettingPageFragment {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Created on the first findCachedView call; its keys are boxed view ids.
   */
  public HashMap viewCache;

  @Override
  public String toString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66657);
    if (result.isSupported){
      return (String) result.result;
    }
    // buildDebugString calls defaultToString, which calls super.toString, so calling toString here
    // does not recurse.
    return buildDebugString(this);
  }


  public static String buildDebugString(SettingSystemPermissionFragment fragment){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment},null, changeQuickRedirect, true, 66654);
    if (result.isSupported){
      return (String) result.result;
    }
    String defaultString = fragment.defaultToString();
    FragmentActivity activity = fragment.getActivity();
    String activityName = activity != null ? activity.getClass().getName() : "null";
    // The result reads like fragment(<class>), activity(<class or null>), toString(<default>);
    // "null" appears once the fragment is detached from its activity.
    return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + defaultString + ")";
  }

  @Override
  public void onDestroyView() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66658).isSupported) {
      return;
    }
    // The cache is cleared after super.onDestroyView so later lookups search the new view
    // hierarchy rather than returning views from the old one.
    super.onDestroyView();
    clearViewCache();
  }


  public String defaultToString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66655);
    if (result.isSupported){
      return (String) result.result;
    }
    return super.toString();
  }

  @Override
  public View findCachedView(int id) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(id)}, this, changeQuickRedirect, false, 66656);
    if (result.isSupported) {
      return (View) result.result;
    } else {
      if (viewCache == null) {
        viewCache = new HashMap();
      }

      // On a miss, a null root view returns null without caching. Otherwise the findViewById
      // result is stored, and a null result is simply looked up again next time.
      View view = (View)viewCache.get(id);
      if (view == null) {
        View root = getView();
        if (root == null) {
          return null;
        }

        view = root.findViewById(id);
        viewCache.put(id, view);
      }

      return view;
    }
  }

  @Override
  public void clearViewCache() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66652).isSupported) {
      return;
    }
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }

  }

  public SystemPermissionPresenter newContent() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66653);
    if (result.isSupported){
      return (SystemPermissionPresenter) result.result;
    }
    // Returns a new presenter on every call; getContentFragment delegates here.
    return new SystemPermissionPresenter();
  }
  @Override
  public SettingPageContentFragment getContentFragment() {
    return newContent();
  }
}
