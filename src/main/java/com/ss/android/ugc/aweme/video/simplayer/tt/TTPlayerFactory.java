/*
 * A VideoSource whose createPlayer delegates to PlayerBuilder.buildPlayer, passing false as the
 * first flag and the inherited enabled field as the second.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.api.Player;
import com.ss.android.ugc.aweme.video.VideoSource;
import com.ss.android.ugc.playerkit.model.MediaModel2;

public class TTPlayerFactory extends VideoSource {
    public static ChangeQuickRedirect quickRedirect;

    public TTPlayerFactory(boolean z) {
        // The flag goes to the VideoSource constructor unchanged.
        super(z);
    }

    @Override
    public Player createPlayer(MediaModel2.PlayerConfigEntry playerConfigEntry) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{playerConfigEntry}, this, quickRedirect, false, 41644);
        if (result.isSupported) {
            return (Player) result.result;
        }
        return PlayerBuilder.buildPlayer(playerConfigEntry, false, this.enabled);
    }
}
