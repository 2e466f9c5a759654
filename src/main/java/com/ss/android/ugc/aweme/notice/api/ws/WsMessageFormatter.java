/*
 * Builds one-line summaries of ws messages for logs from the service, method, seqId and logId
 * fields. It accepts either a WsChannelMsg or a WsMessage and uses the same layout for both.
 */
package com.ss.android.ugc.aweme.notice.api.ws;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.websocket.ws.model.WsMessage;

import kotlin.Metadata;

@Metadata
public final class WsMessageFormatter {
   public static ChangeQuickRedirect changeQuickRedirect;

   public static final String formatMsg(WsChannelMsg wsChannelMsg) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{wsChannelMsg}, null, changeQuickRedirect, true, 33559);
      // For example, service 5, method 1, seqId 42 and logId abc give
      // "service:5,method:1,seqId:42,logId:abc"; a null message gives the text null instead of
      // throwing.
      return result.isSupported ? (String) result.result : wsChannelMsg != null ? "service:" + wsChannelMsg.service + ",method:" + wsChannelMsg.method + ",seqId:" + wsChannelMsg.seqId + ",logId:" + wsChannelMsg.logId : "null";
   }

   public static final String formatMsg(WsMessage wsMessage) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{wsMessage}, null, changeQuickRedirect, true, 33560);
      return result.isSupported ? (String) result.result : wsMessage != null ? "service:" + wsMessage.service + ",method:" + wsMessage.method + ",seqId:" + wsMessage.seqId + ",logId:" + wsMessage.logId : "null";
   }
}
