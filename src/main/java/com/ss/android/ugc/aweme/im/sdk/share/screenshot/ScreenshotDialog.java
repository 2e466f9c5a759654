/*
 * Shows a bottom-sheet dialog that lets the user pick contacts to share a screenshot with.
 * onCreate loads the cover image, wires a horizontal contact list to ScreenshotContactAdapter, and
 * hands the adapter two callbacks: SelectionListener, which animates a guide text in or out as the
 * selection count changes, and ConfirmCallback, which closes the dialog after sharing. Each guide
 * animation ends by calling expandSheet, which resets the sheet's peek height to the content's new
 * measured height. The confirmed flag decides whether dismiss reports a close event, so a share
 * leaves no close report.
 */
package com.ss.android.ugc.aweme.im.sdk.share.screenshot;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.bytedance.lighten.core.Lighten;
import com.bytedance.lighten.core.ScaleType;
import com.bytedance.lighten.loader.SmartImageView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.service.share.ImageSharePackage;
import com.ss.android.ugc.aweme.sharer.ui.util.SharerUiHelper;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.List;

import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 截屏分享 - 联系人选择面板
 */
public final class ScreenshotDialog extends BottomSheetDialog {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final ImageSharePackage sharePackage;
  public final List<IMContact> contacts;
  /**
   * Set only by ConfirmCallback just before dismiss; while false, dismiss treats the close as
   * abandoned and reports it.
   */
  public boolean confirmed;
  /**
   * Taken in the constructor, so the reported duration covers the dialog's whole lifetime, not
   * just the time since onCreate.
   */
  public final long startTime;

  /**
   * Assigned in onCreate; it is null before then, which is why expandSheet and
   * disableMotionSplitting check it.
   */
  public View sheetView;

  /**
   * Height in pixels of the guide container when fully shown; it is also the divisor that maps
   * animated height to alpha.
   */
  public int maxGuideHeight;

