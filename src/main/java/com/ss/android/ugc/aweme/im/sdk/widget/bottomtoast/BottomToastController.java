/*
 * Hides a share panel when its host screen stops while the app is still in the foreground, and
 * removes that hook when the panel's state changes. The constructor's observer reacts to ON_STOP
 * by posting to the main looper, and the posted task hides the weakly held panel unless the app is
 * in the background. onStateChanged unregisters from the event bus and detaches the observer.
 */
package com.ss.android.ugc.aweme.im.sdk.widget.bottomtoast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.im.service.share.SharePanel;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import java.lang.ref.WeakReference;

public class BottomToastController implements SharePanel.PanelListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * removeObserver matches by instance, so this field must keep holding the same object that is
   * registered on the lifecycle.
   */
  public final LifecycleObserver lifecycleObserver;
  
  /**
   * Held weakly so the controller does not keep the panel alive; a null or cleared reference makes
   * the stop task do nothing.
   */
  public WeakReference<SharePanel> shareServiceRef;
  
  public final Context context;
  
  @Override
  public void onShown(SharePanel panel) {}
  
  @Override
  public void onStateChanged(boolean shown, boolean animated) {
    Object[] args = { new Byte(shown ? (byte) 1 : (byte) 0), new Byte(animated ? (byte) 1 : (byte) 0) };
    // When the PatchProxy hook reports the call as supported, the method returns before its own
    // body runs.
    if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 30675).isSupported)
      return; 
    // Both flags are ignored: every state change performs the same cleanup.
    EventBusUtils.unregisterIfRegistered(this);
    Context context = this.context;
    if (context instanceof LifecycleOwner) {
      Lifecycle lifecycle = ((LifecycleOwner) context).getLifecycle();
      if (lifecycle != null)
        lifecycle.removeObserver(this.lifecycleObserver); 
    } 
  }
  
  public BottomToastController(Context context) {
    this.context = context;
    this.lifecycleObserver = new LifecycleObserver() {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
      public final void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30674).isSupported)
          return; 
        (new Handler(Looper.getMainLooper())).post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            
            @Override
            public final void run() {
              if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30673).isSupported)
                return; 
              if (!AppContextManager.isAppBackground()) {
                WeakReference<SharePanel> weakReference = BottomToastController.this.shareServiceRef;
                if (weakReference != null) {
                  SharePanel sharePanel = weakReference.get();
                  if (sharePanel != null)
                    sharePanel.setShown(false); 
                } 
              } 
            }
          });
      }
    };
  }
}
