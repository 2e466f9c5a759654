/*
 * Binds a chat card whose content is a MessageContent into the views set up by BaseCardViewHolder,
 * plus two source views that initViews looks up. bind calls the base bind first. It then fills the
 * title and the subtitle and loads the main icon, either from the content's URLs or from a fixed
 * drawable. Next it shows the source icon and source title, and it ends by storing message data as
 * tags on focusListener. The source views may be null, and bind checks for that before each use.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.MessageContent;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;

import kotlin.Metadata;

@Metadata
public class CardViewHolder extends BaseCardViewHolder {
  /**
   * Every PatchProxy.proxy call in this class reads this field; nothing in the class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * initViews sets this field. bind makes it visible, then hides it again when the content has no
   * source icon.
   */
  public RemoteImageView sourceIconView;
  public DmtTextView sourceTitleView;

  public CardViewHolder(View paramView, int paramInt) {
    super(paramView, paramInt);
  }

  @Override
  public void initViews() {
    // When PatchProxy.proxy reports the call as supported, the base initialisation and both view
    // lookups below are skipped.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15737).isSupported) {
      return;
    }
    super.initViews();
    // Both lookups run after super.initViews(). If an id is not in the layout, the field stays
    // null, and bind guards every use against that.
    this.sourceIconView = (RemoteImageView)this.itemView.findViewById(2131296388);
    this.sourceTitleView = (DmtTextView)this.itemView.findViewById(2131296389);
  }

  @Override
  public void bind(Message2 paramMessage, Message2 paramMessage2, BaseContent paramBaseContent, int paramInt) {
    if (PatchProxy.proxy(new Object[]{paramMessage, paramMessage2, paramBaseContent, Integer.valueOf(paramInt)}, this, changeQuickRedirect, false, 15738).isSupported) {
      return;
    }
    // The base bind runs before any card view is touched. The cast on the next line requires
    // paramBaseContent to be a MessageContent and throws ClassCastException otherwise.
    super.bind(paramMessage, paramMessage2, paramBaseContent, paramInt);
    MessageContent localMessageContent = (MessageContent)paramBaseContent;
    this.titleText.setText(localMessageContent.getTitle());
    // The subtitle is set visible first, and each branch below then decides its final visibility.
    this.subtitleText.setVisibility(View.VISIBLE);
    if (localMessageContent.getDesc() != null) {
      CharSequence desc = localMessageContent.getDesc();
      int start = 0;
      // start and end bracket the description once leading and trailing characters with code at
      // most ' ' are dropped. Example: "  hi\n" gives start=2 and end=3, so the trimmed text "hi"
      // has length 2 and the subtitle is shown. An empty description gives end=-1, both loops are
      // skipped, the trimmed length is 0 and the subtitle is hidden.
      int end = desc.length() - 1;
      // trim characters up to ' ' from both ends
      while (start <= end && desc.charAt(start) <= ' ') {
        start++;
      }
      while (end >= start && desc.charAt(end) <= ' ') {
        end--;
      }
      if (desc.subSequence(start, end + 1).toString().length() > 0) {
        // The untrimmed description is what gets displayed; trimming only decides visibility.
        this.subtitleText.setText(localMessageContent.getDesc());
        this.subtitleText.setVisibility(View.VISIBLE);
      } else {
        this.subtitleText.setVisibility(View.GONE);
      }
    } else {
      this.subtitleText.setVisibility(View.GONE);
    }
    DmtTextView localDmtTextView = this.amountText;
    // amountText may be absent from the layout. When present, it always gets the same fixed string
    // resource.
    if (localDmtTextView != null) {
      localDmtTextView.setText(2131757062);
    }
    UrlModel localUrlModel;
    // The content icon is used only when it has at least one URL. A missing icon, a null URL list
    // or an empty list falls back to the fixed drawable.
    if ((localMessageContent == null) || (localMessageContent.getIcon() == null) || (localMessageContent.getIcon().getUrlList() == null) || (localMessageContent.getIcon().getUrlList().isEmpty())) {
      localUrlModel = null;
    } else {
      localUrlModel = localMessageContent.getIcon();
    }
    if (localUrlModel != null) {
      RemoteImageView localRemoteImageView = this.imageView;
      ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(localRemoteImageView).setUrlModel(localMessageContent.getIcon()).config);
    } else {
      RemoteImageView localRemoteImageView = this.imageView;
      ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(localRemoteImageView).res(2131232417).config);
    }
    // The stripe and both source views are made visible on every bind; the source icon view may be
    // hidden again just below.
    if (this.stripeView != null) {
      this.stripeView.setVisibility(View.VISIBLE);
    }
    if (this.sourceIconView != null) {
      this.sourceIconView.setVisibility(View.VISIBLE);
    }
    if (this.sourceTitleView != null) {
      this.sourceTitleView.setVisibility(View.VISIBLE);
    }
    UrlModel sourceIcon = localMessageContent.getSourceIcon();
    // With no source icon, the view is hidden, which undoes the visibility set above.
    if (sourceIcon != null && this.sourceIconView != null) {
      RemoteImageView localRemoteImageView = this.sourceIconView;
      ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(localRemoteImageView).setUrlModel(sourceIcon).config);
    } else if (this.sourceIconView != null) {
      this.sourceIconView.setVisibility(View.GONE);
    }
    if (this.sourceTitleView != null) {
      // The source title is set without a check, so a null title is passed straight to setText.
      this.sourceTitleView.setText(localMessageContent.getSourceTitle());
    }
    // These four tags use fixed integer keys and hold 44, the self-message result, the footer view
    // and the message id. WebCardViewHolder stores 22 under the same first key.
    this.focusListener.setTag(50331648, Integer.valueOf(44));
    this.focusListener.setTag(50331649, Boolean.valueOf(MessageUtils.isSelfMessage(paramMessage, localMessageContent)));
    this.focusListener.setTag(50331650, this.footerView);
    this.focusListener.setTag(50331651, Long.valueOf(paramMessage.getMsgId()));
  }
}
