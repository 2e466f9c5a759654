/*
 * Decides whether the player should use HEVC. It combines the sim player config from
 * PlayerConfigManager, a device capability check that is computed once and stored, and the static
 * hevcErrorCount. isHevcPreferred is the entry point: when the experiment flag is on, it keeps the
 * first shouldUseHevc answer in hevcCached; otherwise it recomputes the answer on each call.
 * shouldUseHevc consults isHevcSupported, and the last two methods forward to the sim player
 * config.
 */
package com.ss.android.ugc.aweme.video;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.util.HevcSupportChecker;
import com.ss.android.ugc.aweme.video.config.PlayerConfigManager;
import com.ss.android.ugc.playerkit.exp.ExperimentHelper;
import com.ss.android.ugc.playerkit.model.MediaModel2;
import com.ss.android.ugc.playerkit.simapicommon.AppContextHolder;
import com.ss.android.ugc.playerkit.simapicommon.model.MediaSource;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

public class HevcPolicy {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Boolean hevcSupported;
    /**
     * Read by shouldUseHevc against a limit of 3 when the error check is enabled; nothing in this
     * class changes it.
     */
    public static int hevcErrorCount;
    public static Boolean hevcCached;

    public static boolean isHevcPreferred() {
        // PatchProxy.proxy receives the arguments and a per-method id; when the result has
        // isSupported set, the hook's value is returned in place of the method body, a pattern
        // repeated in each method here.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 40812);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (!ExperimentHelper.INSTANCE.isHevcResultCacheEnabled()) {
            return shouldUseHevc();
        } else {
            // The decision is computed once and reused while caching is enabled.
            if (hevcCached != null) {
                return hevcCached.booleanValue();
            }
            Boolean valueOf = Boolean.valueOf(shouldUseHevc());
            hevcCached = valueOf;
            return valueOf.booleanValue();
        }
    }

    public static boolean shouldUseHevc() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 40811);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Threshold example: with mode 1, the switch on, the error check enabled and a supported
        // device, hevcErrorCount 3 gives true and 4 gives false. Because of short-circuiting,
        // isHevcSupported runs only when the mode and switch both pass.
        boolean hevcModeMatched = PlayerConfigManager.getInstance().getSimPlayerConfig().getHevcMode() == 1;
        boolean hevcSwitchOn = PlayerConfigManager.getInstance().getSimPlayerConfig().isHevcSwitchOn();
        boolean errorCountCheckEnabled = PlayerConfigManager.getInstance().getSimPlayerConfig().isErrorCountCheckEnabled();
        // Forced by config, or enabled by config when the device supports it and too many errors have not occurred.
        return PlayerConfigManager.getInstance().getSimPlayerConfig().isForceHevc()
                || (hevcModeMatched && hevcSwitchOn
                        && (isHevcSupported() && !(errorCountCheckEnabled && hevcErrorCount > 3)));
    }

    public static boolean isHevcSupported() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 40809);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // hevcSupported stays null until the first call, so the device check and the failure
        // report run then; later calls return the stored answer.
        if (hevcSupported == null) {
            hevcSupported = Boolean.valueOf(HevcSupportChecker.isHevcSupported());
            if (!hevcSupported.booleanValue()) {
                AppContextHolder.getExceptionMonitor().report(new Exception(), "hevc not supported.");
            }
        }
        return hevcSupported.booleanValue();
    }

    public static boolean isPlayerHevcAllowed(PlayItem playItem) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{playItem}, null, changeQuickRedirect, true, 40813);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Unlike the other checks, this answer depends on the play item and is neither cached nor
        // combined with shouldUseHevc.
        return PlayerConfigManager.getInstance().getSimPlayerConfig().isPlayerHevcAllowed(playItem);
    }

    public static PlayItem createPlayer(MediaSource mediaSource, MediaModel2.PlayerConfigEntry playerConfigEntry) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mediaSource, playerConfigEntry}, null, changeQuickRedirect, true, 40810);
        if (proxy.isSupported) {
            return (PlayItem) proxy.result;
        }
        return PlayerConfigManager.getInstance().getSimPlayerConfig().createPlayer(mediaSource, playerConfigEntry);
    }
}
