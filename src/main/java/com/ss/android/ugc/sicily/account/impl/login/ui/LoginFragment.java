/*
 * Root fragment of the login screen. It creates a LoginInfoViewModel scoped to itself, fills it
 * with the LoginInfo passed in its arguments, and lists three components that share one container.
 * Child fragments that get the ViewModel through their parent, as BaseLoginFragment does, receive
 * this same instance. It also caches view lookups by id, clears that cache when its view is
 * destroyed, and builds toString from class names. Most methods first ask PatchProxy whether a
 * patch takes the call and, if so, return its result.
 */
package com.ss.android.ugc.sicily.account.impl.login.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.aweme.view.BasePresenter;
import com.ss.android.ugc.sicily.account.api.LoginInfo;
import com.ss.android.ugc.sicily.account.impl.R;
import com.ss.android.ugc.sicily.account.impl.login.fragment.LoginContainerFragment;
import com.ss.android.ugc.sicily.account.impl.login.fragment.LoginEntryFragment;
import com.ss.android.ugc.sicily.account.impl.login.fragment.LoginFormFragment;
import com.ss.android.ugc.sicily.account.impl.login.viewmodel.LoginInfoViewModel;
import com.ss.android.ugc.sicily.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class LoginFragment extends BaseFragment {
  public static ChangeQuickRedirect patchRedirect;
  /**
   * The map is created lazily by findCachedView and emptied after the view is destroyed.
   */
  public HashMap cachedViews;

  @Override
  public List<Pair<Integer, BasePresenter>> getExtraItems() {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46044);
    if (patchResult.isSupported) {
      return (List) patchResult.result;
    } else {
      // Each call creates new instances, all in the one container, in the order entry, container,
      // form.
      ArrayList items = new ArrayList();
      Integer containerId = R.id.login_container;
      LoginEntryFragment entryComponent = new LoginEntryFragment();
      items.add(new Pair(containerId, entryComponent));
      containerId = R.id.login_container;
      LoginContainerFragment containerComponent = new LoginContainerFragment();
      items.add(new Pair(containerId, containerComponent));
      containerId = R.id.login_container;
      LoginFormFragment formComponent = new LoginFormFragment();
      items.add(new Pair(containerId, formComponent));
      return (List) items;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 46043).isSupported) {
      return;
    }

    super.onCreate(savedInstanceState);
    // Because the ViewModel is scoped to this fragment, it survives configuration changes and
    // lasts until the fragment is destroyed for good.
    LoginInfoViewModel viewModel = ViewModelProviders.of(this).get(LoginInfoViewModel.class);
    Bundle arguments = getArguments();
    LoginInfo loginInfo;
    // Missing arguments and a bundle without the key both leave loginInfo null. The key matches
    // the one LoginActivity.launch puts in the intent, whose extras become these arguments.
    if (arguments != null) {
      loginInfo = (LoginInfo) arguments.getParcelable("intent_login_info");
    } else {
      loginInfo = null;
    }

    // The field is set directly on each creation, overwriting any value the retained ViewModel
    // already holds.
    viewModel.loginInfo = loginInfo;
  }

  public static String describeFragment(LoginFragment fragment) {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{fragment}, null, patchRedirect, true, 46047);
    if (patchResult.isSupported) {
      return (String) patchResult.result;
    } else {
      // This is built from getBaseDescription rather than toString, since toString delegates here
      // and would otherwise recurse. With an activity attached, the middle part is that activity's
      // class name; without one it is the literal null.
      String baseDescription = fragment.getBaseDescription();
      FragmentActivity activity = fragment.getActivity();
      String activityName;
      if (activity != null) {
        activityName = activity.getClass().getName();
      } else {
        activityName = "null";
      }

      StringBuilder builder = new StringBuilder();
      builder.append("fragment(");
      builder.append(fragment.getClass().getName());
      builder.append("), activity(");
      builder.append(activityName);
      builder.append("), toString(");
      builder.append(baseDescription);
      builder.append(')');
      return builder.toString();
    }
  }

  @Override
  public View findCachedView(int id) {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{id}, this, patchRedirect, false, 46045);
    if (patchResult.isSupported) {
      return (View) patchResult.result;
    } else {
      if (this.cachedViews == null) {
        this.cachedViews = new HashMap();
      }

      // A miss when the fragment has no view returns null and caches nothing. A lookup result is
      // stored even when it is null, and a stored null is treated as a miss on the next call.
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
  public int getLayoutId() {
    return R.layout.fragment_login_main;
  }

  @Override
  public void clearViewCache() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46042).isSupported) {
      return;
    }

    HashMap views = this.cachedViews;
    if (views != null) {
      views.clear();
    }

  }

  @Override
  public List<ViewItem> getPages() {
    return null;
  }

  public String getBaseDescription() {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46049);
    if (patchResult.isSupported) {
      return (String) patchResult.result;
    }
    // This calls the inherited toString, so describeFragment can use it without recursion.
    return super.toString();
  }

  @Override
  public void onDestroyView() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46048).isSupported) {
      return;
    }

    super.onDestroyView();
    // Clearing runs after the superclass teardown, so a newly created view never gets views left
    // over from the old one.
    this.clearViewCache();
  }

  @Override
  public String toString() {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46046);
    if (patchResult.isSupported) {
      return (String) patchResult.result;
    } else {
      return describeFragment(this);
    }
  }
}
