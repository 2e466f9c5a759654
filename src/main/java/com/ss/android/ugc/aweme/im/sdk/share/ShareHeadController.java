/*
 * Drives the share head checkbox. It keeps the checked state and share mode, and shows or hides
 * binding.headView based on the selected contacts. On each applied change it swaps the icon and
 * accessibility text and notifies the listener. The constructor hides the head and forces the
 * initial state. After that, updateForContacts reacts to the current selection, and clicks toggle
 * through setCheckedState$default, which can refuse a change.
 */
package com.ss.android.ugc.aweme.im.sdk.share;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.share.model.ShareHeadBinding;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * 勾选框控制器
 *
 */
public final class ShareHeadController {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final ShareHeadBinding binding;
  /**
   * Written only through setCheckedState.
   */
  public boolean isChecked;
  public final ShareHeadListener listener;
  /**
   * Set from getShareTargetType, so 0 or 2; showShareToast reads it when checking.
   */
  public int shareMode;

  private final void applyVisibility(int visibility) {
    // The listener may veto a visibility value, which leaves the view unchanged.
    if (!PatchProxy.proxy(new Object[]{Integer.valueOf(visibility)}, this, changeQuickRedirect, false, 27841).isSupported && !this.listener.isVisibilityLocked(visibility)) {
      this.binding.headView.setVisibility(visibility);
    }
  }

  /**
   * @return 是否支持当前的多选状态
   */
  public final boolean updateForContacts(Set<IMContact> set) {
    boolean isEmpty;
    boolean result = true;
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{set}, this, changeQuickRedirect, false, 27842);
    if (proxy.isSupported) {
      return (Boolean) proxy.result;
    }
    if (set == null || set.isEmpty()) {
      isEmpty = true;
    } else {
      isEmpty = false;
    }
    // With zero or one contact the head is hidden and unchecked, and the call still returns true.
    if (isEmpty || set.size() <= 1) {
      applyVisibility(4);
      setCheckedState$default(this, false, false, 2, null);
      return true;
    }
    boolean isCollection = set instanceof Collection;
    if (!isCollection || !set.isEmpty()) {
      Iterator<IMContact> it = set.iterator();
      while (true) {
        if (it.hasNext()) {
          // Any single-chat conversation in the selection hides and unchecks the head the same
          // way.
          if (ImShareHelper.INSTANCE.isSingleChatContact(it.next())) {
            applyVisibility(4);
            setCheckedState$default(this, false, false, 2, null);
            return true;
          }
        } else {
          break;
        }
      }
    }
    // With more than 10 contacts, a checked head makes the call return false with its state kept.
    // An unchecked head stays unchecked and the call returns true. Visibility is not touched.
    if (set.size() > 10) {
      if (this.isChecked) {
        result = false;
      } else {
        setCheckedState$default(this, false, false, 2, null);
      }
      return result;
    }
    applyVisibility(0);
    // With 2 to 10 contacts the head is shown. Mode 2, for example when one user's follow status
    // is not 2, forces it unchecked.
    this.shareMode = ImShareHelper.INSTANCE.getShareTargetType(set);
    if (this.shareMode == 2) {
      setCheckedState$default(this, false, false, 2, null);
    }
    return true;
  }

  /**
   * @return 是否支持改变到这个状态
   */
  private final boolean setCheckedState(boolean checked, boolean force) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Byte.valueOf(checked ? (byte) 1 : 0), Byte.valueOf(force ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 27844);
    if (proxy.isSupported) {
      return (Boolean) proxy.result;
    } else if (force || (this.isChecked != checked && (!checked || !ImShareHelper.INSTANCE.showShareToast(this.shareMode)))) {
      this.isChecked = checked;
      this.binding.checkIcon.setImageResource(this.isChecked ? 2131232168 : this.binding.useAltUncheckedIcon ? 2131232170 : 2131232169);
      // The listener hears every applied change, including the constructor's initial one.
      this.listener.onShareHeadChanged(this.isChecked);
      if (this.isChecked) {
        AccessibilityUtils.setContentDescription(this.binding.headView, AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_a11y_selected) + AppContextManager.INSTANCE.getApplicationContext().getString(2131755528));
      } else {
        AccessibilityUtils.setContentDescription(this.binding.headView, AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_a11y_not_selected) + AppContextManager.INSTANCE.getApplicationContext().getString(2131755528));
      }
      return true;
    } else {
      return false;
    }
  }

  public ShareHeadController(ShareHeadBinding binding, ShareHeadListener listener, boolean checked) {
    this.binding = binding;
    this.listener = listener;
    this.binding.headView.setOnClickListener(new View.OnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27840).isSupported) {
          return;
        }
        ShareHeadController controller = ShareHeadController.this;
        // Logs on or off for an applied toggle, and disabled when the change is refused.
        ImEventTracker.logShareHeadClick(setCheckedState$default(controller, !controller.isChecked, false, 2, null)
            ? (ShareHeadController.this.isChecked ? "on" : "off") : "disabled");
      }
    });
    applyVisibility(4);
    // force=true makes the initial state apply and notify the listener even when it equals false.
    setCheckedState(checked, true);
  }

  /**
   * 默认参数入口：mask 含 2 时 force 取默认值 false
   */
  public static boolean setCheckedState$default(ShareHeadController controller, boolean checked, boolean force, int mask, Object marker) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{controller, Byte.valueOf(checked ? (byte) 1 : 0),
        Byte.valueOf(force ? (byte) 1 : 0), Integer.valueOf(mask), marker}, null, changeQuickRedirect, true, 27843);
    if (proxy.isSupported) {
      return (Boolean) proxy.result;
    }
    // Every call in this class passes mask 2, so force is false for all of them.
    return controller.setCheckedState(checked, (mask & 2) != 0 ? false : force);
  }
}
