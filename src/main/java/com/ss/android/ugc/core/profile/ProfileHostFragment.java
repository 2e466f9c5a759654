/*
 * Hosts the profile area in one full-screen container and swaps its child page with the login
 * state: a profile-home page when logged in, a menu page otherwise. onCreateView builds the
 * container, and onViewCreated attaches the first child and then subscribes to login-status
 * changes, each of which reattaches a fresh child through refreshChild. The show, hide, close and
 * refresh callbacks go to whichever child was last attached, held in listener. findCachedView
 * stores findViewById results in viewCache, which is emptied when the view is destroyed.
 */
package com.ss.android.ugc.core.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.account.api.LoginState;
import com.ss.android.ugc.sicily.common.ui.base.ViewCacheBaseFragment;
import com.ss.android.ugc.sicily.common.ui.base.ViewStateListener;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;

import java.util.HashMap;

import kotlin.Metadata;

@Metadata
public final class ProfileHostFragment extends ViewCacheBaseFragment implements ViewStateListener {
  public static ChangeQuickRedirect patchRedirect;
  public HashMap viewCache;
  /**
   * Child that receives forwarded visibility callbacks; it is null until the first attach and
   * whenever the current child does not implement ViewStateListener.
   */
  public ViewStateListener listener;

  private final void attachChildFragment() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 42510)
        .isSupported) return;

    ViewCacheBaseFragment profileFragment =
        (ViewCacheBaseFragment) null;
    // Logged-in users get the profile page, others the menu page
    if (AccountProxy2.shared.isLogin()) {
      profileFragment = ProfileHomeFragment.Companion.newInstance(getArguments());
    } else {
      profileFragment = new ProfileMenuFragment();
      profileFragment.setArguments(getArguments());
    }

    // A child that is not a ViewStateListener leaves listener null, so the four forwarding methods
    // then do nothing.
    ViewCacheBaseFragment stateListener = !(profileFragment instanceof ViewStateListener) ? null : profileFragment;
    this.listener = (ViewStateListener) stateListener;
    // replace removes any earlier child in the same container, so each rebuild leaves one child;
    // commitAllowingStateLoss lets the swap go through even after state has been saved, which a
    // login change can trigger.
    this.getChildFragmentManager().beginTransaction()
        .replace(R.id.user_profile_container, (Fragment) profileFragment)
        .commitAllowingStateLoss();
  }

  @Override
  public void onShow() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false,
        42520)
        .isSupported) {
      return;
    }

    ViewStateListener currentListener = this.listener;
    if (currentListener != null) {
      currentListener.onShow();
    }
  }

  @Override
  public void onHide() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 42514)
        .isSupported) {
      return;
    }

    ViewStateListener currentListener = this.listener;
    if (currentListener != null) currentListener.onHide();
  }

  @Override
  public void onClose() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false,
        42516)
        .isSupported) {
      return;
    }

    ViewStateListener currentListener = this.listener;
    if (currentListener != null) currentListener.onClose();
  }

  @Override
  public void onRefresh() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 42513)
        .isSupported) {
      return;
    }

    ViewStateListener currentListener = this.listener;
    if (currentListener != null) currentListener.onRefresh();
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    if (PatchProxy.proxy(
            new Object[]{view, bundle}, this, patchRedirect, false, 42515)
        .isSupported) {
      return;
    }

    super.onViewCreated(view, bundle);
    // Attaching before subscribing gives the container a child even if no status change ever
    // arrives.
    this.attachChildFragment();
    // Rebuild the child page whenever the login state changes
    this.addDisposable(ViewUtilsKt.subscribeOnIo(
        AccountProxy2.shared.userStatusChange())
            .subscribe((Consumer) (new Consumer() {
              // The LoginState value is never read, so every emission, including a repeat of the
              // current state, rebuilds the child; the subscription is handed to addDisposable
              // rather than kept here.
              public static ChangeQuickRedirect patchRedirect;

              public final void onStatusChanged(LoginState loginState) {
                if (PatchProxy.proxy(
                        new Object[]{loginState},
                        this,
                        patchRedirect,
                        false,
                        42509)
                    .isSupported) {
                  return;
                }

                ProfileHostFragment.refreshChild(ProfileHostFragment.this);
              }

              @Override
              public void accept(Object value) {
                this.onStatusChanged((LoginState) value);
              }
            })));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState},
        this, patchRedirect, false, 42517);
    if (result.isSupported) {
      return (View) result.result;
    }
    Context context = this.requireContext();
    FrameLayout layout = new FrameLayout(context);
    // The id must match the one attachChildFragment targets, or the child transaction has no
    // container to go into.
    layout.setId(R.id.user_profile_container);
    // -1 is MATCH_PARENT for width and height, so the container fills its parent.
    layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    return (View) layout;
  }

  @Override
  public View findCachedView(int id) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, this, patchRedirect, false, 42518);
    if (result.isSupported) {
      return (View) result.result;
    }

    // The map is created lazily on the first lookup; after clearViewCache it stays allocated but
    // empty.
    if (this.viewCache == null) this.viewCache = new HashMap();

    View response = (View) this.viewCache.get(id);
    if (response == null) {
      View rootView = getView();
      if (rootView != null) {
        response = rootView.findViewById(id);
        // A null result is stored too, but it reads back as a miss, so that id is searched again
        // on the next call.
        this.viewCache.put(id, response);
      } else {
        // Before onCreateView or after the view is gone there is no root to search, and nothing is
        // cached.
        response = (View) null;
      }
    }

    return response;
  }

  /**
   * Static entry point for the status-change consumer; it reattaches the child exactly as on first
   * creation.
   */
  public static final void refreshChild(ProfileHostFragment targetProfileHostFragment) {
    if (PatchProxy.proxy(new Object[] { targetProfileHostFragment },
            null, patchRedirect, true, 42523)
        .isSupported) {
      return;
    }
    targetProfileHostFragment.attachChildFragment();
  }

  /**
   * Exposes Fragment.toString so describe can include it without calling back into this class's
   * own toString, which would recurse.
   */
  public String superToString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false,
        42512);
    if (result.isSupported) {
      return (String) result.result;
    }

    return super.toString();
  }

  @Override
  public void clearViewCache() {
    if (PatchProxy.proxy(
            new Object[0], this, patchRedirect, false, 42511).isSupported) {
      return;
    }
    HashMap cache = this.viewCache;
    if (cache != null) cache.clear();
  }

  @Override
  public void onDestroyView() {
    if (PatchProxy.proxy(
            new Object[0], this, patchRedirect, false, 42522).isSupported) {
      return;
    }
    super.onDestroyView();
    // Clearing after the view is destroyed makes lookups on a recreated view search the new
    // hierarchy instead of returning old views.
    this.clearViewCache();
  }

  @Override
  public String toString() {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[0], this, patchRedirect, false, 42519);
    if (result.isSupported) {
      return (String) result.result;
    }

    return describe(this);
  }

  /**
   * Gives text such as fragment(<this class name>), activity(<activity class name>),
   * toString(<Fragment.toString>), with activity(null) when the fragment is detached.
   */
  public static String describe(ProfileHostFragment targetProfileHostFragment) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { targetProfileHostFragment },
        null, patchRedirect, true, 42521);
    if (result.isSupported) {
      return (String) result.result;
    }

    String superString = targetProfileHostFragment.superToString();
    FragmentActivity activity = targetProfileHostFragment.getActivity();
    String activityName = activity != null
        ? activity.getClass().getName()
        : "null";
    return "fragment("
           + targetProfileHostFragment.getClass().getName() + "), activity("
           + activityName + "), toString(" + superString + ")";
  }
}