  /**
   * Attached to the guide text, so tapping the guide sends the screenshot to whatever contacts the
   * adapter has selected.
   */
  public static final class ToggleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onClick(View view) {
      if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28415).isSupported) {
        return;
      }
      this.adapter.shareToSelectedContacts();
    }

    public ToggleClickListener(ScreenshotContactAdapter adapter) {
      this.adapter = adapter;
    }

    public final ScreenshotContactAdapter adapter;
  }

  /**
   * Given to the adapter as its done callback; invoke returns Unit because the Kotlin Function0
   * interface needs a return value.
   */
  public final class ConfirmCallback extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Object invoke() {
      this.invoke_2();
      return Unit.INSTANCE;
    }


    public final void invoke_2() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28416).isSupported) {
        return;
      }
      // Must be set before dismiss, because dismiss checks this flag to skip the close report.
      confirmed = true;
      dismiss();
    }

    ConfirmCallback() {
      super(0);
    }
  }

  /**
   * Called by the adapter with the number of selected contacts. One contact picks the
   * single-person text and more picks the general one; zero hides the guide.
   */
  final class SelectionListener extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final void invoke(int numContacts) {
      if (PatchProxy.proxy(new Object[]{new Integer(numContacts)}, this, changeQuickRedirect, false, 28417).isSupported) {
        return;
      }
      if (numContacts > 0) {
        ((DmtTextView)ScreenshotDialog.this.findViewById(R.id.guide)).setText(numContacts == 1 ? R.string.im_screenshot_share_share_1_person : R.string.share_to_person);
        ScreenshotDialog.setGuideShown(ScreenshotDialog.this, true);
      } else {
        ScreenshotDialog.setGuideShown(ScreenshotDialog.this, false);
      }
    }

    /**
     * Generic Function1 entry point: it unboxes the Number and forwards it to the int overload.
     */
    @Override
    public Object invoke(Object value) {
      this.invoke(((Number)value).intValue());
      return Unit.INSTANCE;
    }

    SelectionListener() {
      super(1);
    }
  }

  /**
   * Turning off motion event splitting on the enclosing CoordinatorLayout stops its children from
   * each taking a separate pointer of one multi-touch gesture. If no CoordinatorLayout is found,
   * nothing changes.
   */
  private void disableMotionSplitting() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28423).isSupported) {
      return;
    }
    CoordinatorLayout coordinatorLayout;
    coordinatorLayout = this.findCoordinatorLayout(sheetView);
    if (coordinatorLayout != null) {
      coordinatorLayout.setMotionEventSplittingEnabled(false);
    }
  }

  @Override
  public void dismiss() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28426).isSupported) {
      return;
    }
    super.dismiss();
    // super.dismiss runs first, and the close event is sent only when no share confirmed the
    // dialog.
    if (!confirmed) {
      reportClose();
    }
  }

  /**
   * Posting to sheetView delays the work until after the next layout pass, so getMeasuredHeight
   * gives the current content height. Called once from onCreate and again after every guide
   * animation.
   */
  public final void expandSheet() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28420).isSupported) {
      return;
    }
    try {
      if (sheetView != null) {
        sheetView
            .post(
                new Runnable() {
                  public static ChangeQuickRedirect changeQuickRedirect;

                  @Override public final void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28413).isSupported) {
                      return;
                    }
                    View view = sheetView;
                    ViewParent parent;
                    if (view != null) {
                      parent = view.getParent();
                      if (parent != null) {
                        // 以面板内容的实际高度作为 peek 高度
                        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) parent);
                        if (behavior != null) {
                          View measuredView = sheetView;
                          // The peek height becomes the sheet content's measured height. For
                          // example, if the guide grows the content by 68dp, the peek grows by the
                          // same amount and the whole panel stays visible.
                          behavior.setPeekHeight(measuredView != null ? measuredView.getMeasuredHeight() : 0);
                        }

                        return;
                      }
                    }

                    throw new TypeCastException("null cannot be cast to non-null type");
                  }
                });
      }
    } catch (Exception ignored) {
    }
  }

  /**
   * Duration is the time in milliseconds from construction to this call, sent with the package's
   * enter_from value.
   */
  private void reportClose() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28424).isSupported) {
      return;
    }
    EventReporter.report("close_screenshot_guide",
        EventParamsBuilder.instance()
            .put("enter_from", this.sharePackage.getEnterFrom())
            .put("duration", System.currentTimeMillis() - this.startTime)
            .params);
  }

  // 向上查找最近的 CoordinatorLayout
  private CoordinatorLayout findCoordinatorLayout(View view) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28425);
    if (result.isSupported) {
      return (CoordinatorLayout) result.result;
    }
    // Null input ends the walk. Otherwise the method returns the view itself if it is a
    // CoordinatorLayout, or recurses on its parent; a parent that is not a View (such as the
    // window root) becomes null and ends the walk.
    if (view == null) {
      return (CoordinatorLayout)null;
    } else {
      if (!(view instanceof CoordinatorLayout)) {
        ViewParent parent = view.getParent();

        return findCoordinatorLayout((View) (parent instanceof View ? parent : (View) null));
      }

      return (CoordinatorLayout)view;
    }
  }

  /**
   * Skips work when the guide is already at its target: alpha 1 for show, alpha 0 for hide. Any
   * other alpha, including one partway through an animation, starts a new 150 ms run from the full
   * start value.
   */
  private void animateGuide(final boolean show) {
    if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28427).isSupported) {
      return;
    }
    if ((!show || ((DmtTextView)this.findViewById(R.id.guide)).getAlpha() != 1.0F) && (show || ((DmtTextView)this.findViewById(R.id.guide)).getAlpha() != 0.0F)) {
      // Show animates the container height from 0 up to maxGuideHeight; hide animates it from
      // maxGuideHeight back down to 0.
      final ValueAnimator animator = show ? ValueAnimator.ofFloat(new float[]{0.0F, (float)this.maxGuideHeight}) : ValueAnimator.ofFloat(new float[]{(float)maxGuideHeight, 0.0F});
      animator.addListener(new AnimatorListenerAdapter() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
          if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 28418).isSupported) {
            return;
          }
          // Snaps the alpha to exactly 1 or 0 so the early-out check in animateGuide matches on
          // later calls, even if the last frame's value was inexact.
          if (show) {
            ((DmtTextView)findViewById(R.id.guide)).setAlpha(1.0F);
          } else {
            ((DmtTextView)findViewById(R.id.guide)).setAlpha(0.0F);
          }

          // The container height has changed, so the sheet's peek height is recomputed to match.
          expandSheet();
        }

      });
      animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onAnimationUpdate(ValueAnimator valueAnimator) {
          if (PatchProxy.proxy(new Object[]{valueAnimator}, this, changeQuickRedirect, false, 28419).isSupported) {
            return;
          }
          Object animatedObject = valueAnimator.getAnimatedValue();
          if (animatedObject == null) {
            throw new TypeCastException("null cannot be cast to non-null type");
          } else {
            // 引导文案的透明度随容器高度同步变化
            final float animatedValue = (Float)animatedObject;
            ((DmtTextView)findViewById(R.id.guide)).setAlpha(animatedValue / (float)maxGuideHeight);
            // The new height is written back through setLayoutParams so the container is laid out
            // again each frame. The cast assumes the container sits inside a ConstraintLayout.
            ViewGroup.LayoutParams layoutParams = ((FrameLayout)findViewById(R.id.discover_container)).getLayoutParams();
            if (layoutParams == null) {
              throw new TypeCastException("null cannot be cast to non-null type");
            } else {
              ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)layoutParams;
              params.height = (int)animatedValue;
              ((FrameLayout)findViewById(R.id.discover_container)).setLayoutParams((ViewGroup.LayoutParams)params);
            }
          }
        }
      });
      animator.setDuration(150L);
      animator.start();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28422).isSupported) {
      return;
    }
    super.onCreate(savedInstanceState);
    // sheetView must be found right after setContentView, because the adapter, expandSheet,
    // SharerUiHelper and disableMotionSplitting all depend on it.
    setContentView(R.layout.aha_screenshot_dialog);
    this.sheetView = findViewById(R.id.share_sheet);
    Lighten.load(Uri.parse(this.sharePackage.getVideoCoverUrl()))
        .scaleType(ScaleType.CENTER_CROP)
        .into((SmartImageView) this.findViewById(R.id.screenshot_image))
        .display();

    ((ImageView)findViewById(R.id.close))
        .setOnClickListener(new View.OnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public final void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28414).isSupported) {
              return;
            }
            dismiss();
          }
        });


    // Intrinsics.throwNpe fails fast if the layout has no share_sheet view, rather than passing
    // null to the adapter.
    View sheet = this.sheetView;
    if (sheet == null) {
      Intrinsics.throwNpe();
    }
    ImageSharePackage imageSharePackage = this.sharePackage;
    ScreenshotDialog.ConfirmCallback confirmCallback = new ScreenshotDialog.ConfirmCallback();
    ScreenshotDialog.SelectionListener selectionListener = new ScreenshotDialog.SelectionListener();
    // The adapter receives the sheet, the share package and both callbacks, so it reports
    // selection changes and completed shares back to this dialog.
    ScreenshotContactAdapter adapter = new ScreenshotContactAdapter(sheet, imageSharePackage, confirmCallback, selectionListener);
    RecyclerView recyclerView = (RecyclerView)findViewById(R.id.contacts);
    Context recyclerContext = recyclerView.getContext();
    // Horizontal, non-reversed layout: contacts scroll side by side in their list order.
    recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(recyclerContext, RecyclerView.HORIZONTAL, false)));
    recyclerView.setAdapter(adapter);

    ((DmtTextView)findViewById(R.id.guide)).setOnClickListener(new ToggleClickListener(adapter));

    // Items are set after the guide listener is attached, so selection callbacks triggered by
    // loading already find the guide wired up.
    adapter.setItems(this.contacts);

    this.expandSheet();

    SharerUiHelper.Companion companion = SharerUiHelper.Companion;
    View attachedView = this.sheetView;
    if (attachedView == null) {
      Intrinsics.throwNpe();
    }

    // attach$default uses the Kotlin default-argument bridge; the mask 4 makes the third argument
    // use its default instead of the false passed here.
    SharerUiHelper.Companion.attach$default(companion, this, attachedView, false, 4, (Object)null);
    // Runs last, once the content view and its parents are in place, so the upward search can
    // reach the CoordinatorLayout.
    this.disableMotionSplitting();
  }

  /**
   * Static bridge that lets SelectionListener start the guide animation.
   */
  public static final void setGuideShown(ScreenshotDialog dialog, boolean shown) {
    if (PatchProxy.proxy(new Object[]{dialog, new Byte(shown ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 28421).isSupported) {
      return;
    }
    dialog.animateGuide(shown);
  }

  public ScreenshotDialog(Context context,
      ImageSharePackage sharePackage,
      List<IMContact> contacts) {
    super(context, R.style.BottomSheetDialogNoTitle);
    this.sharePackage = sharePackage;
    this.contacts = contacts;
    this.startTime = System.currentTimeMillis();
    // 68dp converted to pixels for the current display density.
    this.maxGuideHeight = DisplayUtils.dpToPx(68.0F);

  }
}
