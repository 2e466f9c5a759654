/*
 * Opens a second-level bottom-sheet dialog for sharing a screenshot. onCreate shows the cover
 * image, attaches SharerUiHelper, then builds a SharePanelConfig around the root view and the
 * recent-contacts container and gives it to the IM ShareService to fill in the panel. Two inner
 * callbacks link the panel back to the dialog: CloseAction dismisses the dialog, and
 * ShareSuccessListener logs a success event for each selected contact. Because autoDismiss is
 * false, the dialog closes only through CloseAction or a normal dismiss.
 */
package com.ss.android.ugc.aweme.im.sdk.share.screenshot;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.Lighten;
import com.bytedance.lighten.core.ScaleType;
import com.bytedance.lighten.loader.SmartImageView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.IMServiceLocator;
import com.ss.android.ugc.aweme.im.service.service.ShareService;
import com.ss.android.ugc.aweme.im.service.share.ImageSharePackage;
import com.ss.android.ugc.aweme.im.service.share.SharePanelConfig;
import com.ss.android.ugc.aweme.sharer.ui.util.SharerUiHelper;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 截屏分享 - 二级面板
 */
public final class ScreenshotShareDialog extends BottomSheetDialog {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final ImageSharePackage sharePackage;

  /**
   * Both views are assigned in onCreate and passed to the share panel; they are null until then.
   */
  public View rootView;
  public LinearLayout contactsContainer;

  /**
   * Keeps the enclosing CoordinatorLayout from splitting one multi-touch gesture across several
   * child views; it does nothing if no such ancestor exists.
   */
  private void disableMotionSplitting() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28431).isSupported) {
      return;
    }
    CoordinatorLayout coordinatorLayout;
    coordinatorLayout = this.findCoordinatorLayout(rootView);
    if (coordinatorLayout != null) {
      coordinatorLayout.setMotionEventSplittingEnabled(false);
    }
  }

  // 向上查找最近的 CoordinatorLayout
  private CoordinatorLayout findCoordinatorLayout(View view) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28432);
    if (result.isSupported) {
      return (CoordinatorLayout) result.result;
    }
    // Walks up the parents until a CoordinatorLayout is found; a null view or a parent that is not
    // a View ends the walk with null.
    if (view == null) {
      return (CoordinatorLayout) null;
    } else {
      if (!(view instanceof CoordinatorLayout)) {
        ViewParent parent = view.getParent();

        return findCoordinatorLayout((View) (parent instanceof View ? parent : (View) null));
      }

      return (CoordinatorLayout) view;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28430).isSupported) {
      return;
    }
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aha_screenshot_share_dialog);
    this.rootView = findViewById(R.id.share_sheet);
    // This container holds the recent-contacts row that the share service fills in.
    this.contactsContainer = findViewById(R.id.recent_contacts_container);

    Lighten.load(Uri.parse(this.sharePackage.getVideoCoverUrl()))
        .scaleType(ScaleType.CENTER_CROP)
        .into((SmartImageView) this.findViewById(R.id.screenshot_image))
        .display();

    SharerUiHelper.Companion companion = SharerUiHelper.Companion;
    View root = this.rootView;
    if (root == null) {
      Intrinsics.throwNpe();
    }

    // Mask 4 tells the default-argument bridge to replace the third argument with its default.
    SharerUiHelper.Companion.attach$default(companion, this, root, false, 4, (Object) null);

    // The share service comes from the IM service locator, so panel content and behaviour depend
    // on the registered implementation.
    ShareService shareService = IMServiceLocator.getInstance()
        .getShareService();

    LinearLayout container = this.contactsContainer;
    if (container == null) {
      Intrinsics.throwNpe();
    }

    // 倒数第三个参数使用默认值（掩码 64）
    SharePanelConfig config = new SharePanelConfig(
        root,
        container,
        sharePackage.getEnterFrom(),
        "share_screenshot",
        "share_screenshot_more",
        new CloseAction(),
        null,
        64,
        null);

    // These fields are set after the constructor but before showSharePanel receives the config.
    // With autoDismiss false, closing is left to CloseAction.
    config.autoDismiss = false;
    config.sharePackage = sharePackage;
    config.onContactSelected = new ShareSuccessListener();
    // Called after both views are non-null; the null checks above stop the flow with an exception
    // if either is missing.
    shareService.showSharePanel(config);

    // Runs after the panel is attached, so the upward search finds the CoordinatorLayout that now
    // holds the sheet.
    this.disableMotionSplitting();
  }

  public ScreenshotShareDialog(Context context,
      ImageSharePackage sharePackage) {
    super(context, R.style.DmtBottomDialog);
    this.sharePackage = sharePackage;

  }

  /**
   * Given to the share panel as its close callback; invoke_2 holds the real body, and invoke
   * returns Unit to satisfy Function0.
   */
  final class CloseAction extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Object invoke() {
      this.invoke_2();
      return Unit.INSTANCE;
    }


    public final void invoke_2() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28429).isSupported) {
        return;
      }
      dismiss();
    }

    CloseAction() {
      super(0);
    }
  }

  /**
   * Called once for each contact selected in the panel; the generic invoke casts its argument to
   * IMContact and forwards it.
   */
  final class ShareSuccessListener extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Object invoke(Object contact) {
      this.invoke((IMContact) contact);
      return Unit.INSTANCE;
    }

    public final void invoke(IMContact contact) {
      if (PatchProxy.proxy(new Object[]{contact}, this, changeQuickRedirect, false, 28428).isSupported) {
        return;
      }
      // Reuses the adapter's shared logging helper, so success events here and in ScreenshotDialog
      // use the same format.
      ScreenshotContactAdapter.companion.logShareEvent("share_screenshot_success", contact, ScreenshotShareDialog.this.sharePackage);
    }

    ShareSuccessListener() {
      super(1);
    }
  }
}
