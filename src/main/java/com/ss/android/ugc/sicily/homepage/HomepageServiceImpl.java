/*
 * Implements the homepage service by turning tab-switch requests and window-focus values into
 * RxJava streams that other code subscribes to. switchTab pushes a tab name into a
 * BehaviorSubject, and switchToFollowTab reuses it before asking the tab position service for
 * index 1. Four methods first offer the call to PatchProxy with the shared changeQuickRedirect and
 * return early when it reports the call handled. A static factory returns a registered service or
 * one lazily built shared instance.
 */
package com.ss.android.ugc.sicily.homepage;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.homepage.api.IHomepageService;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;
import com.ss.android.ugc.sicily.homepage.ui.publish.MainActivityCallback;
import com.ss.android.ugc.sicily.homepage.ui.tab.TabPositionService;
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishCallback;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class HomepageServiceImpl
  implements IHomepageService
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public final BehaviorSubject<String> switchTabBehaviorSubject = BehaviorSubject.create();
  /**
   * Nothing in this class emits into this subject; windowFocusChange only reads from it.
   */
  public final BehaviorSubject<Boolean> windowFocusObservable = BehaviorSubject.create();
  
  // Returns the registered service, otherwise a lazily created shared instance.
  public static IHomepageService createIHomepageServicebyMonsterPlugin(boolean enabled)
  {
    Object service = ServiceLookup.getService(IHomepageService.class, enabled);
    if (service != null) {
      return (IHomepageService)service;
    }
    // The null check is repeated inside the lock so that two threads that both saw null do not
    // each create an instance.
    if (ServiceLookup.cachedServiceLowerT == null) {
      synchronized (IHomepageService.class)
      {
        if (ServiceLookup.cachedServiceLowerT == null) {
          ServiceLookup.cachedServiceLowerT = new HomepageServiceImpl();
        }
      }
    }
    return (HomepageServiceImpl)ServiceLookup.cachedServiceLowerT;
  }
  
  public final BehaviorSubject<String> getSwitchTabBehaviorSubject$homepage_release()
  {
    return this.switchTabBehaviorSubject;
  }
  
  public final BehaviorSubject<Boolean> getWindowFocusObservable$homepage_release()
  {
    return this.windowFocusObservable;
  }
  
  @Override
  public void switchToFollowTab()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53136).isSupported) {
      return;
    }
    switchTab("main");
    // The "main" tab name is published first, and only then is index 1 selected through the tab
    // position service.
    TabPositionService.createITabPosServicebyMonsterPlugin(false).switchTab(1);
  }
  
  @Override
  public Observable<Boolean> windowFocusChange()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53138);
    if (result.isSupported) {
      return (Observable)result.result;
    }
    // distinctUntilChanged drops repeats, so the focus values true, true, false reach subscribers
    // as true, false; a new subscriber first receives the latest stored value.
    return this.windowFocusObservable.distinctUntilChanged();
  }
  
  @Override
  public void switchTab(String tabName)
  {
    if (PatchProxy.proxy(new Object[] { tabName }, this, changeQuickRedirect, false, 53139).isSupported) {
      return;
    }
    this.switchTabBehaviorSubject.onNext(tabName);
  }
  
  @Override
  public Class<? extends FragmentActivity> getMainActivityClass()
  {
    return MainActivity.class;
  }
  
  /**
   * The argument is not stored, so getShouldShowPrivacyPolicyDialog returns true whatever is
   * passed here.
   */
  @Override
  public void setShouldShowPrivacyPolicyDialog(boolean shouldShow) {}
  
  @Override
  public boolean getShouldShowPrivacyPolicyDialog()
  {
    return true;
  }
  
  @Override
  public PublishCallback getMainPublishCallback(FragmentActivity activity, List<String> list)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { activity, list }, this, changeQuickRedirect, false, 53137);
    if (result.isSupported) {
      return (PublishCallback)result.result;
    }
    // A new callback is built on each call from the given activity and list.
    return new MainActivityCallback(activity, list);
  }
}
