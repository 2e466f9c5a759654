/*
 * Base class for login pages that report their login method into a LoginInfoViewModel scoped to
 * their parent fragment, and that cache view lookups by id. The method is written when the view is
 * created and again whenever the page is shown after being hidden, so the page shown most recently
 * sets it. Subclasses supply the method through getPageType.
 */
package com.ss.android.ugc.sicily.account.impl.login.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.account.impl.login.viewmodel.LoginInfoViewModel;
import com.ss.android.ugc.sicily.account.impl.method.LoginMethod;
import com.ss.android.ugc.sicily.base.BaseFragment;

import java.util.HashMap;

import kotlin.Metadata;

@Metadata
public abstract class BaseLoginFragment extends BaseFragment {
  public static ChangeQuickRedirect patchRedirect;
  public HashMap cachedViews;

  /**
   * With no parent fragment, nothing is written. The ViewModel comes from the parent's store, so
   * sibling pages under one parent share one instance and overwrite each other's method.
   */
  private final void bindViewModel() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46021).isSupported) {
      return;
    }

    Fragment parentFragment = getParentFragment();
    if (parentFragment != null) {
      ViewModelProviders.of(parentFragment).get(LoginInfoViewModel.class).setLoginMethod(this.getPageType());
    }

  }

  public abstract LoginMethod getPageType();

  @Override
  public void onHiddenChanged(boolean hidden) {
    if (PatchProxy.proxy(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 46020).isSupported) {
      return;
    }

    super.onHiddenChanged(hidden);
    // Only showing the page, not hiding it, binds again, so switching back to a page restores its
    // method.
    if (!hidden) {
      bindViewModel();
    }

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 46024);
    if (patchResult.isSupported) {
      return (View) patchResult.result;
    } else {
      bindViewModel();
      return super.onCreateView(inflater, container, savedInstanceState);
    }
  }

  @Override
  public View findCachedView(int id) {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{id}, this, patchRedirect, false, 46022);
    if (patchResult.isSupported) {
      return (View) patchResult.result;
    } else {
      // The map is created on the first lookup. If the fragment has no view, the method returns
      // null and caches nothing. Otherwise the findViewById result is stored; a stored null counts
      // as a miss and is looked up again on the next call.
      if (this.cachedViews == null) {
        this.cachedViews = new HashMap();
      }

      View cached = (View) this.cachedViews.get(id);
      Object view = cached;
      if (cached == null) {
        cached = getView();
        if (cached == null) {
          view = null;
          return (View) view;
        }

        view = cached.findViewById(id);
        this.cachedViews.put(id, view);
      }

      return (View) view;
    }
  }

  @Override
  public void clearViewCache() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46019).isSupported) {
      return;
    }

    HashMap views = this.cachedViews;
    if (views != null) {
      views.clear();
    }

  }

  @Override
  public void onDestroyView() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46023).isSupported) {
      return;
    }

    // Clearing after teardown keeps a later view from being handed views that belonged to the
    // destroyed one.
    super.onDestroyView();
    this.clearViewCache();
  }
}
