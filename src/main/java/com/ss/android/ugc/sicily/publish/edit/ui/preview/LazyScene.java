package com.ss.android.ugc.sicily.publish.edit.ui.preview;

import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Defers onShow until the scene has been created; a visibility change made before creation only
 * sets pendingShow, and onResume() replays it.
 */
@Metadata
public abstract class LazyScene extends com.bytedance.scene.group.GroupScene {
  public static ChangeQuickRedirect quickRedirect;
  public boolean visible;
  public Function0<Unit> pendingAction;
  public boolean pendingShow;
  public boolean created;

  public LazyScene() {
  }

  /**
   * pendingAction is not cleared here, so it runs again before every onShow, not just the first.
   */
  private final void dispatchShow() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 62168).isSupported) {
      return;
    }
    Function0<Unit> action = pendingAction;
    if (action != null) {
      action.invoke();
    }
    onShow();
  }

  public abstract void onShow();

  public abstract void onHide();

  // Hides the scene when its view is destroyed.
  @Override
  public void onDestroyView() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 62167).isSupported) {
      return;
    }
    super.onDestroyView();
    setVisible(false);
  }

  // Runs a show that was requested before the scene was created.
  @Override
  public void onResume() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 62165).isSupported) {
      return;
    }
    super.onResume();
    // pendingShow is cleared even when visible is false, so a show followed by a hide before
    // creation produces no callback at all.
    if (pendingShow) {
      pendingShow = false;
      if (visible) {
        dispatchShow();
      }
    }
  }

  public final void setVisible(boolean isVisible) {
    if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 62164).isSupported) {
      return;
    }
    // Repeated calls with the same value never fire onShow or onHide twice.
    if (visible == isVisible) {
      return;
    }
    visible = isVisible;
    if (!created) {
      pendingShow = true;
    } else {
      if (visible) {
        dispatchShow();
      } else {
        onHide();
      }
    }
  }

  // Marks the scene as created.
  @Override
  public void onActivityCreated(Bundle bundle) {
    if (PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 62166).isSupported) {
      return;
    }
    super.onActivityCreated(bundle);
    created = true;
  }
}
