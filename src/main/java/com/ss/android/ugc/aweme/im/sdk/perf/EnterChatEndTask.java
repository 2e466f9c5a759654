/*
 * Holds the arguments of one enter-chat end report so the report can run as a Callable on a
 * background thread. PerfMonitor.submitEnterChatEnd builds it and passes it to
 * Task.callInBackground. call forwards each captured value unchanged to
 * PerfMonitor.runEnterChatEnd on the shared instance and returns Unit.
 */
package com.ss.android.ugc.aweme.im.sdk.perf;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.Callable;

import kotlin.Metadata;
import kotlin.Unit;

import org.json.JSONException;

@Metadata
public final class EnterChatEndTask implements Callable {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final String val$from;
   public final String val$conversationId;
   public final int val$dataSize;
   public final long val$endTs;
   public final int val$position;

   @Override
   public Object call() throws JSONException {
      this.runEndTask();
      return Unit.INSTANCE;
   }

   public final void runEndTask() throws JSONException {
      // If the patch proxy reports the call as handled, the forward to PerfMonitor is skipped.
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23540).isSupported) {
         PerfMonitor.runEnterChatEnd(PerfMonitor.instance, this.val$from, this.val$conversationId, this.val$dataSize, this.val$endTs, this.val$position);
      }
   }

   public EnterChatEndTask(String from, String conversationId, int dataSize, long endTs, int position) {
      this.val$from = from;
      this.val$conversationId = conversationId;
      this.val$dataSize = dataSize;
      this.val$endTs = endTs;
      this.val$position = position;
   }
}
