/*
 * Builds a TTSimPlayer from the inherited builder flags. prefetch selects the renderer setting
 * from the SimPlayer config, silent becomes the SimConfig enabled flag, and repeat goes straight
 * to the player constructor.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.accelerate.AccelerateConfig;
import com.ss.android.ugc.aweme.player.sdk.accelerate.PlayerSetting;
import com.ss.android.ugc.aweme.video.config.PlayerConfigManager;
import com.ss.android.ugc.aweme.video.simplayer.PlayerApi;
import com.ss.android.ugc.aweme.video.simplayer.SimConfig;
import com.ss.android.ugc.aweme.video.simplayer.PlayerBuilder;

public class TTSimPlayerBuilder extends PlayerBuilder {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public PlayerApi build() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41656);
        if (result.isSupported) {
            return (PlayerApi) result.result;
        }
        PlayerSetting playerSetting = PlayerConfigManager.getInstance().getSimPlayerConfig().createRenderer(this.prefetch);
        // The Builder's config field is read directly after setEnabled, with no separate build
        // call.
        SimConfig simConfig = new SimConfig.Builder().setEnabled(this.silent).config;
        // The renderer setting is wrapped in an AccelerateConfig, which becomes the player's
        // controller.
        return new TTSimPlayer(new AccelerateConfig(playerSetting), this.repeat, simConfig);
    }
}
