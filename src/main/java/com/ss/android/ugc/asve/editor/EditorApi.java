/*
 * Declares the operations an editor offers its callers: preparing, playing, pausing and seeking;
 * adding, updating and deleting audio tracks, filters, effects, time effects and stickers; display
 * and playback settings; and teardown. Most operations return an int, and the interface leaves the
 * meaning of that value to the implementation. applyAction is how an EditorAction such as
 * VeEditorInitializer or NleEditorInitializer reaches the underlying VEEditor. EditorStateListener
 * reports state changes as a plain int.
 */
package com.ss.android.ugc.asve.editor;

import com.ss.android.ttve.model.MVInfoBean;
import com.ss.android.vesdk.VECherEffectParam;
import com.ss.android.vesdk.VECommonCallback;
import com.ss.android.vesdk.VEEditor;
import com.ss.android.vesdk.VEListener;
import com.ss.android.vesdk.VESize;
import com.ss.android.vesdk.clipparam.VEClipTimelineParam;
import com.ss.android.vesdk.filterparam.VEBaseFilterParam;

import kotlin.Metadata;

@Metadata
public interface EditorApi {

    @Metadata
    public interface EditorStateListener {
        void onStateChanged(int state);
    }

    /**
     * Returns a single int, whereas the batch form addFilterEffectsWithTag returns an int array.
     */
    int enableFilterEffectWithTag(int trackIndex, String path, int start, int end, String extra);

    int[] addCherEffect(int start, int end, VECherEffectParam param);

    int addTrackFilter(int trackIndex, int clipIndex, VEBaseFilterParam param);

    /**
     * Takes the same arguments as the three-argument form plus a start and end pair.
     */
    int addTrackFilter(int trackIndex, int clipIndex, VEBaseFilterParam param, int start, int end);

    int addAudioTrack(String path, int start, int end, boolean flag);

    int updateAudioTrack(int trackIndex, int clipIndex, int start, int end, int position, boolean flag);

    int addAudioCommonFilter(int start, int end, String path, byte[] data, int width, int height, VEListener.ResultCallback callback);

    int updateTrackFilterTime(int trackType, int start, int end);

    /**
     * Extends the four-argument addAudioTrack with trimIn and trimOut values.
     */
    int addAudioTrack(String path, int start, int end, int trimIn, int trimOut, boolean flag);

    int enableAudioCommonFilter(int[] indexes, String path, byte[] data, VEListener.ResultCallback callback);

    /**
     * Video and audio each take their own start, end and path arrays, and the result is an int
     * array.
     */
    int[] addFilterEffectsWithTag(int[] videoStarts, int[] videoEnds, String[] videoPaths, int[] audioStarts, int[] audioEnds, String[] audioPaths);

    int deleteAudioFilters(int[] indexes);

    int getDuration();

    int setPreviewFps(int index);

    int mapTimeEffectPositionToOriginalPosition(int index);

    int initBingoAlgorithm();

    MVInfoBean getMvInfo();

    int prepare();

    VEEditor.State getState();

    float getColorFilterIntensity(String key);

    int disableAudioEffect(int position, int mode);

    int getHeight();

    int cancelGetVideoFrames();

    int play();

    int getOriginalDuration();

    int deleteAudioTrack(int index);

    int getRotation();

    int mapOriginalPositionToTimeEffectPosition(int index);

    int pause();

    int removeInfoSticker(int index);

    int setColorFilter(String path, float volume);

    void addInfoCallback(VECommonCallback callback);

    void setDisplayPos(int left, int top, int right, int bottom);

    void addFirstFrameListener(VEListener.FirstFrameListener listener);

    void removeInfoCallback(VECommonCallback callback);

    void enableHighSpeedForSingle(boolean mute);

    void setBackgroundColor(int mode);

    void setLoopPlay(boolean repeat);

    void setAutoPrepare(boolean saveCache);

    void setEditorMode(int index);

    void setMaxWidthHeight(int index, int time);

    boolean setVolume(int index, int time, float value);

    /**
     * destroy and releaseEngine are separate teardown calls, and the interface sets no order
     * between them.
     */
    void destroy();

    void releaseEngine();

    void setPageMode(int visibleFlag);

    void enableSimpleProcessor(boolean enable);

    int deleteTimeEffect(int index);

    int deleteFilterEffects(int[] indexes);

    int deleteFilters(int[] indexes);

    /**
     * Takes an EditorAction, whose apply works on a VEEditor and a boolean and returns an int.
     */
    int applyAction(EditorAction action);

    int setColorFilterNew(String path, float speed);

    int setDestroyVersion(boolean autoPlay);

    int updateClipsTimelineParam(int trackIndex, int[] clipIndexes, VEClipTimelineParam[] params);

    int setScaleMode(VEEditor.SCALE_MODE listener);

    int seek(int index, VEEditor.SEEK_MODE listener);

    void setWidthHeight(int start, int end);

    int updateAudioTrack(int trackIndex, int start, int end, boolean visible);

    int updateTrackFilterParam(int index, VEBaseFilterParam param);

    int addTimeEffect(int index, int type, VEBaseFilterParam param);

    VESize getInitSize();
}
