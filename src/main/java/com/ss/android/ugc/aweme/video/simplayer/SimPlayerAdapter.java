/*
 * Adapts a PlayerController and its owning AbstractSimPlayer to the PlayerApi.PlayerCore
 * interface, so callers can read playback state, stream details and media metadata through one
 * object. Most methods first pass their arguments to PatchProxy together with the static
 * quickRedirect and a per-method id. When the returned result is supported, that result is
 * returned and the rest of the body is skipped. Otherwise the method reads the controller
 * directly, its PlayerInfo snapshot from getState, or the host's source and currentModel. The
 * constructor sets the three references once.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.api.Player;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerController;
import com.ss.android.ugc.aweme.video.simplayer.model.FrameResult;
import com.ss.android.ugc.playerkit.model.MediaModel2;
import com.ss.android.ugc.playerkit.model.MediaSource;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

import java.util.concurrent.Callable;

public class SimPlayerAdapter implements PlayerApi.PlayerCore {
    /**
     * Static hook handed to every PatchProxy call in this class; the proxy uses it to decide
     * whether a call is redirected.
     */
    public static ChangeQuickRedirect quickRedirect;
    public SharedState sessionCallbacks;
    /**
     * Owning player; getPlayItem and getPreloadInfo dereference it without a null check, so it
     * must be non-null before either is called.
     */
    public AbstractSimPlayer sessionHost;

    @Override
    public Callable<FrameResult> createFrameCallable(float f) {
        return null;
    }

    @Override
    public MediaModel2.PlayerConfigEntry getTtSource() {
        return ((MediaModel2.PlayerConfigEntry) null).TT;
    }

    @Override
    public PlayItem getPlayItem() {
        return this.sessionHost.source;
    }

    @Override
    public void resetSurface() {
    }

    @Override
    public Player.PlayerInfo getVideoInfo() {
        // Unlike the surface methods, the getters read player without a null check, so a null
        // controller makes them throw NullPointerException.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41591);
        if (result.isSupported) {
            return (Player.PlayerInfo) result.result;
        }
        return this.player.getState();
    }

    @Override
    public long getDuration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41589);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return this.player.getCurrentPosition();
    }

    @Override
    public long getPosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41590);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return this.player.getDuration();
    }

    @Override
    public void detachSurface() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41604).isSupported) {
            return;
        }
        // Copying the field to a local before the null check makes a missing controller a no-op,
        // not an exception.
        PlayerController playerController = this.player;
        if (playerController != null) {
            // Detaching clears the controller's cache, while attachSurface below calls setup.
            playerController.clearCache();
        }
    }

    @Override
    public void attachSurface() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41607).isSupported) {
            return;
        }
        PlayerController playerController = this.player;
        if (playerController != null) {
            playerController.setup();
        }
    }

    @Override
    public String getSourceUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41613);
        if (result.isSupported) {
            return (String) result.result;
        }
        return this.player.getUrl();
    }

    @Override
    public boolean isPlaying() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41594);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return this.player.isCached();
    }

    @Override
    public int getWidth() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41596);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        Player.PlayerInfo state = this.player.getState();
        // A null state snapshot gives 0 instead of throwing; the other PlayerInfo getters fall
        // back the same way, with "" or -1 as their defaults.
        if (state != null) {
            return state.bitrate;
        }
        return 0;
    }

    @Override
    public int getBufferPercent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41597);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // getParam returns a float and the cast truncates toward zero, so 57.9 becomes 57.
        return (int) this.player.getParam(9);
    }

    @Override
    public int getHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41593);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        Player.PlayerInfo state = this.player.getState();
        if (state != null) {
            return state.state;
        }
        return 0;
    }

    @Override
    public String getCodec() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41600);
        if (result.isSupported) {
            return (String) result.result;
        }
        Player.PlayerInfo state = this.player.getState();
        if (state != null) {
            return state.tag;
        }
        return "";
    }

    @Override
    public int getProfile() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41608);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        Player.PlayerInfo state = this.player.getState();
        if (state != null) {
            return state.videoWidth;
        }
        return -1;
    }

    @Override
    public float getVolume() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41612);
        if (result.isSupported) {
            return (Float) result.result;
        }
        return this.player.getParam(10);
    }

    @Override
    public float getSpeed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41599);
        if (result.isSupported) {
            return (Float) result.result;
        }
        return this.player.getParam(8);
    }

    @Override
    public int getLevel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41605);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        Player.PlayerInfo state = this.player.getState();
        if (state != null) {
            return state.videoHeight;
        }
        return -1;
    }

    @Override
    public int getFrameRate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41611);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        Player.PlayerInfo state = this.player.getState();
        if (state != null) {
            return state.rotation;
        }
        return 0;
    }

    @Override
    public float getFloatProperty(int i) {
        // The int is boxed so it can travel in the Object[] argument array the proxy takes.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect, false, 41603);
        if (result.isSupported) {
            return (Float) result.result;
        }
        // The key goes straight to the controller; getBufferPercent, getVolume and getSpeed are
        // this same call with fixed keys.
        return this.player.getParam(i);
    }

    @Override
    public MediaSource.PreloadInfo getPreloadInfo() {
        MediaSource model = this.sessionHost.currentModel;
        // Null when the host has no current model, so callers must handle a missing preload info.
        return model != null ? model.preloadInfo : null;
    }

    /**
     * Controller behind almost every getter; only attachSurface and detachSurface tolerate it
     * being null.
     */
    public PlayerController player;

    /**
     * Stores the references as given, with no validation or copying.
     */
    public SimPlayerAdapter(PlayerController playerController, AbstractSimPlayer abstractSimPlayer, SharedState sharedState) {
        this.player = playerController;
        this.sessionHost = abstractSimPlayer;
        this.sessionCallbacks = sharedState;
    }
}
