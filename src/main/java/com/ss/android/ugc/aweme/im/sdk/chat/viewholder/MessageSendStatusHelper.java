/*
 * Drives a chat message's upload progress ring and spinning status icon from the message's send
 * status, and reports that status to an optional MessageStatusListener. The constructor puts an
 * attach listener on the progress view. When the view attaches, refreshStatus runs again. When it
 * detaches, the upload callback registered with ImMessageSender for the current message is
 * dropped. bindMessage stores the message and refreshes. refreshStatus branches on getMsgStatus,
 * and for status 0 it registers one reusable upload callback that feeds progress into the ring.
 * The message, both listeners and the lazily built animation stay in fields and are reused across
 * rebinds.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.net.ImMessageSender;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.UrlModelWithFlagListener;
import com.ss.android.ugc.aweme.im.sdk.utils.AnimationHelper;
import com.ss.android.ugc.aweme.im.sdk.widget.CircleProgressTextView;

public class MessageSendStatusHelper {
  public static ChangeQuickRedirect patchRedirect;
  /**
   * Null until bindMessage runs, and refreshStatus changes nothing while it is null.
   */
  public Message2 message;
  public Animation loadingAnimation;
  /**
   * Only read here, never assigned, so it is set from outside; every notification is skipped while
   * it is null.
   */
  public MessageStatusListener statusListener;
  /**
   * Created once by registerUploadListener and handed to ImMessageSender again each time status 0
   * is seen, so repeated refreshes reuse one instance.
   */
  public UrlModelWithFlagListener uploadCallback;
  public View.OnAttachStateChangeListener attachListener;
  /**
   * Must be non-null at construction, because the attach listener is registered on it right away.
   */
  public final CircleProgressTextView progressView;
  /**
   * May be null; then all icon work, including the spin in startLoadingAnimation, is skipped.
   */
  public final ImageView statusIcon;

  public MessageSendStatusHelper(CircleProgressTextView progressView, ImageView statusIcon) {
    this.progressView = progressView;
    this.statusIcon = statusIcon;
    this.registerAttachListener();
  }

  private void registerAttachListener() {
    // Returns early when PatchProxy reports that a patch handled the call; every method here
    // starts with this check.
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15418).isSupported) {
      return;
    }
    // Built once and kept, so the remove-then-add below always acts on the same listener object.
    if (this.attachListener == null) {
      this.attachListener = new View.OnAttachStateChangeListener() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onViewAttachedToWindow(View view) {
          if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 15412).isSupported) {
            return;
          }
          // Re-derives both views from the message's current status, which may have changed while
          // the view was detached.
          MessageSendStatusHelper.this.refreshStatus();
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
          if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 15413).isSupported) {
            return;
          }
          // Stops progress events reaching a detached view; if the status is still 0 on the next
          // attach, refreshStatus registers the callback again.
          if (MessageSendStatusHelper.this.message != null) {
            ImMessageSender.getInstance().clearUploadCallback(MessageSendStatusHelper.this.message);
          }

        }
      };
    }

    // Removing before adding keeps the listener from being registered twice if this method runs
    // more than once.
    this.progressView.removeOnAttachStateChangeListener(this.attachListener);
    this.progressView.addOnAttachStateChangeListener(this.attachListener);
  }

  private void registerUploadListener() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15419).isSupported) {
      return;
    }
    if (this.uploadCallback == null) {
      this.uploadCallback = new UrlModelWithFlagListener() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onComplete(long code, String msg) {
          if (PatchProxy.proxy(new Object[]{new Long(code), msg}, this, patchRedirect, false, 15416).isSupported) {
            return;
          }
          // Completion resets the ring to 0, and onError does the same.
          MessageSendStatusHelper.this.progressView.setProgress(0.0D);
        }

        @Override
        public void onError(Throwable error) {
          if (PatchProxy.proxy(new Object[]{error}, this, patchRedirect, false, 15417).isSupported) {
            return;
          }
          MessageSendStatusHelper.this.progressView.setProgress(0.0D);
        }

        @Override
        public void onProgress(double progress) {
          if (PatchProxy.proxy(new Object[]{new Double(progress)}, this, patchRedirect, false, 15415).isSupported) {
            return;
          }
          // Progress is passed through unchanged; this class uses 0.0 and 1.0 as the ring's two
          // ends.
          MessageSendStatusHelper.this.progressView.setProgress(progress);
        }

        @Override
        public void onUrlModelReadyWithFlag(String uri, UrlModel urlModel, boolean flag) {
          if (PatchProxy.proxy(new Object[]{uri, urlModel, new Byte(flag ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15414).isSupported) {
            return;
          }
          // A ready URL model fills the ring completely.
          MessageSendStatusHelper.this.progressView.setProgress(1.0D);
        }
      };
    }

    // The registration is keyed by the current message, so message must be set before this runs.
    ImMessageSender.getInstance().setUploadCallback(this.message, this.uploadCallback);
  }

  public void bindMessage(Message2 message) {
    if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 15422).isSupported) {
      return;
    }
    // Stored first because refreshStatus and the upload callbacks read this field.
    this.message = message;
    this.refreshStatus();
  }

  public void refreshStatus() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15423).isSupported) {
      return;
    }
    StringBuilder builder = new StringBuilder();
    builder.append("refresh: chatMsg:");
    builder.append(this.message);
    Message2 current = this.message;
    // With no bound message the views keep whatever state the previous bind left.
    if (current == null) {
      return;
    } else {
      // Update the progress view and status icon according to the message's send status
      switch(current.getMsgStatus()) {
      // Status 0: the ring shows from 0, the icon spins if present, and the upload callback is
      // registered so progress events reach the ring.
      case 0:
        this.progressView.setVisibility(View.VISIBLE);
        if (this.statusIcon != null) {
          this.startLoadingAnimation();
        }

        this.progressView.setProgress(0.0D);
        this.registerUploadListener();
        MessageStatusListener uploadingListener = this.statusListener;
        if (uploadingListener != null) {
          uploadingListener.onStatusSending(this.message);
        }
        break;
      // Status 1: upload progress is no longer tracked, the ring hides while the icon keeps
      // spinning, and the listener gets onStatusSucceeded.
      case 1:
        ImMessageSender.getInstance().clearUploadCallback(this.message);
        this.progressView.setVisibility(View.GONE);
        this.startLoadingAnimation();
        MessageStatusListener pendingListener = this.statusListener;
        if (pendingListener != null) {
          pendingListener.onStatusSucceeded(this.message);
        }
        break;
      // Statuses 2 and 5 hide ring and icon through resetStatus, which an override may extend, and
      // then report onStatusSucceeded.
      case 2:
      case 5:
        this.resetStatus();
        MessageStatusListener doneListener = this.statusListener;
        if (doneListener != null) {
          doneListener.onStatusSucceeded(this.message);
        }
        break;
      // Status 3: the icon stops spinning but stays visible with its last image, and the listener
      // gets onStatusRetry. Any other status matches no case and leaves the views untouched.
      case 3:
        ImMessageSender.getInstance().clearUploadCallback(this.message);
        ImageView icon = this.statusIcon;
        if (icon != null) {
          AnimationHelper.cancelAnimation(icon);
          this.statusIcon.setVisibility(View.VISIBLE);
        }

        this.progressView.setVisibility(View.GONE);
        MessageStatusListener failedListener = this.statusListener;
        if (failedListener != null) {
          failedListener.onStatusRetry(this.message);
        }
      }

    }
  }

  public void resetStatus() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15420).isSupported) {
      return;
    }
    // Unregisters before hiding, so no late progress event shows the ring again.
    ImMessageSender.getInstance().clearUploadCallback(this.message);
    this.progressView.setVisibility(View.GONE);
    ImageView icon = this.statusIcon;
    if (icon != null) {
      AnimationHelper.cancelAnimation(icon);
      this.statusIcon.setVisibility(View.GONE);
    }

  }

  public void startLoadingAnimation() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15421).isSupported) {
      return;
    }
    ImageView icon = this.statusIcon;
    if (icon == null) {
      return;
    } else {
      // Built on first use and shared by every later spin.
      if (this.loadingAnimation == null) {
        this.loadingAnimation = AnimationHelper.createRotateAnimation(800, null);
      }

      icon.setImageResource(2131232148);
      this.statusIcon.setVisibility(View.VISIBLE);
      // Cancelling first makes the spin restart from the beginning rather than continue a running
      // one.
      AnimationHelper.cancelAnimation(this.statusIcon);
      this.statusIcon.startAnimation(this.loadingAnimation);
    }
  }
}
