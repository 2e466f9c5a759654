/*
 * Builds a Player for a config entry by passing the entry and both flags to the SimPlayer config
 * from PlayerConfigManager. That config creates a media source, and PlayerCreator turns the source
 * into a player. If PatchProxy reports support, its result is returned instead.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.api.Player;
import com.ss.android.ugc.aweme.player.sdk.factory.PlayerCreator;
import com.ss.android.ugc.aweme.video.config.PlayerConfigManager;
import com.ss.android.ugc.playerkit.model.MediaModel2;

public class PlayerBuilder {
    public static ChangeQuickRedirect quickRedirect;

    public static Player buildPlayer(MediaModel2.PlayerConfigEntry playerConfigEntry, boolean z, boolean z2) {
        // Each boolean is boxed as a byte, 1 or 0, for the proxy argument array; the receiver is
        // null because the method is static.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{playerConfigEntry, Byte.valueOf((byte) (z ? 1 : 0)), Byte.valueOf((byte) (z2 ? 1 : 0))}, null, quickRedirect, true, 41645);
        if (result.isSupported) {
            return (Player) result.result;
        }
        return PlayerCreator.createPlayer(PlayerConfigManager.getInstance().getSimPlayerConfig().createMediaSource(playerConfigEntry, z, z2));
    }
}
