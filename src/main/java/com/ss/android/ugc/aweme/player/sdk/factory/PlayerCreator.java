/*
 * Builds a Player from a MediaModel2, always as an IjkPlayerImpl, and chooses the constructor
 * arguments by the model's type. PatchProxy gets the first chance to supply the result.
 */
package com.ss.android.ugc.aweme.player.sdk.factory;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.adapter.IjkPlayerImpl;
import com.ss.android.ugc.aweme.player.sdk.api.Player;
import com.ss.android.ugc.playerkit.model.MediaModel2;

public class PlayerCreator {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Player createPlayer(MediaModel2 mediaModel2) {
        // When PatchProxy reports the call as supported, its result is cast to Player and
        // returned.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mediaModel2}, null, changeQuickRedirect, true, 35054);
        if (proxy.isSupported) {
            return (Player) proxy.result;
        }
        // A null model throws NullPointerException here. Ijk, IjkHardware, TT and TT_IJK_ENGINE
        // all pass the model's own hardwareDecode flag, so these branches build identical players.
        if (mediaModel2.type == MediaModel2.PlayerConfigEntry.Ijk) {
            return new IjkPlayerImpl(mediaModel2.context, mediaModel2.hardwareDecode, mediaModel2.cacheOptions, mediaModel2.debugEnabled, mediaModel2);
        } else if (mediaModel2.type == MediaModel2.PlayerConfigEntry.IjkHardware) {
            return new IjkPlayerImpl(mediaModel2.context, mediaModel2.hardwareDecode, mediaModel2.cacheOptions, mediaModel2.debugEnabled, mediaModel2);
        } else if (mediaModel2.type == MediaModel2.PlayerConfigEntry.TT || mediaModel2.type == MediaModel2.PlayerConfigEntry.TT_IJK_ENGINE) {
            return new IjkPlayerImpl(mediaModel2.context, mediaModel2.hardwareDecode, mediaModel2.cacheOptions, mediaModel2.debugEnabled, mediaModel2);
        } else if (mediaModel2.type == MediaModel2.PlayerConfigEntry.TT_HARDWARE) {
            // TT_HARDWARE forces hardware decoding on; for example, a model with hardwareDecode
            // false still passes true.
            return new IjkPlayerImpl(mediaModel2.context, true, mediaModel2.cacheOptions, mediaModel2.debugEnabled, mediaModel2);
        } else {
            // Any other type, including null, uses the context-only constructor, so the cache
            // options, the debug flag and the model itself are not passed.
            return new IjkPlayerImpl(mediaModel2.context);
        }
    }
}
