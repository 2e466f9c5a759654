/*
 * Fallback IMusicDependService that does no media work. Each method hands its arguments to
 * PatchProxy and, when no patch handles the call, returns an empty or failure value. Wave queries
 * give a fresh MusicWaveBean, integer queries give -1, and the recommendation query gives an empty
 * float array. As a result, the fallback paths never return null.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.bridge;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicWaveBean;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class MusicDependServiceDefault implements IMusicDependService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public MusicWaveBean getMusicWaveData(String musicPath, int pointCount, int duration) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{musicPath, pointCount, duration}, this, changeQuickRedirect, false, 56738);
        if (proxyResult.isSupported) {
            return (MusicWaveBean) proxyResult.result;
        } else {
            // A new bean is created on every call rather than shared.
            return new MusicWaveBean();
        }
    }

    @Override
    public MusicWaveBean getResampleMusicWaveData(float[] volumes, int pointCount, int duration) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{volumes, pointCount, duration}, this, changeQuickRedirect, false, 56736);
        if (proxyResult.isSupported) {
            return (MusicWaveBean) proxyResult.result;
        } else {
            return new MusicWaveBean();
        }
    }

    @Override
    public int getAudioFileInfo(String path, int[] info) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path, info}, this, changeQuickRedirect, false, 56737);
        // When unpatched, -1 is returned and no element of info is written.
        return proxyResult.isSupported ? (Integer) proxyResult.result : -1;
    }

    @Override
    public float[] getBachRecommendInfo(List<String> items, String extra) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{items, extra}, this, changeQuickRedirect, false, 56735);
        // When unpatched, the result is an array of length 0, never null.
        return proxyResult.isSupported ? (float[]) proxyResult.result : new float[0];
    }

    @Override
    public int getVideoFrames(String videoPath, int[] frameTimes, int width, int height, boolean precise, FrameCallback callback) {
        // The boolean precise is passed to the proxy as a Byte, 1 for true and 0 for false. When
        // unpatched, the callback is never called and -1 is returned.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{videoPath, frameTimes, width, height, Byte.valueOf(precise ? (byte) 1 : (byte) 0), callback}, this, changeQuickRedirect, false, 56734);
        return proxyResult.isSupported ? (Integer) proxyResult.result : -1;
    }
}
