/*
 * Holds the process-wide IMusicInternalService that music code reads through the static getter.
 * The field is filled when the class is initialised, from a lookup-or-create factory, and the
 * setter can replace it later. The getter has no proxy check and returns whatever was last stored.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_business.music.service.MusicInternalServiceImpl;

import kotlin.Metadata;

@Metadata
public final class MusicInternalServiceProvider {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Initialised at class load, so the first access to this class triggers the service lookup
     * with the false flag.
     */
    public static IMusicInternalService musicInternalService = MusicInternalServiceImpl.createIMusicInternalServicebyMonsterPlugin(false);

    public static final IMusicInternalService getMusicInternalService() {
        return musicInternalService;
    }

    public static final void setMusicInternalService(IMusicInternalService iMusicInternalService) {
        // When the proxy handles the call, the stored service is left unchanged.
        if (PatchProxy.proxy(new Object[]{iMusicInternalService}, null, changeQuickRedirect, true, 57290).isSupported) {
            return;
        }
        musicInternalService = iMusicInternalService;
    }
}
