package com.ss.android.ugc.aweme.im.sdk.chat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * 拼接分享使用的URI
 */
public final class ShareUriBuilder {

    public String path;
    public static ChangeQuickRedirect quickRedirect;

    public Map<String, String> params = new LinkedHashMap();
    /**
     * Fixed scheme placed before "://" in every URI that build returns.
     */
    private final String scheme = "snssdk1128";
    public static final Companion COMPANION = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final ShareUriBuilder setPath(String path) {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[]{path}, this, quickRedirect, false, 11592);
        if (proxy.isSupported) {
            return (ShareUriBuilder) proxy.result;
        }
        this.path = path;
        return this;
    }

    public final ShareUriBuilder addParam(String key, String value) {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[]{key, value}, this, quickRedirect, false, 11591);
        if (proxy.isSupported) {
            return (ShareUriBuilder) proxy.result;
        }
        // An empty key or value is logged and skipped, so it never appears in the output.
        if (key.length() == 0 || value.length() == 0) {
            ImLog.logError("IMShareUriBuilder",
                    "addParam exception key is " + key + ", value is " + value);
        } else {
            params.put(key, value);
        }
        return this;
    }

    public final String build() {
        String str;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11593);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Without a path there is no URI, and an empty string is returned even if parameters were
        // added.
        if (path == null || path.length() == 0) {
            return "";
        }
        str = new StringBuilder().append(scheme).append("://").append(path).toString();
        if (!params.isEmpty()) {
            String sb = str + "?";
            for (Map.Entry<String, String> entry : params.entrySet()) {
                sb =
                        sb + entry.getKey() + "=" + entry.getValue() + "&";
            }
            str = StringsKt.removeSuffix(sb, "&");
        }
        return str;
    }
}
