/*
 * Picture row that adds upload progress and send status on top of OnlyPictureViewHolder. initViews
 * binds a SendStatusImageHolder to the row and builds a MessageSendStatusHelper from the progress
 * ring and the holder's image view. bind lets the parent load the picture, dispatches
 * extraCallback to the status holder, and then binds the same message to the helper, which drives
 * the ring and the icon. The status holder comes from the inherited getStatusHandler, and
 * createDefaultStatus makes it a SendStatusImageHolder.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.model.OnlyPictureContent;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.send.status.SendStatusImageHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.send.status.SendStatusViewHolder;
import com.ss.android.ugc.aweme.im.sdk.widget.CircleProgressTextView;

public class SendPictureViewHolder extends OnlyPictureViewHolder {
  /**
   * Patch redirect for this class's own methods; the inherited patchRedirect serves
   * OnlyPictureViewHolder's methods.
   */
  public static ChangeQuickRedirect patchRedirect7;
  /**
   * Created in initViews, so bind must not run before initViews.
   */
  public MessageSendStatusHelper sendStatusHelper;

  public SendPictureViewHolder(View itemView, int type) {
    super(itemView, type);
  }

  private void bindProgressStatus() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect7, false, 15400).isSupported) {
      return;
    }
    // Hands the bound message to the image status holder.
    getImageStatusHolder().dispatchToDelegate(extraCallback);
  }

  @Override
  public void setClickListener(View.OnClickListener listener) {
    if (PatchProxy.proxy(new Object[]{listener}, this, patchRedirect7, false, 15401).isSupported) {
      return;
    }
    super.setClickListener(listener);
    // The status icon gets the same click listener as the picture and the wrapper.
    this.getImageStatusHolder().getImageView().setOnClickListener(listener);
  }

  @Override
  public void initViews() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect7, false, 15399).isSupported) {
      return;
    }
    super.initViews();
    SendStatusImageHolder statusHolder = this.getImageStatusHolder();
    // The holder is bound to the row first; its image view then becomes the helper's status icon.
    statusHolder.bindView(this.itemView);
    MessageSendStatusHelper helper;
    // The progress view is looked up in contentView when there is one, otherwise in the whole
    // item view.
    if (this.contentView != null) {
      CircleProgressTextView progressView = (CircleProgressTextView)this.contentView.findViewById(R.id.im_picture_progress);
      ImageView statusIcon = statusHolder.getImageView();
      helper = new MessageSendStatusHelper(progressView, statusIcon);
      this.sendStatusHelper = helper;
    } else {
      CircleProgressTextView progressView = (CircleProgressTextView)this.itemView.findViewById(R.id.im_picture_progress);
      ImageView statusIcon = statusHolder.getImageView();
      helper = new MessageSendStatusHelper(progressView, statusIcon);
      this.sendStatusHelper = helper;
    }

  }

  @Override
  public void bind(Message2 message, Message2 previousMessage, OnlyPictureContent content, int position) {
    if (PatchProxy.proxy(new Object[]{message, previousMessage, content, new Integer(position)}, this, patchRedirect7, false, 15402).isSupported) {
      return;
    }
    super.bind(message, previousMessage, content, position);
    this.bindProgressStatus();
    // Runs after the parent bind and the status-holder dispatch; bindMessage then sets the ring
    // and icon from the message's status.
    this.sendStatusHelper.bindMessage(this.extraCallback);
  }

  @Override
  public SendStatusViewHolder createDefaultStatus() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect7, false, 15403);
    if (result.isSupported) {
      return (SendStatusViewHolder) result.result;
    }
    // Makes the status handler a SendStatusImageHolder, which the cast in getImageStatusHolder
    // depends on.
    return new SendStatusImageHolder();
  }

  @Override
  public SendStatusViewHolder getStatusHandler() {
    // Goes through getImageStatusHolder, which reads super.getStatusHandler, so this override
    // does not recurse.
    return this.getImageStatusHolder();
  }

  public SendStatusImageHolder getImageStatusHolder() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect7, false, 15405);
    if (result.isSupported) {
      return (SendStatusImageHolder) result.result;
    }
    // Any handler that is not a SendStatusImageHolder would throw ClassCastException here.
    return (SendStatusImageHolder) super.getStatusHandler();
  }

  @Override
  public void onUnbind() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect7, false, 15404).isSupported) {
      return;
    }
    super.onUnbind();
    // After the parent detaches feedback from the wrapper, press feedback is also removed from the
    // status icon.
    pressFeedback.detach(this.getImageStatusHolder().getImageView());
  }
}
