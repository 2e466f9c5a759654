/*
 * Supplies the factory function that builds the MusicListApi on demand. As a Kotlin Function0 it
 * is handed to the lazy holder in MusicApiHolder, which calls invoke to create the API. invoke
 * first asks the music service locator for its config, then has the network service create the
 * interface. MusicApiHolder keeps the result, so later callers reuse it.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.network;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MusicApiFactory extends Lambda<MusicApiHolder.MusicListApi> implements Function0<MusicApiHolder.MusicListApi> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final MusicApiFactory INSTANCE = new MusicApiFactory();

    public MusicApiFactory() {
        // An arity of 0 matches Function0, since invoke takes no arguments.
        super(0);
    }

    @Override
    public final MusicApiHolder.MusicListApi invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57316);
        if (result.isSupported) {
            return (MusicApiHolder.MusicListApi) result.result;
        }
        MusicServiceLocator.getService().provideMusicConfig();
        // Uses the one-argument createApi, so the API is built with the network's default options.
        return MusicAPIServiceImpl.createINetworkServicebyMonsterPlugin(false).createApi(MusicApiHolder.MusicListApi.class);
    }
}
