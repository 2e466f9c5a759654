/*
 * Fills a shared card layout with an app promotion card from BaseCardContent. bind runs the base
 * card binding first, then returns early for a null message or content of another type, leaving
 * the views as the base left them. Otherwise it sets the title, picks the subtitle by whether the
 * app is installed, and loads the icon through Fresco when it has URLs. It then fills the optional
 * amount and stripe views, tags the container with the message and content, and reports an
 * impression with the card's app status.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.xplan.OeMessageMapper;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseCardContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.utils.ImContextHelper;

import java.util.Collection;
import com.ss.android.ugc.aweme.R;

public class XplanCardViewHolder extends BaseCardViewHolder {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final Companion Companion = new Companion();

  /**
   * Holds the last card bound; it changes only when bind receives BaseCardContent.
   */
  public BaseCardContent cardContent;
  public static final String TAG = "XplanCardViewHolder";

  public XplanCardViewHolder(View itemView, int msgType) {
    super(itemView, msgType);
  }

  @Override
  public void bind(Message2 currentMessage, Message2 lastMessage, BaseContent content, int position) {
    if (PatchProxy.proxy(new Object[]{currentMessage, lastMessage, content, new Integer(position)}, this, changeQuickRedirect, false, 15891).isSupported) {
      return;
    }
    super.bind(currentMessage, lastMessage, content, position);
    if (currentMessage == null) {
      return;
    }
    if (!(content instanceof BaseCardContent)) {
      return;
    }
    cardContent = (BaseCardContent) content;

    titleText.setText(cardContent.getTitle());

    // The subtitle is made visible on every bind that gets this far, before its text is chosen.
    subtitleText.setVisibility(View.VISIBLE);

    if (ImContextHelper.isAppInstalled(titleText.getContext())) {
      subtitleText.setText(cardContent.getInstalledDesc());
    } else {
      subtitleText.setText(cardContent.getUnInstallDesc());
    }
    // The failure image is set before the load starts, so it applies if the icon request fails.
    imageView.getHierarchy().setFailureImage(R.drawable.im_default_app_icon);

    UrlModel icon = cardContent.getIcon();
    if (icon != null) {
      Collection<String> urlList = icon.getUrlList();
      // A null icon or an empty URL list skips the Fresco request entirely.
      if (urlList != null && !urlList.isEmpty()) {
        ImageLoadBuilder loadBuilder = new ImageLoadBuilder(imageView);
        ImFrescoHelper.displayWithFresco(
                loadBuilder.setUrlModel(cardContent.getIcon())
                        .config
        );
      }
    }

    // amountText and stripeView are optional; a null one is skipped.
    if (amountText != null) {
      amountText.setText(cardContent.getSourceTitle());
    }

    if (stripeView != null) {
      stripeView.setVisibility(View.VISIBLE);
    }

    focusListener.setTag(50331648, Integer.valueOf(47));
    focusListener.setTag(134217728, currentMessage);
    focusListener.setTag(100663296, content);

    // A card without an event reports a null status.
    OeMessageMapper.Companion.reportAppStatus(cardContent.getEvent() != null ? cardContent.getEvent().appStatus : null, "impression");
  }

  public static final class Companion {
    public Companion() {
    }
  }
}
