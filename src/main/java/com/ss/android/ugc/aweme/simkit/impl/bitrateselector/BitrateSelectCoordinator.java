/*
 * Keeps one cached BitrateInfo and reloads it from the download status cache in two cases: when
 * none is held, or when the configured select flag has changed since the last successful load. The
 * callback is told each time new info arrives.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.bitrateselector.api.BitrateCallback;
import com.ss.android.ugc.aweme.bitrateselector.api.BitrateInfo;

public class BitrateSelectCoordinator {
    public static ChangeQuickRedirect patchRedirect;
    public BitrateInfo bitrateInfo;
    public BitrateCallback callback;
    public DownloadStatus cache = new DownloadStatus();
    /**
     * The flag the cached info was loaded under, compared with BitrateConfig.getFlag() to detect a
     * mode switch.
     */
    public int selectType = BitrateConfig.getFlag();

    private boolean isTypeChanged() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38487);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.selectType != BitrateConfig.getFlag();
    }

    public synchronized boolean refresh() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38486);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (this.bitrateInfo == null || isTypeChanged()) {
            BitrateInfo fetchBitrateInfo = this.cache.fetchBitrateInfo();
            this.bitrateInfo = fetchBitrateInfo;
            if (fetchBitrateInfo == null) {
                return false;
            }
            this.callback.onBitrateInfoReady(this.bitrateInfo);
            this.selectType = BitrateConfig.getFlag();
            return true;
        } else {
            return true;
        }
    }

    public BitrateSelectCoordinator(BitrateCallback callback) {
        this.callback = callback;
    }
}
