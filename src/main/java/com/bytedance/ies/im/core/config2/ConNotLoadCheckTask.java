/*
 * Runnable posted by ConNotLoadBugFixer.onLogin; it calls reportNotAllLoaded only when the client
 * config leaves the conversation load check enabled and ConversationManager has not marked
 * everything loaded.
 */
package com.bytedance.ies.im.core.config2;

import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.model.ConversationManager;

import kotlin.Metadata;

@Metadata
public final class ConNotLoadCheckTask implements Runnable {

  public static final ConNotLoadCheckTask INSTANCE = new ConNotLoadCheckTask();

  @Override
  public final void run() {
    if (!ImClient.getInstance().getConfig().disableConversationLoadCheck) {
      if (!ConversationManager.getInstance().allLoaded) {
        ConNotLoadBugFixer.INSTANCE.reportNotAllLoaded();
      }
    }
  }
}
