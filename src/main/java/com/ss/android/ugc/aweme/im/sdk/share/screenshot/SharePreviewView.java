/*
 * Builds the screenshot preview shown inside a bottom toast and the controllers around it.
 * Companion.show wraps a SharePreviewView in a BottomToast-based SharePanel and registers two
 * listeners that share one mutable hasClicked flag. ShareItemListener opens ScreenshotShareDialog,
 * passes it to the caller's onShow, and sets the flag. GuideToastCallback reports a close event
 * with the display duration on state changes only while the flag is still false, so a toast that
 * led to the share dialog is not counted as closed.
 */
package com.ss.android.ugc.aweme.im.sdk.share.screenshot;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.Lighten;
import com.bytedance.lighten.core.ScaleType;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.widget.bottomtoast.BottomToast;
import com.ss.android.ugc.aweme.im.sdk.widget.bottomtoast.BottomToastController;
import com.ss.android.ugc.aweme.im.service.share.ImageSharePackage;
import com.ss.android.ugc.aweme.im.service.share.SharePanel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

/**
 * 截屏分享的预览 View，添加到底部 toast 中
 */
public final class SharePreviewView extends FrameLayout {
  /**
   * Kotlin-style companion holding the show entry point; the constructor taking a
   * DefaultConstructorMarker just forwards to the no-argument one.
   */
  public static final Companion Companion = new Companion(null);

  public final ImageSharePackage sharePackage;

  public final ImageSharePackage getSharePackage() {
    return this.sharePackage;
  }

  public SharePreviewView(Context context, ImageSharePackage sharePackage) {
    super(context);
    this.sharePackage = sharePackage;
    // With attachToRoot set to true, inflate adds the layout to this view and returns this view,
    // so the lookup below searches the view's own children.
    View rootView =
        LayoutInflater.from(context)
            .inflate(R.layout.layout_screenshot_share_container, this, true);

    // The cover is center-cropped into the preview image; the URL string is parsed as given.
    Lighten.load(Uri.parse(sharePackage.getVideoCoverUrl()))
        .scaleType(ScaleType.CENTER_CROP)
        .into((SmartImageView) rootView.findViewById(R.id.screenshot_preview))
        .display();
  }

  public static final class Companion {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final void show(
        Context context,
        ImageSharePackage sharePackage,
        final Function1<? super Dialog, Unit> onShow) {
      if (PatchProxy.proxy(new Object[]{context, sharePackage, onShow}, this, changeQuickRedirect, false, 28410).isSupported) {
        return;
      }

      // A Ref.BooleanRef is a shared mutable box, so the item listener's write is visible to the
      // toast callback later.
      final Ref.BooleanRef hasClicked = new Ref.BooleanRef();
      hasClicked.element = false;
      final Context localContext = context;
      // Start of the toast's display, used as the base for the close duration.
      final long startTime = System.currentTimeMillis();
      // 第三个参数使用默认值（掩码 2）
      SharePanel panel =
          SharePanel.SharePanelBuilder.DefaultImpls.setContentView$default(
                  new BottomToast.Builder(localContext),
                  new SharePreviewView(context, sharePackage),
                  null,
                  2,
                  null)
              .setViewCallback(new SharePreviewView.Companion.ShareItemListener(sharePackage, context, onShow, hasClicked))
              .setListener(new SharePreviewView.Companion.GuideToastCallback(hasClicked, sharePackage, startTime, context, localContext))
              .build();
      // The toast appears only when the builder returns a panel; when it returns null, nothing is
      // shown and nothing is reported.
      if (panel != null) {
        panel.setShown(true);
      }
    }

    public static final class GuideToastCallback extends BottomToastController {
      public static ChangeQuickRedirect changeQuickRedirect;

      public final Ref.BooleanRef hasClicked;
      public final ImageSharePackage sharePackage;
      public final long startTime;
      public final Context context;

      /**
       * Calls the superclass handler first, then reports; manual and fromActivityPaused are passed
       * on but do not affect whether the report is sent.
       */
      @Override
      public void onStateChanged(boolean manual, boolean fromActivityPaused) {
        if (PatchProxy.proxy(new Object[]{new Byte(manual ? (byte) 1 : (byte) 0), new Byte(fromActivityPaused ? (byte) 1 : (byte) 0)}, this,
            changeQuickRedirect, false, 28409).isSupported) {
          return;
        }
        super.onStateChanged(manual, fromActivityPaused);
        // 未点击预览就关闭时，上报展示时长
        if (!this.hasClicked.element) {
          EventReporter.report("close_screenshot_guide",
              EventParamsBuilder.instance()
                  .put("enter_from", this.sharePackage.getEnterFrom())
                  .put("duration", System.currentTimeMillis() - this.startTime)
                  .params);
        }
      }

      public GuideToastCallback(
          Ref.BooleanRef hasClicked,
          ImageSharePackage sharePackage,
          long startTime,
          Context context,
          Context toastContext) {
        super(toastContext);
        this.hasClicked = hasClicked;
        this.sharePackage = sharePackage;
        this.startTime = startTime;
        this.context = context;
      }
    }

    /**
     * Runs when the panel calls onViewReady. It reports the new-share event, then opens the share
     * dialog.
     */
    public static final class ShareItemListener implements SharePanel.PanelViewCallback {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onViewReady(SharePanel panel, View view) {
        if (PatchProxy.proxy(new Object[]{panel, view}, this, changeQuickRedirect, false, 28408).isSupported) {
          return;
        }
        EventReporter.report("share_screenshot_new",
            EventParamsBuilder.instance().put("enter_from", this.sharePackage.getEnterFrom()).params);
        ScreenshotShareDialog dialog = new ScreenshotShareDialog(this.context, this.sharePackage);
        // onShow receives the dialog before show, so the caller can keep or set it up before it
        // appears.
        this.onShow.invoke(dialog);
        dialog.show();
        // Set after the dialog is shown; from then on GuideToastCallback skips the close report
        // for this toast.
        this.hasClicked.element = true;
        // Marks the panel as shown again, using the same setShown(true) call as the first display
        // in show.
        if (panel != null) {
          panel.setShown(true);
        }
      }

      public ShareItemListener(
          ImageSharePackage sharePackage,
          Context context,
          Function1 onShow,
          Ref.BooleanRef hasClicked) {
        this.sharePackage = sharePackage;
        this.context = context;
        this.onShow = onShow;
        this.hasClicked = hasClicked;
      }

      public final Ref.BooleanRef hasClicked;
      public final Function1 onShow;
      public final Context context;
      public final ImageSharePackage sharePackage;
    }

    public Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
