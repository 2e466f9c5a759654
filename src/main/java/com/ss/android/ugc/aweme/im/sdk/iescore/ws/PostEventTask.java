package com.ss.android.ugc.aweme.im.sdk.iescore.ws;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.utils.EventBusUtils;
import com.ss.android.websocket.ws.input.SendMsg;
import com.ss.android.websocket.ws.input.SendMsgEvent;

import java.util.concurrent.Callable;

import kotlin.Metadata;
import kotlin.Unit;

/**
 * Callable that posts a SendMsgEvent carrying the request given at construction. The event has no
 * field for the session id, so that id is only kept here.
 */
@Metadata
public final class PostEventTask<V> implements Callable {
   public static ChangeQuickRedirect quickRedirect;
   public final String val$sessionId;
   public final SendMsg val$request;

   @Override
   public Object call() {
      this.post();
      // Unit is returned only to satisfy Callable.
      return Unit.INSTANCE;
   }

   public final void post() {
      if(!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21107).isSupported) {
         SendMsg request = this.val$request;
         EventBusUtils.postEvent(new SendMsgEvent(request));
      }

   }

   public PostEventTask(String sessionId, SendMsg request) {
      this.val$sessionId = sessionId;
      this.val$request = request;
   }
}
