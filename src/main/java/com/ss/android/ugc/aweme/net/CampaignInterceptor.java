/*
 * Wraps each outgoing call. Before sending, it adds an activity_now_client header carrying
 * ServerTimeFacade's current time. After the response arrives, it reads the activity_now response
 * header and hands that value, together with the elapsed-realtime moment the request started, to
 * ServerTimeFacade.setServerTime. The request is sent before syncServerTime runs, and
 * syncServerTime never throws to the caller.
 */
package com.ss.android.ugc.aweme.net;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.time.ServerTimeFacade;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.t;
import com.facebook.net.RetryInterceptManager;
import com.ss.android.ugc.sicily.common.model.ApiException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.text.StringsKt;

@Metadata
public final class CampaignInterceptor implements com.bytedance.retrofit2.intercept.Interceptor {
   public static ChangeQuickRedirect patchRedirect;
   public static final CampaignInterceptor.Companion companion = new CampaignInterceptor.Companion();


   /**
    * Returns -1 for null, empty or non-numeric input such as "abc" or "12.5"; "1700000" parses to
    * 1700000.
    */
   private final long parseServerTime(String input) {
	   PatchProxyResult result = PatchProxy.proxy(new Object[] {input}, this, patchRedirect, false, 32850);
	   if(result.isSupported) {
		   return ((long)result.result);
	   }
	   if (TextUtils.isEmpty(input)) {
		   return -1;
	   }
	   try {
		   return Long.parseLong(input);
	   } catch (Exception ignored) {
		   return -1;
	   }
   }

   @Override
   public t<?> intercept(com.bytedance.retrofit2.intercept.Interceptor.a_3 chain) throws RetryInterceptManager.RetryWrapException, ApiException, IOException, InterruptedException {
	  PatchProxyResult result = PatchProxy.proxy(new Object[] {chain}, this, patchRedirect, false, 32851);
	  if(result.isSupported) {
		  return ((t<?>)result.result);
	  }

      Request request = chain.a();
      // Taken before the request goes out, so the stored server time is paired with the moment the
      // round trip began.
      long time = SystemClock.elapsedRealtime();
      // The rebuilt request, which carries the client time header, is the one passed down the
      // chain.
      t response = chain.a(this.addActivityNowHeader(request));
      this.syncServerTime(response, time, request.getPath());
      return response;
   }


   private final Request addActivityNowHeader(Request request) {
       PatchProxyResult result = PatchProxy.proxy(new Object[] {request}, this, patchRedirect, false, 32848);
       if(result.isSupported) {
		   return ((Request)result.result);
	   }
	   // Headers are gathered into a new list, so adding the entry leaves the original request's
	   // list alone; a null header list simply starts empty.
	   List<Header> headers = new ArrayList<>();
	   if(request.getHeaders() != null) {
		   headers.addAll(request.getHeaders());
      }
      String currentTime = String.valueOf(ServerTimeFacade.INSTANCE.getCurrentTime());
      headers.add(new Header("activity_now_client", currentTime));
      Request build = request.newBuilder().a(request.getUrl()).a(headers).a();
      return build;
   }

   private final void syncServerTime(t<?> response, long startTime, String path) {
	   PatchProxyResult result = PatchProxy.proxy(new Object[] {response, Long.valueOf(startTime), path}, this, patchRedirect, false, 32849);
	   if(result.isSupported) {
		   return;
	   }
      // Any failure while reading headers or setting server time is swallowed, so the response is
      // returned in every case.
      try {
		  List<Header> headerList = response.b();
		  if(headerList != null) {
			  Iterator<Header> iterator = headerList.iterator();
			  // The header name is matched without regard to case; if several activity_now headers
			  // appear, the last one parsed wins.
			  long serverTime = 0;

			  while (iterator.hasNext()) {
				  Header header = iterator.next();
				  if (header != null && header.a != null && header.b != null
						  && StringsKt.equals("activity_now", header.a, true)) {
					  serverTime = parseServerTime(header.b);
					  String message = "serverTime: " + serverTime + ", requestTime: " + startTime + ", path: " + path;
				  }
			  }

			  // Zero means no usable header was found and a failed parse gives -1, so either case
			  // leaves server time untouched.
			  if (serverTime <= 0) {
				  return;
			  }

			  ServerTimeFacade.INSTANCE.setServerTime(serverTime, startTime);
		  }
      } catch (Throwable ignored) {
      }

   }

   @Metadata
   public static final class Companion {
      public Companion() {
      }
   }
}
