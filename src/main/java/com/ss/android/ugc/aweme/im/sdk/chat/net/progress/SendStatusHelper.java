/*
 * Drives the status widgets beside an outgoing media message from the bound message's status: a
 * circular progress view, a read icon and a retry or loading icon. bindMessage stores the message
 * and calls refreshStatus, which branches on getMsgStatus. The progress view's attach listener
 * repeats the refresh on each attach and cancels the message's upload on detach. While the status
 * is 0, an upload callback registered with VideoMessageSender lets upload progress fill the
 * progress ring. The message and the isRead flag are shared by every branch, and subclasses hook
 * in by overriding refreshStatus and showFailed.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.progress;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.model.EncryptedContent;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.EncryptUrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.EncryptedContentListener;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.MessageStatusListener;
import com.ss.android.ugc.aweme.im.sdk.core.ReferenceMessageHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.AnimationHelper;
import com.ss.android.ugc.aweme.im.sdk.widget.CircleProgressTextView;

public class SendStatusHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Message bound through bindMessage; it is null until then, and refreshStatus does nothing
     * while it is null.
     */
    public Message2 message;
    public final CircleProgressTextView progressView;
    public final ImageView readIcon;
    public final ImageView retryIcon;
    /**
     * Optional receiver of status changes; each refreshStatus branch checks it for null.
     */
    public MessageStatusListener listener;

    /**
     * Rotation created once in showSending and reused for every later spin.
     */
    public Animation loadingAnimation;

    /**
     * Created lazily once per helper and registered again for whichever message is bound when
     * status 0 is seen.
     */
    public EncryptedContentListener uploadCallback;
    public View.OnAttachStateChangeListener attachListener;
    /**
     * Set from ReferenceMessageHelper.isRipMedia in bindMessage; while it is true, hideStatus
     * keeps the read icon hidden.
     */
    public boolean isRead;

    /**
     * progressView and readIcon are dereferenced here and in refreshStatus without null checks, so
     * they must be non-null; retryIcon may be null, and every use of it checks.
     */
    public SendStatusHelper(final CircleProgressTextView progressView, ImageView readIcon, ImageView retryIcon) {
        this.readIcon = readIcon;
        this.progressView = progressView;
        this.retryIcon = retryIcon;
        registerAttachListener();
    }

    /**
     * Builds the listener only once, then removes it before adding it, so repeated calls leave
     * exactly one registration on progressView.
     */
    private void registerAttachListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14383).isSupported) {
            return;
        }
        if (attachListener == null) {
            attachListener = new View.OnAttachStateChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onViewAttachedToWindow(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14377).isSupported) {
                        return;
                    }
                    // Re-reads the status each time the view is attached; because refreshStatus is
                    // overridable, a subclass's version runs here too.
                    refreshStatus();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14378).isSupported) {
                        return;
                    }
                    // Cancels the bound message's upload when the progress view leaves the window;
                    // before any message is bound there is nothing to cancel.
                    if (message != null) {
                        VideoMessageSender.INSTANCE.cancelUpload(message);
                    }
                }
            };
        }
        progressView.removeOnAttachStateChangeListener(attachListener);
        progressView.addOnAttachStateChangeListener(attachListener);
    }

    /**
     * Called only from the status 0 branch of refreshStatus, which has already checked that
     * message is non-null.
     */
    private void registerUploadCallback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14384).isSupported) {
            return;
        }
        if (uploadCallback == null) {
            uploadCallback = new EncryptedContentListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onProgress(double uploadProgress) {
                    if (PatchProxy.proxy(new Object[]{Double.valueOf(uploadProgress)}, this, changeQuickRedirect, false, 14379).isSupported) {
                        return;
                    }
                    // Raw progress goes straight to the ring; an error or a completion resets it
                    // to 0.0, and encrypted content being ready sets it to 1.0.
                    progressView.setProgress(uploadProgress);
                }

                @Override
                public void onError(Throwable exception) {
                    if (PatchProxy.proxy(new Object[]{exception}, this, changeQuickRedirect, false, 14382).isSupported) {
                        return;
                    }
                    progressView.setProgress(0.0);
                }

                @Override
                public void onComplete(long code, String message) {
                    if (PatchProxy.proxy(new Object[]{Long.valueOf(code), message}, this, changeQuickRedirect, false, 14380).isSupported) {
                        return;
                    }
                    progressView.setProgress(0.0);
                }

                @Override
                public void onEncryptedContentReady(String fileKey, EncryptedContent chatMessage, EncryptUrlModel uploadHandle, boolean fromCompress) {
                    if (PatchProxy.proxy(new Object[]{fileKey, chatMessage, uploadHandle, Byte.valueOf(fromCompress ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14381).isSupported) {
                        return;
                    }
                    progressView.setProgress(1.0);
                }
            };
        }
        VideoMessageSender.INSTANCE.setUploadListener(message, uploadCallback);
    }

    /**
     * Stops and hides the retry icon when there is one, then hideStatus cancels the upload, hides
     * the ring and shows the read icon unless isRead is set.
     */
    public void showFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14385).isSupported) {
            return;
        }
        if (retryIcon != null) {
            AnimationHelper.cancelAnimation(retryIcon);
            retryIcon.setVisibility(View.GONE);
        }
        hideStatus();
    }

    /**
     * Does nothing without a retry icon. Otherwise it sets the loading drawable and restarts the
     * shared rotation, cancelling first so a spin that is already running starts over.
     */
    public void showSending() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14386).isSupported) {
            return;
        }
        if (retryIcon == null) {
            return;
        }
        if (loadingAnimation == null) {
            loadingAnimation = AnimationHelper.createRotateAnimation(800, null);
        }
        retryIcon.setImageResource(R.drawable.im_ic_loading_circle);
        retryIcon.setVisibility(View.VISIBLE);
        AnimationHelper.cancelAnimation(retryIcon);
        retryIcon.startAnimation(loadingAnimation);
    }

    public void refreshStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14388).isSupported) {
            return;
        }
        if (message == null) {
            return;
        }
        // Updates the icons and notifies the listener for the message's send status
        int status = message.getMsgStatus();
        switch (status) {
            // Statuses 2 and 5 take the failure path and tell the listener through onStatusRetry.
            case 2:
            case 5:
                showFailed();
                if (listener != null) {
                    listener.onStatusRetry(message);
                }
                break;
            // Status 3 shows the retry icon with no animation, drops the progress ring and reports
            // sending.
            case 3:
                if (retryIcon != null) {
                    retryIcon.setVisibility(View.VISIBLE);
                    AnimationHelper.cancelAnimation(retryIcon);
                }
                hideStatus();
                if (listener != null) {
                    listener.onStatusSending(message);
                }
                break;
            // Status 0 is the only branch that shows the ring: it is reset to 0.0, the read icon
            // is hidden, the spinner starts, and the upload callback is attached so later progress
            // fills the ring.
            case 0:
                progressView.setVisibility(View.VISIBLE);
                readIcon.setVisibility(View.GONE);
                showSending();
                progressView.setProgress(0.0);
                registerUploadCallback();
                if (listener != null) {
                    listener.onStatusSending(message);
                }
                break;
            // Status 1 starts the spinner and then hides the ring before reporting success;
            // hideStatus does not touch the retry icon, so the spinner keeps turning.
            case 1:
                showSending();
                hideStatus();
                if (listener != null) {
                    listener.onStatusSucceeded(message);
                }
                break;
            // Any other status leaves the views and the listener untouched.
            default:
                break;
        }
    }

    /**
     * Shared by the branches that are not uploading: it cancels any upload for the message, shows
     * the read icon unless isRead is set, and hides the ring.
     */
    private void hideStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14389).isSupported) {
            return;
        }
        VideoMessageSender.INSTANCE.cancelUpload(this.message);
        this.readIcon.setVisibility(isRead ? View.GONE : View.VISIBLE);
        this.progressView.setVisibility(View.GONE);
    }

    public void bindMessage(Message2 message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 14387).isSupported) {
            return;
        }
        // The message must be stored before isRead is derived and the refresh runs, because both
        // read it; rebinding a recycled view replaces all three in one call.
        this.message = message;
        this.isRead = ReferenceMessageHelper.isRipMedia(message);
        refreshStatus();
    }

}
