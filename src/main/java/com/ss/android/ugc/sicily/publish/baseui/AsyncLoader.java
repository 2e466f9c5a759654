/*
 * Base for loaders that start work in doLoad and receive its outcome as a Message on a handler
 * bound to the main looper. load marks the loader busy only when doLoad reports that it started.
 * handleMsg clears the flag, then either forwards an Exception payload to every listener's onError
 * or stores the payload as data and calls onSuccess. A subclass can make a load silent, in which
 * case a successful result is neither stored nor announced.
 */
package com.ss.android.ugc.sicily.publish.baseui;

import android.os.Looper;
import android.os.Message;

import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.LinkedList;
import java.util.List;

public abstract class AsyncLoader<T>
  implements WeakHandler.IHandler
{
  public static ChangeQuickRedirect quickRedirect;
  public T data;
  /**
   * Bound to the main looper, so handleMsg and the listener callbacks run on the main thread.
   */
  public WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);
  public boolean isLoading;
  /**
   * Created lazily by the first addListener and null until then, which handleMsg checks.
   * Duplicates are kept, so a listener added twice is notified twice.
   */
  public List<LoadCallback> listeners;
  
  public void addListener(LoadCallback paramLoadCallback)
  {
    if (PatchProxy.proxy(new Object[] { paramLoadCallback }, this, quickRedirect, false, 54970).isSupported) {
      return;
    }
    if (paramLoadCallback == null) {
      throw new NullPointerException("INotifyListener could not be null");
    }
    if (listeners == null) {
      listeners = new LinkedList<>();
    }
    listeners.add(paramLoadCallback);
  }
  
  public abstract boolean doLoad(Object... paramVarArgs);
  
  @Override
  public void handleMsg(Message paramMessage)
  {
    if (PatchProxy.proxy(new Object[] { paramMessage }, this, quickRedirect, false, 54972).isSupported) {
      return;
    }
    // Cleared before any callback, so listeners that query loading state see the load as finished.
    // Any Exception payload counts as a failure, even one that was returned rather than thrown.
    resetLoading(paramMessage);
    // A task that threw delivers its exception as the message object
    if ((paramMessage.obj instanceof Exception))
    {
      ((Exception)paramMessage.obj).printStackTrace();
      List<LoadCallback> localListeners = listeners;
      if (localListeners != null)
      {
        for (LoadCallback listener : localListeners) {
          listener.onError((Exception)paramMessage.obj);
        }
      }
      return;
    }
    // A silent load still clears isLoading but leaves data and the listeners untouched.
    if (!isSilentLoad())
    {
      setData((T)paramMessage.obj);
      List<LoadCallback> localListeners = listeners;
      if (localListeners != null)
      {
        for (LoadCallback listener : localListeners) {
          listener.onSuccess();
        }
      }
    }
  }
  
  public boolean isSilentLoad()
  {
    return false;
  }
  
  public boolean load(Object... paramVarArgs)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramVarArgs }, this, quickRedirect, false, 54968);
    if (localPatchProxyResult.isSupported) {
      return ((Boolean)localPatchProxyResult.result).booleanValue();
    }
    // isLoading is set only after doLoad returns true; a false return leaves it as it was, and
    // load returns false.
    if (doLoad(paramVarArgs))
    {
      isLoading = true;
      return true;
    }
    return false;
  }
  
  public void resetLoading(Message paramMessage)
  {
    isLoading = false;
  }
  
  public void setData(T paramT)
  {
    data = paramT;
  }
}
