/*
 * An activity-scoped ViewModel that holds the session list's SessionAdapter. The static get
 * delegates to Companion.get, which gets the instance through ViewModelProviders for a
 * FragmentActivity. Every caller with the same activity therefore shares one instance and one
 * adapter field.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.adapter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SessionListViewModel extends ViewModel {

  public static ChangeQuickRedirect changeQuickRedirect;
  public static final Companion Companion = new Companion(null);

  /**
   * This class never sets this field; callers assign it and read it back through the shared
   * instance, so it may be null.
   */
  public SessionAdapter adapter;

  public static final SessionListViewModel get(Context context) {
    PatchProxyResult proxy =
        PatchProxy.proxy(new Object[] {context}, null, changeQuickRedirect, true, 22638);
    return proxy.isSupported ? (SessionListViewModel) proxy.result : Companion.get(context);
  }

  @Metadata
  public static final class Companion {

    public static ChangeQuickRedirect changeQuickRedirect;

    public Companion() {
    }

    /**
     * This constructor only forwards to the no-argument one; the marker is unused.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    // Returns null when the context is not a fragment activity.
    public final SessionListViewModel get(Context context) {
      PatchProxyResult proxy =
          PatchProxy.proxy(new Object[] {context}, this, changeQuickRedirect, false, 22637);
      if (proxy.isSupported) {
        return (SessionListViewModel) proxy.result;
      }
      FragmentActivity activity =
          (FragmentActivity) (!(context instanceof FragmentActivity) ? null : context);
      if (activity != null) {
        // ViewModelProviders keeps the instance in the activity's store, so it survives
        // configuration changes of the activity.
        return ViewModelProviders.of(activity).get(SessionListViewModel.class);
      }
      return null;
    }
  }
}
