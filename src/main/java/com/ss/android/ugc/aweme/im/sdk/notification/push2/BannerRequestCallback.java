/*
 * Zero-argument function that, when invoked, asks InAppPushManager for the QueryResult of the
 * stored InnerPushMessage. PushMessageHandler hands one to each NoticeTask it builds, so the query
 * runs when that function is called, not when the task is created.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.ss.android.ugc.aweme.im.service.model.InnerPushMessage;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class BannerRequestCallback extends Lambda<QueryResult> implements Function0<QueryResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String pushType;
    public final PushMessageHandler pushMessageHandler;
    public final InnerPushMessage message;

    public BannerRequestCallback(String str, PushMessageHandler pushMessageHandler, InnerPushMessage innerPushMessage) {
        // Arity 0 given to the Lambda base matches the Function0 interface this class implements.
        super(0);
        this.pushType = str;
        this.pushMessageHandler = pushMessageHandler;
        this.message = innerPushMessage;
    }

    @Override
    public final QueryResult invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24790);
        if (!proxy.isSupported) {
            return InAppPushManager.instance.queryResult(this.message);
        }
        return (QueryResult)proxy.result;
    }
}
