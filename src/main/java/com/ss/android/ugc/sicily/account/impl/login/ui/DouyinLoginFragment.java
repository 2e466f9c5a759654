/*
 * Login page for one login method that stacks four components into a single container, logs a
 * page-entry event when created, and builds toString from class names. It inherits the view-model
 * binding from BaseLoginFragment and reports DY_LOGIN as its method. It keeps its own view cache
 * map, which its overrides of findCachedView and clearViewCache use in place of the base class
 * map. Most methods first ask PatchProxy whether a patch takes the call and, if so, return its
 * result.
 */
package com.ss.android.ugc.sicily.account.impl.login.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.aweme.view.BasePresenter;
import com.ss.android.ugc.sicily.account.impl.R;
import com.ss.android.ugc.sicily.account.impl.login.fragment.AgreementFragment;
import com.ss.android.ugc.sicily.account.impl.login.fragment.DouyinLoginEntryFragment;
import com.ss.android.ugc.sicily.account.impl.login.fragment.LoginOptionsFragment;
import com.ss.android.ugc.sicily.account.impl.login.fragment.LoginSubmitFragment;
import com.ss.android.ugc.sicily.account.impl.method.LoginMethod;
import com.ss.android.ugc.sicily.applog.api.EventLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class DouyinLoginFragment extends BaseLoginFragment {
  public static ChangeQuickRedirect patchRedirect;
  /**
   * Declaring this field again hides the base class field, so only this class's overrides read and
   * write it.
   */
  public HashMap cachedViews;

  @Override
  public LoginMethod getPageType() {
    // The base class reads this value each time it writes the login method to the parent's
    // ViewModel.
    return LoginMethod.DY_LOGIN;
  }

  @Override
  public List<Pair<Integer, BasePresenter>> getExtraItems() {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46053);
    if (patchResult.isSupported) {
      return (List) patchResult.result;
    } else {
      // Each call creates new component instances, all bound to the one container id, in the order
      // entry, options, submit, agreement.
      ArrayList items = new ArrayList();
      Integer containerId = R.id.douyin_login_container;
      DouyinLoginEntryFragment authComponent = new DouyinLoginEntryFragment();
      items.add(new Pair(containerId, authComponent));
      containerId = R.id.douyin_login_container;
      LoginOptionsFragment optionsComponent = new LoginOptionsFragment();
      items.add(new Pair(containerId, optionsComponent));
      containerId = R.id.douyin_login_container;
      LoginSubmitFragment submitComponent = new LoginSubmitFragment();
      items.add(new Pair(containerId, submitComponent));
      containerId = R.id.douyin_login_container;
      AgreementFragment agreementComponent = new AgreementFragment();
      items.add(new Pair(containerId, agreementComponent));
      return (List) items;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 46052).isSupported) {
      return;
    }

    super.onCreate(savedInstanceState);
    // The event is sent on every onCreate, including when the fragment is re-created, so one visit
    // can log it more than once.
    EventLogger.helper.newEvent().put("page_type", "aweme_verify_page").send("enter_login_page");
  }

  public static String describeFragment(DouyinLoginFragment fragment) {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{fragment}, null, patchRedirect, true, 46055);
    if (patchResult.isSupported) {
      return (String) patchResult.result;
    } else {
      // This uses getBaseDescription rather than toString, because toString calls back into this
      // method and would recurse without end. With no activity attached, the result reads
      // fragment(<class name>), activity(null), toString(<inherited description>).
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
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{id}, this, patchRedirect, false, 46054);
    if (patchResult.isSupported) {
      return (View) patchResult.result;
    } else {
      // The lookup follows the same rules as the base version but runs against this class's own
      // map: no view gives an uncached null, and a stored null is looked up again.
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
  public int getLayoutId() {
    return R.layout.fragment_login_douyin;
  }

  @Override
  public void clearViewCache() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46051).isSupported) {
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
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46050);
    if (patchResult.isSupported) {
      return (String) patchResult.result;
    }
    // This calls the inherited toString directly, which lets the toString override below build on
    // it without calling itself.
    return super.toString();
  }

  @Override
  public void onDestroyView() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46057).isSupported) {
      return;
    }

    // The base onDestroyView already calls clearViewCache, which dispatches to this class's
    // override, so the map is empty once the view is torn down.
    super.onDestroyView();
    this.clearViewCache();
  }

  @Override
  public String toString() {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46056);
    if (patchResult.isSupported) {
      return (String) patchResult.result;
    } else {
      return describeFragment(this);
    }
  }
}
