/*
 * Supplies the default IMusicDependService for music waveforms, audio file info, recommendation
 * scores and video frame extraction. A static factory first asks ServiceLookup for a registered
 * implementation and otherwise lazily creates one shared instance stored on ServiceLookup. Every
 * instance method passes its arguments to PatchProxy.proxy along with its own numeric id. When the
 * proxy reports the call as supported, its result is returned; otherwise the method returns a
 * fixed default such as a new MusicWaveBean, an empty float array or -1.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.bridge.FrameCallback;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.bridge.IMusicDependService;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicWaveBean;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class MusicDependServiceImpl implements IMusicDependService {

    /**
     * Shared redirect handle passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A service found by ServiceLookup takes precedence, and the boolean is passed unchanged to
     * that lookup.
     */
    public static IMusicDependService createIMusicDependServicebyMonsterPlugin(boolean z) {
        Object service = ServiceLookup.findService(IMusicDependService.class, z);
        if (service != null) {
            return (IMusicDependService) service;
        }
        // Lazily create the shared default instance
        if (ServiceLookup.musicDependService == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating and storing a separate instance.
            synchronized (IMusicDependService.class) {
                if (ServiceLookup.musicDependService == null) {
                    ServiceLookup.musicDependService = new MusicDependServiceImpl();
                }
            }
        }
        return (MusicDependServiceImpl) ServiceLookup.musicDependService;
    }

    @Override
    public MusicWaveBean getMusicWaveData(String str, int i, int i2) {
        // The int arguments are boxed so they fit the Object array handed to the proxy.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 57295);
        return (MusicWaveBean) (result.isSupported ? result.result : new MusicWaveBean());
    }

    @Override
    public MusicWaveBean getResampleMusicWaveData(float[] fArr, int i, int i2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fArr, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 57293);
        return (MusicWaveBean) (result.isSupported ? result.result : new MusicWaveBean());
    }

    @Override
    public int getAudioFileInfo(String str, int[] iArr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, iArr}, this, changeQuickRedirect, false, 57294);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // -1 is returned whenever the proxy does not handle the call.
        return -1;
    }

    @Override
    public float[] getBachRecommendInfo(List<String> list, String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list, str}, this, changeQuickRedirect, false, 57292);
        return (float[]) (result.isSupported ? result.result : new float[0]);
    }

    @Override
    public int getVideoFrames(String str, int[] iArr, int i, int i2, boolean z, FrameCallback frameCallback) {
        // The boolean is packed as a Byte, 1 for true and 0 for false, before it goes into the
        // argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, iArr, new Integer(i), new Integer(i2), new Byte(z ? (byte) 1 : (byte) 0), frameCallback}, this, changeQuickRedirect, false, 57291);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return -1;
    }
}
