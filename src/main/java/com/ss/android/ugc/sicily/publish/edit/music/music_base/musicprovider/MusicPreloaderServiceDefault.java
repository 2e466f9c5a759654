/*
 * Supplies a MusicPreloadService that does nothing: each method is either empty or only offers its
 * arguments to the PatchProxy redirector and ignores the outcome, so listeners passed in are
 * neither stored nor called.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.video.preload.DownloadFinishListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class MusicPreloaderServiceDefault implements MusicPreloadService {
    public static ChangeQuickRedirect redirector;

    @Override
    public final void removeDownloadFinishListener(DownloadFinishListener downloadFinishListener) {
        // The isSupported branch has no body, so the call ends here whether or not a patch handled
        // it; the other three listener methods behave the same way.
        if (PatchProxy.proxy(new Object[]{downloadFinishListener}, this, redirector, false, 57545).isSupported) {
        }
    }

    @Override
    public final void removeDownloadProgressListener(Function3<? super String, ? super Long, ? super Long, Unit> function3) {
        if (PatchProxy.proxy(new Object[]{function3}, this, redirector, false, 57544).isSupported) {
        }
    }

    @Override
    public final void setDownloadFinishListener(DownloadFinishListener downloadFinishListener) {
        if (PatchProxy.proxy(new Object[]{downloadFinishListener}, this, redirector, false, 57546).isSupported) {
        }
    }

    @Override
    public final void setDownloadProgressListener(Function3<? super String, ? super Long, ? super Long, Unit> function3) {
        if (PatchProxy.proxy(new Object[]{function3}, this, redirector, false, 57543).isSupported) {
        }
    }

    /**
     * initProxy has no body and does not consult the redirector.
     */
    @Override
    public final void initProxy() {
    }
}
