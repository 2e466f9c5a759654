/*
 * A BaseSession subclass that always reports itself as accelerated and records, in a volatile
 * flag, that close has run; the constructor passes every argument unchanged to BaseSession.
 */
package com.ss.android.ugc.aweme.player.sdk.accelerate;

import android.os.HandlerThread;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerProvider;
import com.ss.android.ugc.playerkit.model.MediaModel2;
import com.ss.android.ugc.playerkit.model.MediaSource;

public class AccelerateSession extends BaseSession {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set only after super.close() returns, so a reader on another thread sees true only once the
     * base close has finished; nothing in this class ever sets initialized.
     */
    public volatile boolean closed;
    public volatile boolean initialized;

    @Override
    public void close() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 35622).isSupported) {
            super.close();
            this.closed = true;
        }
    }

    @Override
    public boolean isAccelerated() {
        return true;
    }

    public AccelerateSession(MediaModel2.PlayerConfigEntry playerConfigEntry, HandlerThread handlerThread, MediaSource mediaSource, BaseSession.ReleaseCallback releaseCallback, PlayerProvider playerProvider, BaseSession.ErrorListener errorListener, boolean enabled) {
        super(playerConfigEntry, handlerThread, mediaSource, releaseCallback, playerProvider, errorListener, enabled);
    }
}
