/*
 * Answers player and preload queries about a PlayItem by reading shared singletons:
 * SessionManager, keyed by URI, for play speed; PreloadSessionManager, keyed by source id, for
 * preload speed and the bitrate fallback; VideoPreloader for cache state, cache size, bitrate and
 * preload info; and ISimKitService for network speed. Every method first hands its arguments to
 * PatchProxy under its own id. When the result reports isSupported, that value is returned and the
 * method body is skipped. Negative returns mark missing data, not measured values.
 */
package com.ss.android.ugc.aweme.simkit.impl.preload;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.video.config.IBitrateConfig;
import com.ss.android.ugc.aweme.video.preload.PreloadSessionManager;
import com.ss.android.ugc.aweme.video.preload.VideoPreloader;
import com.ss.android.ugc.playerkit.model.PreloadInfo;
import com.ss.android.ugc.playerkit.session.Session;
import com.ss.android.ugc.playerkit.session.SessionManager;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class BitrateConfigImpl implements IBitrateConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getPlaySpeed(PlayItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 38722);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The session is looked up by URI, while the preload lookups below use the source id, so
        // the two speeds for one item can come from different sessions.
        Session session = SessionManager.getInstance().getSession(item.getUri());
        // Speed is divided by 8 and then by 1000 before the int cast; for example, a speed of
        // 16000 gives 2. When no session exists, the result is -1.
        return session != null ? (int)(session.speed / 8 / 1000) : -1;
    }

    @Override
    public int getPreloadSpeed(PlayItem item, int limit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item, new Integer(limit)}, this, changeQuickRedirect, false, 38725);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        PreloadSessionManager.PreloadSession session = PreloadSessionManager.getInstance().getSession(item.getSourceId());
        // The limit only gates the answer: with no session, or with a limit of zero or below, the
        // result is -1; otherwise the session's speed is returned unchanged.
        return session != null && limit > 0 ? session.speed : -1;
    }

    @Override
    public int getNetworkSpeed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38723);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return ISimKitService.getInstance().getNetworkSpeed();
    }

    @Override
    public int getBitrate(PlayItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 38727);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // There are three outcomes: a cached item gets the preloader's bitrate, an uncached item
        // with no preload session gets -2, and an uncached item whose session exists keeps -1.
        int bitrate = -1;
        if (VideoPreloader.getInstance().isCached(item)) {
            bitrate = VideoPreloader.getInstance().getBitrate(item);
        } else if(PreloadSessionManager.getInstance().getSession(item.getSourceId()) == null) {
            // -2: no preload session for this source
            bitrate = -2;
        }

        return bitrate;
    }

    @Override
    public int getCacheSize(PlayItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 38728);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The cast narrows the preloader's cache size to int.
        return (int) VideoPreloader.getInstance().getCacheSize(item);
    }

    @Override
    public boolean isCached(PlayItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 38724);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // This answer is the same cache check that getBitrate uses to choose its first branch.
        return VideoPreloader.getInstance().isCached(item);
    }

    @Override
    public List<PreloadInfo> getPreloadInfoList(PlayItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 38726);
        if (result.isSupported) {
            return (List) result.result;
        }
        return VideoPreloader.getInstance().getPreloadInfoList(item);
    }
}
