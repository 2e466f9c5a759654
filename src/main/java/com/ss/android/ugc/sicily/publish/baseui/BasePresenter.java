/*
 * Connects a loader to a view. setLoader registers the presenter as a load listener, and load
 * starts the loader only when no load is running, then calls onLoadStarted. The callback methods
 * are empty hooks for subclasses such as ListPresenter.
 */
package com.ss.android.ugc.sicily.publish.baseui;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class BasePresenter<T extends AsyncLoader, K extends BaseView>
  implements LoadCallback
{
  public static ChangeQuickRedirect quickRedirect;
  public T loader;
  public K view;
  
  public boolean isLoading()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 54978);
    if (localPatchProxyResult.isSupported) {
      return ((Boolean)localPatchProxyResult.result).booleanValue();
    }
    // Reports false when no loader is set.
    return (loader != null) && (loader.isLoading);
  }
  
  public boolean load(Object... paramVarArgs)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramVarArgs }, this, quickRedirect, false, 54977);
    if (localPatchProxyResult.isSupported) {
      return ((Boolean)localPatchProxyResult.result).booleanValue();
    }
    // The short-circuit order matters: with no loader, or with a load in progress, it returns
    // false without calling loader.load, so calls made while busy are dropped. onLoadStarted runs
    // after the loader has settled its state, so subclasses can read that state.
    if ((loader != null) && (!isLoading()) && (loader.load(paramVarArgs)))
    {
      onLoadStarted();
      return true;
    }
    return false;
  }
  
  @Override
  public void onError(Exception paramException) {}
  
  public void onLoadStarted() {}
  
  @Override
  public void onSuccess() {}
  
  public void setLoader(T paramT)
  {
    if (PatchProxy.proxy(new Object[] { paramT }, this, quickRedirect, false, 54975).isSupported) {
      return;
    }
    // Passing null clears the loader without registering anything.
    loader = paramT;
    if (loader != null) {
      loader.addListener(this);
    }
  }
}
