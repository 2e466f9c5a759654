/*
 * Shows the group admin selection screen for one conversation inside a dialog anchored to the
 * bottom of the screen. onCreateView inflates the dialog layout, and onViewCreated reads the
 * conversation id from the arguments, adds a GroupAdminSelectFragment as a child into the
 * container R.id.cv and sets that container's background. onStart then sizes the window to full
 * width and 80% of screen height. getCachedView memoizes findViewById lookups in viewCache, which
 * onDestroyView empties. toString routes through describeFragment, which adds the fragment and
 * activity class names to the default text.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.group.GroupAdminSelectFragment;

import java.util.HashMap;

/**
 * 功能描述：管理员弹窗
 *
 */
public final class GroupManagerDialogFragment extends DialogFragment {

  /**
   * Every overridden or helper method checks PatchProxy.proxy with this field and returns its
   * result instead of running its own body when isSupported is true.
   */
  public static ChangeQuickRedirect quickRedirect;
  /**
   * Companion declares no members.
   */
  public static final Companion Companion = new Companion();

  /**
   * Raw map from boxed view id to the view found for it; created lazily by getCachedView.
   */
  public HashMap viewCache;
  /**
   * Stays null when the dialog has no arguments bundle, and becomes "" when the bundle lacks
   * "conversation_id".
   */
  public String conversationId;

  public static final class Companion {
    public Companion() {}
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {inflater, container, savedInstanceState}, this,
        quickRedirect, false, 17796);
    if (result.isSupported) {
      return (View) result.result;
    }
    return inflater.inflate(R.layout.center_member_manager_dialog_layout, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[] {view, savedInstanceState}, this, quickRedirect, false, 17794).isSupported) {
      return;
    }
    super.onViewCreated(view, savedInstanceState);
    Bundle it = this.getArguments();
    if (it != null) {
      String conId = it.getString("conversation_id");
      conversationId = (conId != null) ? conId : "";
    }
    // The child fragment is added before the container background is set; both rely on the view
    // inflated by onCreateView.
    showMemberManager();
    // The cast assumes R.id.cv in the inflated layout is a FrameLayout.
    FrameLayout manager_container = (FrameLayout) getCachedView(R.id.cv);
    manager_container.setBackgroundResource(R.drawable.im_group_manager_container_bg);
  }

  @Override
  public void onStart() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17791).isSupported) {
      return;
    }
    super.onStart();
    Dialog dialog = this.getDialog();
    if (dialog != null) {
      final Window window = dialog.getWindow();
      if (window != null) {
        // A transparent background and zero decor padding let the inflated layout reach the window
        // edges.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Plain assignment replaces all existing window flags with this single flag.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is 80% of the screen, truncated by the int cast: a 2000 px screen gives 1600, and
        // 1999 px gives 1599.
        layoutParams.height = (int) ((UIUtils2.getScreenHeight(window.getContext())) * 0.8);
        window.setAttributes(layoutParams);
      }
    }
  }

  @Override
  public void onDestroyView() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17795).isSupported) {
      return;
    }
    super.onDestroyView();
    // Clearing the cache keeps views from the destroyed hierarchy from being returned after the
    // view is recreated.
    clearViewCache();
  }

  @Override
  public String toString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17793);
    if (result.isSupported) {
      return (String) result.result;
    }
    return describeFragment(this);
  }

  /**
   * Exposes the inherited toString so the static describeFragment can reach it, since
   * super.toString cannot be called on another instance.
   */
  public String defaultToString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17790);
    if (result.isSupported) {
      return (String) result.result;
    }
    return super.toString();
  }

  private final void showMemberManager() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17787).isSupported) {
      return;
    }
    Fragment memberManageFragment = new GroupAdminSelectFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("key_member_list_type", 9);
    // conversationId may still be null here when the dialog was shown without arguments.
    bundle.putString("session_id", conversationId);
    bundle.putString("source", "source_chat_room");
    bundle.putBoolean("live_half_screen", true);
    memberManageFragment.setArguments(bundle);
    FragmentManager fragmentManager = getChildFragmentManager();
    FragmentTransaction transaction;
    // Each builder step is null-checked in turn, and commit runs only if all of them returned a
    // transaction; the same tag names both the fragment and its back stack entry.
    if ((fragmentManager != null) && ((transaction = fragmentManager.beginTransaction()) != null)
        && ((transaction = transaction.add(R.id.cv, memberManageFragment, "GroupManagerAddContainerFragment")) != null)
        && ((transaction = transaction.addToBackStack("GroupManagerAddContainerFragment")) != null)) {
      // commit schedules the transaction rather than running it immediately, so the child fragment
      // attaches after onViewCreated returns.
      transaction.commit();
    }
  }

  public View getCachedView(int id) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {new Integer(id)}, this, quickRedirect, false, 17792);
    if (result.isSupported) {
      return (View) result.result;
    }
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    View view = (View) viewCache.get(id);
    if (view == null) {
      // Before the view exists or after it is destroyed, the method returns null and caches
      // nothing.
      if (getView() == null) {
        return null;
      }
      view = getView().findViewById(id);
      // A null lookup result is stored too, but it reads back as null, so the next call searches
      // again.
      viewCache.put(id, view);
    }
    return view;
  }

  public void clearViewCache() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17788).isSupported) {
      return;
    }
    // viewCache is still null if getCachedView was never called.
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  public static String describeFragment(GroupManagerDialogFragment fragment) {
    // Being static, it passes null as the target and true as the static flag to PatchProxy.
    PatchProxyResult result = PatchProxy.proxy(new Object[] {fragment}, null, quickRedirect, true, 17789);
    if (result.isSupported) {
      return (String) result.result;
    }
    String s2 = fragment.defaultToString();
    FragmentActivity activity = fragment.getActivity();
    // Gives "null" when the fragment is not attached to an activity.
    String activityName = (activity != null) ? activity.getClass().getName() : "null";
    return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName
        + "), toString(" + s2 + ")";
  }
}
