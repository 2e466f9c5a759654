/*
 * Service entry point that creates sim players through TTSimPlayerBuilder. It reports readiness
 * from SdkPlayer's network-speed, gear-strategy and strategy state. It also forwards SDK log lines
 * to a caller callback and passes an executor on to SdkPlayer.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayerService;
import com.ss.android.ugc.aweme.video.simplayer.PlayerApi;
import com.ss.engine.SdkPlayer;
import com.ss.engine.log.LogListener;
import com.ss.engine.log.LogManager;

import java.util.concurrent.ExecutorService;

public class TTSimPlayerServiceImpl implements ISimPlayerService {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public PlayerApi createPlayer() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41664);
        if (result.isSupported) {
            return (PlayerApi) result.result;
        }
        // The no-argument form uses a builder with none of its flags set here.
        return createDefaultPlayer();
    }

    public PlayerApi createDefaultPlayer() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41671);
        if (result.isSupported) {
            return (PlayerApi) result.result;
        }
        return new TTSimPlayerBuilder().build();
    }

    @Override
    public boolean isEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41669);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (!SdkPlayer.isNetSpeedReady() || SdkPlayer.getGearStrategy() == null || !SdkPlayer.isStrategyReady()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void setLogCallback(final ISimPlayerService.LogCallback logCallback) {
        if (PatchProxy.proxy(new Object[]{logCallback}, this, quickRedirect, false, 41668).isSupported) {
            return;
        }
        // A null callback is ignored, so whatever listener LogManager already holds stays in place
        // rather than being cleared.
        if (logCallback != null) {
            LogManager.setListener(new LogListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onLog(String str) {
                    if (PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 41663).isSupported) {
                        return;
                    }
                    // Each SDK log line reaches the captured callback unchanged.
                    logCallback.onLog(str);
                }
            });
        }
    }

    @Override
    public void setExecutor(ExecutorService executorService) {
        if (PatchProxy.proxy(new Object[]{executorService}, this, quickRedirect, false, 41665).isSupported) {
            return;
        }
        // The executor goes to SdkPlayer as given.
        SdkPlayer.setExecutor(executorService);
    }

    @Override
    public PlayerApi createPlayer(boolean z, boolean z2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{(byte) (z ? 1 : 0), (byte) (z2 ? 1 : 0)}, this, quickRedirect, false, 41672);
        if (result.isSupported) {
            return (PlayerApi) result.result;
        }
        // z sets prefetch and z2 sets silent on a fresh builder; repeat is not set here.
        return new TTSimPlayerBuilder().setPrefetch(z).setSilent(z2).build();
    }
}
