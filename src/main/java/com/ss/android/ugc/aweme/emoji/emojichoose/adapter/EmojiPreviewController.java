/*
 * Shows an enlarged popup preview when an emoji cell is pressed and held, driven by onTouch for
 * each touch event on a cell. ACTION_DOWN records the press and posts a check delayed by 500ms,
 * and ACTION_MOVE runs the same check at once. ACTION_UP and ACTION_CANCEL cancel the pending
 * check, dismiss the popup, clear the highlight and re-enable ViewPager swiping. The check locks
 * swiping once the press is long and still, then builds the popup and positions it over the cell.
 * All state lives in fields shared across these calls, and the handler runs on the main looper.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.emoji.display.EmojiNamesKt;
import com.ss.android.ugc.aweme.emoji.utils.EmojiFileNames;
import com.ss.android.ugc.aweme.emoji.utils.EmojiImageLoader;
import com.ss.android.ugc.aweme.emoji.views.AnchoredPopupWindow;
import com.ss.android.ugc.aweme.emoji.views.SwipeControlledViewPager;
import com.ss.android.ugc.aweme.emoji.xmoji.XmojiEntryConfig;

import java.io.File;

import kotlin.TypeCastException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 表情长按预览控制器
 */
public final class EmojiPreviewController {

  public static ChangeQuickRedirect changeQuickRedirect;
  public static final Companion companion = new Companion(null);
  /**
   * Becomes false once a long press is recognised, which also disables ViewPager swiping; only
   * then is a preview shown. It is reset to true on up or cancel.
   */
  public boolean swipeAllowed = true;
  /**
   * Position whose preview is showing, or -1 for none. showPreview compares against it, so
   * repeated moves over the same cell do not rebuild the popup.
   */
  public int selectedPosition = -1;
  /**
   * Set at each down and zeroed at up; the long-press test measures elapsed time from it.
   */
  public long previewStartTime;
  public View currentView;
  public long downTime;
  public AnchoredPopupWindow popupWindow;
  /**
   * Only written at down, so the delayed check sees the down position and its drift test measures
   * zero.
   */
  public float lastTouchX;
  /**
   * Length of the last completed press, set at up; onTouch returns whether it reached 500ms.
   */
  public long pressDuration;
  public float touchDownX;
  public float touchDownY;
  /**
   * One handler per controller, so removeCallbacksAndMessages(null) clears every check it has
   * posted.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());

  private void dismissPopup() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5996).isSupported) {
      return;
    }
    // Only a showing popup is dismissed, and the instance is kept so showPreview can reuse it.
    if (popupWindow != null && popupWindow.isShowing()) {
      AnchoredPopupWindow anchoredPopupWindow = popupWindow;
      anchoredPopupWindow.dismiss();
    }
  }

  private boolean isPreviewable(EmojiItem emojiItem, int position) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { emojiItem, position }, this, changeQuickRedirect, false, 5995);
    if (patchProxyResult.isSupported) {
      return (boolean)patchProxyResult.result;
    }
    // Returns true for two fixed icon resources, or when XmojiEntryConfig matches the icon for the
    // given position. checkAndShowPreview shows a preview only when this is false.
    int iconRes = emojiItem.iconRes;
    return iconRes == 2131231177 || iconRes == 2131231178 || XmojiEntryConfig.isIconMatch(iconRes, position);
  }

  private void showPreview(int position, UrlModel urlModel, View anchor, Context context, boolean isAnimated) {
    if (PatchProxy.proxy(new Object[]{position, urlModel, anchor, context, isAnimated ? Byte.valueOf((byte)1) : Byte.valueOf((byte)0)}, this, changeQuickRedirect, false, 5994).isSupported) {
      return;
    }
    // Does nothing when this cell already has the preview or there is no anchor. The anchor is
    // highlighted with a background resource, which later clears on up or when the finger reaches
    // another cell.
    if (this.selectedPosition != position && anchor != null) {
      anchor.setBackgroundResource(2131231204);
      this.selectedPosition = position;
      this.currentView = anchor;
      // Worked example on a 1080px-wide screen: popupWidth is 345, arrowHeight is 345*9/120 = 25,
      // arrowWidth is 25*56/27 = 51, arrowTop is (int)(345 - 3.94) = 341 and popupHeight is 366.
      // The arrow therefore sits at the bottom of the square image and overlaps it slightly.
      int popupWidth = (int) (UIUtils2.getScreenWidth(context) * 0.32F);
      int arrowHeight = popupWidth * 9 / 120;
      int arrowWidth = arrowHeight * 56 / 27;
      int arrowTop = (int) (popupWidth - arrowHeight * 1.42F / 9);
      int popupHeight = arrowTop + arrowHeight;
      // Assumes four cells per row; the column picks the horizontal alignment below.
      int column = position % 4;
      View preview = LayoutInflater.from(context).inflate(2131493099, null);
      WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
      layoutParams.width = popupWidth;
      layoutParams.height = popupHeight;
      preview.setLayoutParams(layoutParams);

      // A showing popup is dismissed and the same instance is re-initialised with the new view.
      // Otherwise a fresh popup is created, even when an old one exists but is hidden.
      if (popupWindow != null && popupWindow.isShowing()) {
        popupWindow.dismiss();
      } else {
        popupWindow = new AnchoredPopupWindow();
      }
      popupWindow.init(preview, context);
      popupWindow.gravity = 0;

      // 按所在列调整弹窗偏移与箭头位置
      int xOffset = 0;
      int spareWidth = popupWidth - arrowWidth;
      int arrowMargin = spareWidth / 2;
      if (column == 0) {
        arrowMargin = (anchor.getWidth() - arrowWidth) / 2;
      } else if (column == 1 || column == 2) {
        xOffset = -(popupWidth - anchor.getWidth()) / 2;
      } else if (column == 3) {
        xOffset = -(popupWidth - anchor.getWidth());
        arrowMargin = spareWidth - (anchor.getWidth() - arrowWidth) / 2;
      }

      // The image is a square of popupWidth with 10dp padding on each side.
      RemoteImageView imageView = (RemoteImageView) preview.findViewById(2131297599);
      ViewGroup.LayoutParams imgParams = imageView.getLayoutParams();
      imgParams.width = popupWidth;
      imgParams.height = popupWidth;
      int padding = (int) UIUtils2.dip2Px(context, 10.0F);
      imageView.setPadding(padding, padding, padding, padding);
      imageView.setLayoutParams(imgParams);

      ImageView arrow = (ImageView) preview.findViewById(2131297674);
      ViewGroup.LayoutParams arrowLayoutParams = arrow.getLayoutParams();
      // The arrow must have MarginLayoutParams, and null throws TypeCastException; its top margin
      // places it at arrowTop.
      if (arrowLayoutParams == null) {
        throw new TypeCastException("null cannot be cast to non-null type");
      }
      ViewGroup.MarginLayoutParams arrowParams = (ViewGroup.MarginLayoutParams) arrowLayoutParams;
      arrowParams.width = arrowWidth;
      arrowParams.height = arrowHeight;
      arrowParams.setMargins(arrowMargin, arrowTop, 0, 0);
      arrow.setLayoutParams(arrowParams);

      // Shown with the column offset and a y offset of minus 2dp. Animated items go through
      // loadImage and the rest through showImage.
      popupWindow.showAt(anchor, xOffset, (int) -UIUtils2.dip2Px(context, 2.0F));
      if (isAnimated) {
        EmojiImageLoader.loadImage(imageView, urlModel);
      } else {
        EmojiImageLoader.showImage(imageView, urlModel);
      }

      // Reapplies the computed width and height after the popup is shown.
      popupWindow.update(popupWidth, popupHeight);
    }
  }

  public boolean onTouch(View view, MotionEvent motionEvent, int position, EmojiItem emojiItem,
      SwipeControlledViewPager viewPager, int tabIndex) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(
        new Object[] { view, motionEvent, position, emojiItem, viewPager, tabIndex },
        this, changeQuickRedirect, false, 5991);
    if (patchProxyResult.isSupported) {
      return (boolean) patchProxyResult.result;
    }
    
    switch (motionEvent.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downTime = System.currentTimeMillis();
        pressDuration = 0;
        previewStartTime = System.currentTimeMillis();
        touchDownX = motionEvent.getX();
        lastTouchX = motionEvent.getX();
        touchDownY = motionEvent.getY();
        // Clears any check still pending from an earlier press, so only one delayed check is
        // queued.
        handler.removeCallbacksAndMessages(null);
        // After 500ms the check runs with the down-time X, so a finger held still can trigger the
        // preview without any move event.
        handler.postDelayed(new Runnable() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void run() {
            if (!com.bytedance.hotfix.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5990)
                .isSupported) {
              EmojiPreviewController.accessCheckAndShowPreview(EmojiPreviewController.this, lastTouchX, touchDownY,
                  view, position, emojiItem, viewPager, tabIndex);
            }
          }
        }, 500);
        break;
        
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        handler.removeCallbacksAndMessages(null);
        dismissPopup();
        
        // Clears the highlight on the cell's item view only if a preview was shown.
        if (selectedPosition >= 0) {
          View itemView = view.findViewById(2131296975);
          if (itemView != null) {
            itemView.setBackground(new ColorDrawable(Color.TRANSPARENT));
          }
        }
        
        selectedPosition = -1;
        swipeAllowed = true;
        viewPager.setSwipeEnabled(true);
        previewStartTime = 0;
        // Measured from downTime: an up 650ms after down gives 650, and onTouch returns true,
        // while a 300ms tap returns false.
        pressDuration = System.currentTimeMillis() - downTime;
        break;
        
      case MotionEvent.ACTION_MOVE:
        checkAndShowPreview(motionEvent.getX(), motionEvent.getY(), view, position,
            emojiItem, viewPager, tabIndex);
        break;
    }
    
    // pressDuration is zeroed at down and set only at up, so down and move events return false.
    // Only the up or cancel that ends a press of 500ms or more returns true.
    return pressDuration >= 500;
  }

  private void checkAndShowPreview(float currentX, float currentY, View view, int position,
      EmojiItem emojiItem, SwipeControlledViewPager viewPager, int tabIndex) {
    if (com.bytedance.hotfix.PatchProxy.proxy(
        new Object[]{currentX, currentY, view, position, emojiItem, viewPager, tabIndex},
        this, changeQuickRedirect, false, 5992).isSupported) {
      return;
    }
    
    // Long-press recognition runs only while this cell is not yet previewed. More than 500ms since
    // down and less than 20px of horizontal drift locks swiping and drops the pending delayed
    // check. For example, with down at x=100, a move to 115 after 600ms locks, but a move to 125
    // does not.
    if (selectedPosition != position) {
      if (System.currentTimeMillis() - previewStartTime > 500 
          && Math.abs(currentX - touchDownX) < 20) {
        swipeAllowed = false;
        viewPager.setSwipeEnabled(false);
        handler.removeCallbacksAndMessages(null);
      }
    }
    
    // Moving onto a different position clears the previous anchor's highlight.
    if (selectedPosition >= 0 && position != selectedPosition) {
      if (currentView != null && currentView != null) {
        currentView.setBackground(new ColorDrawable(Color.TRANSPARENT));
      }
    }
    
    // A preview needs the swipe lock, a localized name, an icon not matched by isPreviewable, and
    // the item view.
    if (!swipeAllowed) {
      View itemView = view.findViewById(2131296975);
      if (emojiItem.hasLocalizedName() && !isPreviewable(emojiItem, tabIndex)
          && itemView != null) {
        if (emojiItem.model.getStickerType() == 1) {
          String filePath = EmojiFileNames.getFilePath(emojiItem.model);
          String fileUri = "file://" + filePath;
          UrlModel urlModel = emojiItem.model.getAnimateUrl();
          File file = new File(filePath);
          if (file.exists()) {
            urlModel = new UrlModel();
            urlModel.setUri(fileUri);
            urlModel.setUrlList(CollectionsKt.listOf(fileUri));
          }
          showPreview(position, urlModel, itemView,
              view.getContext(), EmojiNamesKt.isAnimated(emojiItem.model));
        } else {
          showPreview(position, emojiItem.model.getAnimateUrl(), itemView,
              view.getContext(), EmojiNamesKt.isAnimated(emojiItem.model));
        }
      }
    }
  }

  /**
   * Static entry used by the delayed runnable; it forwards its arguments unchanged to
   * checkAndShowPreview.
   */
  public static void accessCheckAndShowPreview(EmojiPreviewController controller, float currentX, float currentY,
      View view, int position, EmojiItem emojiItem, SwipeControlledViewPager viewPager, int tabIndex) {
    if (PatchProxy.proxy(new Object[]{controller, currentX, currentY, view, position, emojiItem, viewPager,
        tabIndex}, null, changeQuickRedirect, true, 5993).isSupported) {
      return;
    }
    controller.checkAndShowPreview(currentX, currentY, view, position, emojiItem, viewPager, tabIndex);
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
