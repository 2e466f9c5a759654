/*
 * Receives the sending, succeeded and retry notifications from MessageSendStatusHelper.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import com.bytedance.im.core.model.Message2;

public interface MessageStatusListener {
  void onStatusRetry(Message2 message);

  void onStatusSending(Message2 message);

  void onStatusSucceeded(Message2 message);
}
