/*
 * Binds voice messages sent by the user, whose audio content may not be available yet. initViews
 * finds the bubble, icon and duration views inside contentView when the base holder provides one,
 * and under the item root otherwise. bind stores the message as extraCallback and refreshes its
 * send status. It then either draws a minimum-width placeholder that fades from full to 30%
 * opacity over 2000 ms, or hands off to the base voice binding and cancels that fade.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.abtest.ThresholdConfig;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseUrlHolder;
import com.ss.android.ugc.aweme.im.sdk.utils.AnimationHelper;
import com.ss.android.ugc.aweme.R;

/**
 * Voice message ViewHolder for the own side; shows a fading bubble while the content is missing.
 */
public class VoiceStatusViewHolder extends BaseVoiceViewHolder {

  public static ChangeQuickRedirect changeQuickRedirect;

  public VoiceStatusViewHolder(View itemView, int msgType) {
    super(itemView, msgType);
  }

  @Override
  public void initViews() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15886).isSupported) {
      return;
    }
    super.initViews();
    // setupThresholdViews runs only on the contentView path and only when ThresholdConfig is
    // enabled.
    if (contentView != null) {
      bubbleView = (ImageView) contentView.findViewById(R.id.bubble_view);
      voiceIcon = (ImageView) contentView.findViewById(R.id.voice_icon);
      durationView = (TextView) contentView.findViewById(R.id.duration_view);
      if (ThresholdConfig.INSTANCE.isEnabled()) {
        setupThresholdViews();
      }
    } else {
      bubbleView = (ImageView) findViewById(R.id.bubble_view);
      voiceIcon = (ImageView) findViewById(R.id.voice_icon);
      durationView = (TextView) findViewById(R.id.duration_view);
    }
  }

  @Override
  public boolean isSelfMessage() {
    // Returning true makes the base bind set the upload start time whenever content is present.
    return true;
  }

  @Override
  public void bind(Message2 currentMessage, Message2 lastMessage, BaseUrlHolder content, int position) {
    if (PatchProxy.proxy(new Object[]{currentMessage, lastMessage, content, new Integer(position)}, this, changeQuickRedirect, false, 15887).isSupported) {
      return;
    }
    // extraCallback is assigned before either branch, so onRecycle's cancel refers to this message
    // in both.
    this.extraCallback = currentMessage;
    messageStatusHelper.update(extraCallback);
    if (content == null) {
      // The null-content path skips the base voice bind, so no accessibility label, tags or upload
      // start time are set here.
      bindMessage(currentMessage, shouldReCreateStream);
      durationView.setText("");
      voiceIcon.setVisibility(View.GONE);
      // A duration of 1 second yields minBubbleWidth under both width formulas.
      updateBubbleWidth(1);
      AlphaAnimation animation = AnimationHelper.createAlphaAnimation(2000, 1f, 0.3f);
      focusListener.startAnimation(animation);
    } else {
      super.bind(currentMessage, lastMessage, content, position);
      voiceIcon.setVisibility(View.VISIBLE);
      // Cancelling on the container clears a fade left from an earlier placeholder binding of this
      // recycled view.
      AnimationHelper.cancelAnimation(focusListener.view);
    }
  }
}
