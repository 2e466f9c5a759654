/*
 * AVMusicProvider whose findMusic returns a new, empty AVMusic on each call without reading the
 * string. The exception is when PatchProxy reports a supported result, which is returned instead.
 * The class holds no instance state.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publishapi.data.AVMusic;

import kotlin.Metadata;

@Metadata
public final class DraftUpdateServiceDefault implements AVMusicProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.ss.android.ugc.sicily.publish.draft.AVMusicProvider
    public AVMusic findMusic(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 55513);
        return proxy.isSupported ? (AVMusic) proxy.result : new AVMusic();
    }
}
