/*
 * Receives the image-load callbacks for one chat message's icon and logs each at debug level under
 * the tag "WebViewHolder". Only onFailureInView does more. When the failure is an
 * HttpStatusException with status 404, it adds the local extension "web_icon_404" = "1" to the
 * held message and passes the message to MessageUtils.updateMessage. WebCardViewHolder.bind
 * creates a new instance each time it loads an icon from a URL. It also reads that flag before
 * loading and uses the fixed drawable when the flag is set.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadListener;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Metadata;

@Metadata
public final class IconLoadListener implements ImageLoadListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * onFailureInView mutates this message, so the 404 flag lands on whichever message was given to
   * the constructor.
   */
  public final Message2 message;

  public IconLoadListener(Message2 message) {
    this.message = message;
  }

  @Override
  public void onFailure(Uri paramUri, Throwable paramThrowable) {
    // As in every callback here, a supported PatchProxy result skips the callback's work.
    if (PatchProxy.proxy(new Object[]{paramUri, paramThrowable}, this, changeQuickRedirect, false, 15749).isSupported) {
      return;
    }
    String str = "WebViewHolder";
    StringBuilder sb = new StringBuilder();
    sb = sb.append("onIntermediateImageFailed uri = ").append(paramUri).append(", throwable = ");
    sb = sb.append(paramThrowable);
    ImLog.logDebug(str, sb.toString());
  }

  @Override
  public void onFailureInView(Uri paramUri, View paramView, Throwable paramThrowable) {
    if (PatchProxy.proxy(new Object[]{paramUri, paramView, paramThrowable}, this, changeQuickRedirect, false, 15751).isSupported) {
      return;
    }
    String str = "WebViewHolder";
    StringBuilder sb = new StringBuilder();
    sb = sb.append("onFailed uri = ").append(paramUri).append(", view = ").append(paramView);
    sb = sb.append(", throwable = ").append(paramThrowable);
    ImLog.logDebug(str, sb.toString());
    // Only an HTTP 404 sets the flag. Other status codes, network errors and non-HTTP throwables
    // are only logged, so the icon is still loaded from its URL on later binds.
    if ((paramThrowable instanceof com.bytedance.frameworks.baselib.network.http.cronet.impl.HttpStatusException)
        && ((com.bytedance.frameworks.baselib.network.http.cronet.impl.HttpStatusException)paramThrowable).getStatusCode() == 404) {
      // mark the message so the missing icon is not requested again
      message.addLocalExt("web_icon_404", "1");
      // This call comes after addLocalExt, so the message passed to updateMessage already carries
      // the flag.
      MessageUtils.updateMessage(message);
    }
  }

  @Override
  public void onSuccessInView(Uri paramUri, View paramView, com.bytedance.lighten.core.ImageInfo paramI, Animatable paramAnimatable) {
    // Success is only logged; neither the view nor the message is changed.
    if (PatchProxy.proxy(new Object[]{paramUri, paramView, paramI, paramAnimatable}, this, changeQuickRedirect, false, 15747).isSupported) {
      return;
    }
    String str = "WebViewHolder";
    StringBuilder sb = new StringBuilder();
    sb = sb.append("onComplete uri = ").append(paramUri).append(", view = ").append(paramView);
    sb = sb.append(", imageInfo = ").append(paramI).append(", animatable = ");
    sb = sb.append(paramAnimatable);
    ImLog.logDebug(str, sb.toString());
  }

  @Override
  public void onRequest(Uri paramUri) {
    if (PatchProxy.proxy(new Object[]{paramUri}, this, changeQuickRedirect, false, 15748).isSupported) {
      return;
    }
    ImLog.logDebug("WebViewHolder", new StringBuilder().append("onRelease uri = ").append(paramUri).toString());
  }

  @Override
  public void onRequestInView(Uri paramUri, View paramView) {
    if (PatchProxy.proxy(new Object[]{paramUri, paramView}, this, changeQuickRedirect, false, 15750).isSupported) {
      return;
    }
    ImLog.logDebug("WebViewHolder", new StringBuilder().append("onStart uri = ").append(paramUri).append(", view = ").append(paramView).toString());
  }

  @Override
  public void onFinalImage(Uri paramUri, com.bytedance.lighten.core.ImageInfo paramI) {
    if (PatchProxy.proxy(new Object[]{paramUri, paramI}, this, changeQuickRedirect, false, 15746).isSupported) {
      return;
    }
    String str = "WebViewHolder";
    StringBuilder sb = new StringBuilder();
    sb = sb.append("onIntermediateImageSet uri = ").append(paramUri).append(", imageInfo = ");
    sb = sb.append(paramI);
    ImLog.logDebug(str, sb.toString());
  }
}
