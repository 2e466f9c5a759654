/*
 * Immutable message content carrying a conversation id, an int resource id for guide content and a
 * uuid, each set once in the constructor and read through getters.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like;

import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;

public final class GuideContent extends BaseContent {
  public final String conversationId;
  public final int guideContentRes;
  public final String uuid;

  public final String getConversationId() {
    return conversationId;
  }

  public final int getGuideContentRes() {
    return guideContentRes;
  }

  public final String getUuid() {
    return uuid;
  }

  public GuideContent(String conversationId, int guideContentRes, String uuid) {
    this.conversationId = conversationId;
    this.guideContentRes = guideContentRes;
    this.uuid = uuid;
  }
}
