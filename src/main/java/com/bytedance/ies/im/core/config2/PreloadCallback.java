/*
 * Receives the result of one message preload request and passes it to PreloadMessageTask under the
 * task id it was built with. On success it logs the count, marks the conversation preloaded and
 * notifies waiters with true and the list. On failure it logs the error and notifies with false
 * and no messages.
 */
package com.bytedance.ies.im.core.config2;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.ConversationDispatcher;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.im.core.api.ImDependencies;

import java.util.List;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

@Metadata
public final class PreloadCallback implements ResultCallback2<List<Message2>> {

  public final String conversationId;

  public final int taskId;

  public PreloadCallback(String conversationId, int taskId) {
    this.conversationId = conversationId;
    this.taskId = taskId;
  }

  @Override
  public void onSuccess(@Nullable List<Message2> result) {
    ImDependencies.INSTANCE.getLoggerDepend().logInfo("PreloadMessageTask",
        "preload result:" + (result != null ? result.size() : null));
    ConversationDispatcher.getInstance().markPreloaded(conversationId);
    PreloadMessageTask.INSTANCE.notifyWaiting(taskId, true, result);
  }

  @Override
  public void onFailure(@Nullable ImError error) {
    ImDependencies.INSTANCE.getLoggerDepend().logError("PreloadMessageTask",
        "preload error:" + error);
    PreloadMessageTask.INSTANCE.notifyWaiting(taskId, false, (List)null);
  }
}
