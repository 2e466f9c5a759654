/*
 * Checks whether a chat message carries a saiyan_component_id, looking first in the message ext
 * map and then in the message content parsed as JSON, and exposes a content filter that hands its
 * input string back. INSTANCE is the single shared object and neither method keeps state between
 * calls.
 */
package com.ss.android.ugc.aweme.im.sdk.commercialize;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;

import java.util.Map;

import org.json.JSONObject;

public final class CompanyMessageFilter {
    public static final CompanyMessageFilter INSTANCE = new CompanyMessageFilter();
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Returns true only when both sources lack a non-empty id: a null ext, a missing key, an empty
     * string, unparsable content or JSON without the key all count as absent. Example: ext {} with
     * content {"saiyan_component_id":"7"} gives false.
     */
    public final boolean hasNoComponentId(Message2 message2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message2}, this, patchRedirect, false, 16364);
        boolean z = false;
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        JSONObject parseContentJson = CompanyMessageTracker.INSTANCE.parseContentJson(message2.getContent());
        Map<String, String> ext = message2.getExt();
        String str = null;
        String str2 = ext != null ? ext.get("saiyan_component_id") : null;
        if (TextUtils.isEmpty(str2)) {
            if (parseContentJson != null) {
                str = parseContentJson.optString("saiyan_component_id");
            }
            if (TextUtils.isEmpty(str)) {
                z = true;
            }
        }
        return z;
    }

    public final String filterContent(String str, ChatParams chatParams, Message2 message2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, chatParams, message2}, this, patchRedirect, false, 16362);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (message2 != null && str != null && str.length() != 0) {
            hasNoComponentId(message2);
        }
        // The string is returned exactly as passed, null and empty included.
        return str;
    }
}
