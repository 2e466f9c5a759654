/*
 * Keeps one process-wide change listener behind a static weak reference, so holding it here does
 * not keep the listener alive. notifyListener calls onChanged only when a listener was set and has
 * not been collected. Otherwise it does nothing.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_business.music.listener;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.lang.ref.WeakReference;

import kotlin.Metadata;

@Metadata
public final class ListenerHolder
{
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Only one listener is kept, so assigning a new reference replaces the previous one.
   */
  public static WeakReference<ChangeListener> listener;

  public static final ListenerHolder INSTANCE;

  public final void notifyListener()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58291).isSupported) {
      return;
    }
    Object localObject = listener;
    if (localObject == null) {
      return;
    }
    // The referent may have been collected since it was set, so the result is checked for null
    // before use.
    localObject = ((WeakReference)localObject).get();
    if (localObject != null) {
      ((ChangeListener)localObject).onChanged();
    }
  }

  static
  {
    ListenerHolder localListenerHolder = new ListenerHolder();
    INSTANCE = localListenerHolder;
  }
}
