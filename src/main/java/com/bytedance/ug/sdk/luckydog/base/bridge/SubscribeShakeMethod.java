/*
 * Lets a page subscribe to shake events. handle registers this handler with ShakeManager under the
 * given business id and shake type. refresh then forwards each notification to the web view as the
 * luckycatOnShake event with an empty JSON body. The handler instance itself is the listener, so
 * any subscription made through it ends in this same refresh.
 */
package com.bytedance.ug.sdk.luckydog.base.bridge;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeParamUtils;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ug.sdk.luckydog.api.callback.Refresher;
import com.bytedance.ug.sdk.luckydog.base.webview.WebViewEventUtil;
import com.bytedance.ug.sdk.luckydog.base.legacybridge.ShakeBridgeManager;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.shake.ShakeManager;

import org.json.JSONObject;

import kotlin.Metadata;

@Metadata
public final class SubscribeShakeMethod extends XBridgeBaseHandler implements Refresher {
    public final String name = "luckycatSubscribeShake";

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void refresh() {
        LuckyDogLogger.debug("LuckyDogXBridge", "hearShake() on call");
        // The event carries no data; the page learns only that a shake happened.
        WebViewEventUtil.sendEventToWebView2("luckycatOnShake", new JSONObject());
    }

    @Override
    public void handle(BridgeParams params, XBridgeCallbackWrapper callback, BridgeContext type) {
        LuckyDogLogger.debug("LuckyDogXBridge", "luckycatSubscribeShake on call");
        // The type parameter is read as an int and passed unchanged to addShakeListener2.
        int shakeType = params.getInt("type");
        String businessId = BridgeParamUtils.optString(params, "business_id", (String) null, 2, (Object) null);
        ShakeBridgeManager.reportShakeEvent(businessId, "luckycatSubscribeShake", "lynx");
        // The answer follows the boolean from the registration: code 1 with success if the
        // listener was accepted, code 0 with fail otherwise.
        if (ShakeManager.getInstance().addShakeListener2(businessId, shakeType, this)) {
            XBridgeCallbackWrapper.respond$default(callback, 1, null, "success", 2, null);
        } else {
            XBridgeCallbackWrapper.respond$default(callback, 0, null, "fail", 2, null);
        }
    }
}
