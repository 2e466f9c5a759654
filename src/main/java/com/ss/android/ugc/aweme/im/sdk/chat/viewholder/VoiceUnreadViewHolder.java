/*
 * Binds received voice messages and shows an unread dot until the message has been played.
 * initViews locates the bubble, icon, duration and dot views, inside contentView when it exists
 * and under the item root otherwise. bind runs the shared voice binding and then toggles the dot
 * from the message's local ext.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseUrlHolder;
import com.ss.android.ugc.aweme.R;

public class VoiceUnreadViewHolder extends BaseVoiceViewHolder {

  public static ChangeQuickRedirect changeQuickRedirect;

  public VoiceUnreadViewHolder(View itemView, int msgType) {
    super(itemView, msgType);
  }

  /**
   * Looked up in initViews; bind dereferences it.
   */
  public View unreadDot;

  @Override
  public void initViews() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15888).isSupported) {
      return;
    }
    super.initViews();
    if (contentView != null) {
      bubbleView = (ImageView) contentView.findViewById(R.id.bubble_view);
      voiceIcon = (ImageView) contentView.findViewById(R.id.voice_icon);
      durationView = (TextView) contentView.findViewById(R.id.duration_view);
      unreadDot = contentView.findViewById(R.id.view_voice_msg_unread);
    } else {
      bubbleView = (ImageView) findViewById(R.id.bubble_view);
      voiceIcon = (ImageView) findViewById(R.id.voice_icon);
      durationView = (TextView) findViewById(R.id.duration_view);
      unreadDot = findViewById(R.id.view_voice_msg_unread);
    }
  }

  @Override
  public void bind(Message2 currentMessage, Message2 lastMessage, BaseUrlHolder content, int position) {
    if (PatchProxy.proxy(new Object[]{currentMessage, lastMessage, content, new Integer(position)}, this, changeQuickRedirect, false, 15889).isSupported) {
      return;
    }
    super.bind(currentMessage, lastMessage, content, position);
    // Only the exact string "1" under isPlayed hides the dot; a missing key, "0" or any other
    // value shows it. Both branches set visibility, so a recycled view does not carry over the
    // previous message's dot.
    if (currentMessage.getLocalExt().get("isPlayed") != null && currentMessage.getLocalExt().get("isPlayed").equals("1")) {
      unreadDot.setVisibility(View.GONE);
    } else {
      unreadDot.setVisibility(View.VISIBLE);
    }
  }
}
