/*
 * Drives one message's status icon on an ImageView. bindMessage stores the message and calls
 * updateStatus, which maps the message's status code to a spinner, no icon or a failure icon, and
 * reports the same transition to an optional listener. updateStatus also runs again whenever the
 * image view is reattached to a window after the IM platform is initialized, so a reused view
 * catches up with changes made while it was detached. Subclasses hook in through onPrepare, which
 * runs before every refresh, and by overriding the show and hide methods.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.im.core.api.ImPlatform;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;
import com.ss.android.ugc.aweme.im.sdk.utils.AnimationHelper;

public class MessageStatusHolder {
  public static ChangeQuickRedirect redirect;
  public View.OnAttachStateChangeListener attachListener;
  public ImageView imageView;
  public Animation animation;
  public Message2 message;
  public MessageStatusListener listener;

  public void hideIcon() {
    // When the patch proxy reports the call as supported, the body is skipped; this guard recurs
    // across the holders. Here a missing image view also makes the call a no-op rather than a
    // crash.
    if (PatchProxy.proxy(new Object[0], this, redirect, false, 15758).isSupported || imageView == null) {
      return;
    }

    // Stops a spinner left running by showSending before the view is hidden.
    AnimationHelper.cancelAnimation(imageView);
    imageView.setVisibility(View.GONE);
  }

  private void registerAttachListener() {
    if (!PatchProxy.proxy(new Object[0], this, redirect, false, 15757).isSupported) {
      // Created once and then reused, so every registration below refers to the same listener
      // object.
      if (attachListener == null) {
        attachListener = new View.OnAttachStateChangeListener() {
          public static ChangeQuickRedirect redirect;
          @Override
          public void onViewAttachedToWindow(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 15756).isSupported) {
              return;
            }
            // Before the platform is initialized the status is left as it was; a later bind or
            // attach refreshes it.
            if (!ImPlatform.getPlatformService().isInitialized()) {
              return;
            }
            updateStatus();
          }

          @Override
          public void onViewDetachedFromWindow(View v) {
          }
        };
      }
      // Removing before adding keeps exactly one registration even if this method runs more than
      // once.
      imageView.removeOnAttachStateChangeListener(attachListener);
      imageView.addOnAttachStateChangeListener(attachListener);
    }
  }

  /**
   * The image view must be non-null, because registerAttachListener dereferences it without a
   * check.
   */
  public MessageStatusHolder(ImageView imageView) {
    this.imageView = imageView;
    registerAttachListener();
  }

  public void bindMessage(Message2 message) {
    if (!PatchProxy.proxy(new Object[]{message}, this, redirect, false, 15760).isSupported) {
      // Tags the image view with a fixed integer under one key and the bound message under
      // another, before the status is drawn.
      imageView.setTag(50331648, Integer.valueOf(6));
      imageView.setTag(67108864, message);
      this.message = message;
      updateStatus();
    }
  }

  public void showSending() {
    if (!PatchProxy.proxy(new Object[0], this, redirect, false, 15759).isSupported) {
      if (animation == null) {
        // Built lazily on the first sending state and reused for every later one.
        animation = AnimationHelper.createRotateAnimation(800, null);
      }

      if (imageView != null) {
        imageView.setImageResource(2131232148);
        imageView.setVisibility(View.VISIBLE);
        // Cancelling first means each call starts the rotation afresh.
        AnimationHelper.cancelAnimation(imageView);
        imageView.startAnimation(animation);
      }
    }
  }

  /**
   * Empty hook run at the start of every updateStatus; ReadStatusHolder uses it to drop pending
   * delayed refreshes.
   */
  public void onPrepare() {
  }

  public void showFailure() {
    if (!PatchProxy.proxy(new Object[0], this, redirect, false, 15762).isSupported) {
      if (imageView == null) {
        return;
      }
      AnimationHelper.cancelAnimation(imageView);
      imageView.setImageResource(2131232209);
      imageView.setContentDescription(RedPacketErrorsKt.getString(2131755524));
      imageView.setVisibility(View.VISIBLE);
    }
  }

  public void updateStatus() {
    if (!PatchProxy.proxy(new Object[0], this, redirect, false, 15761).isSupported) {
      // Nothing is drawn until a message is bound.
      if(message == null){
        return;
      }
      onPrepare();

      // Reset to clickable on every refresh; only the sending states turn it off again, so the
      // failure icon stays clickable.
      imageView.setClickable(true);
      switch (message.getMsgStatus()) {
        // still being sent: spinner, not clickable
        case 0:
        case 1:
          imageView.setClickable(false);
          showSending();
          if (listener != null) {
            listener.onStatusSending(message);
          }
          break;
        // sent: no status icon
        case 2:
        case 5:
          hideIcon();
          if (listener != null) {
            listener.onStatusSucceeded(message);
          }
          break;
        // failed: show the failure icon
        case 3:
          showFailure();
          if (listener != null) {
            listener.onStatusRetry(message);
          }
          break;
        // Any other status code leaves the icon as the previous refresh drew it and notifies no
        // listener.
        default:
          break;
      }
    }
  }
}
