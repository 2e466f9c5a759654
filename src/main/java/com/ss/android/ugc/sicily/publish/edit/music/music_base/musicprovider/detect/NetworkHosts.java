/*
 * Supplies the host list that NetworkDetector hands to NetDetector.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.detect;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.netdetect.model.DetectConfig;

public final class NetworkHosts {
    public static final NetworkHosts INSTANCE = new NetworkHosts();
    public static ChangeQuickRedirect redirector;

    public static final DetectConfig defaultHosts() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, redirector, true, 57716);
        if (result.isSupported) {
            return (DetectConfig) result.result;
        }
        // Builds a new DetectConfig on every call from three fixed host:port strings; editing them
        // changes which endpoints are passed to NetDetector.detect.
        return new DetectConfig(new String[]{"114.114.114.114:80", "media-api.example:443", "www.baidu.com:443"});
    }
}
