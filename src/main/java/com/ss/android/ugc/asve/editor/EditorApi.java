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

    int addAudioClip(int trackIndex, String path, int start, int end, String extra);

    int[] addEffect(int start, int end, VECherEffectParam param);

    int addFilter(int trackIndex, int clipIndex, VEBaseFilterParam param);

    int addFilterWithRange(int trackIndex, int clipIndex, VEBaseFilterParam param, int start, int end);

    int addImageClip(String path, int start, int end, boolean flag);

    int addSegment(int trackIndex, int clipIndex, int start, int end, int position, boolean flag);

    int addStickerWithCallback(int start, int end, String path, byte[] data, int width, int height, VEListener.ResultCallback callback);

    int addTrack(int trackType, int start, int end);

    int addVideoClip(String path, int start, int end, int trimIn, int trimOut, boolean flag);

    int applyWatermark(int[] indexes, String path, byte[] data, VEListener.ResultCallback callback);

    int[] buildTimeline(int[] videoStarts, int[] videoEnds, String[] videoPaths, int[] audioStarts, int[] audioEnds, String[] audioPaths);

    int checkClips(int[] indexes);

    int getClipCount();

    int getClipDuration(int index);

    int getClipStart(int index);

    int getCurrentPosition();

    MVInfoBean getMvInfo();

    int getDuration2();

    VEEditor.EditorInfo getEditorInfo();

    float getFloatProperty(String key);

    int getFrameAt(int position, int mode);

    int getHeight();

    int getProgress();

    int getPlayStateOrProgress();

    int getState2();

    int getTrackType(int index);

    int getWidth();

    int getFilterCount(int index);

    int getPlayState();

    int getTrackLength(int index);

    int setAudioVolume(String path, float volume);

    void setCommonCallback(VECommonCallback callback);

    void setCropRect(int left, int top, int right, int bottom);

    void setFirstFrameListener2(VEListener.FirstFrameListener listener);

    void removeCommonCallback(VECommonCallback callback);

    void setMute(boolean mute);

    void setScaleMode(int mode);

    void setRepeat(boolean repeat);

    void setSaveCache(boolean saveCache);

    void setTrackIndex(int index);

    void setTrackTime(int index, int time);

    boolean setKeyframe(int index, int time, float value);

    void pause2();

    void pause();

    void setTrackVisibleFlag(int visibleFlag);

    void setEnableDecode(boolean enable);

    int getTrackStatus(int index);

    int removeClips(int[] indexes);

    int removeTracks(int[] indexes);

    /**
     * Takes an EditorAction such as VeEditorInitializer or NleEditorInitializer. Both initialise a
     * VEEditor and return its init result as the int.
     */
    int runAction(EditorAction action);

    int setAudioSpeed(String path, float speed);

    int setAutoPlay(boolean autoPlay);

    int setClipTimeline(int trackIndex, int[] clipIndexes, VEClipTimelineParam[] params);

    int setExportListener(VEEditor.ExportListener listener);

    int setTrackListener(int index, VEEditor.SEEK_MODE listener);

    void setTrackRange(int start, int end);

    int setTrackVisible(int trackIndex, int start, int end, boolean visible);

    int updateFilter(int index, VEBaseFilterParam param);

    int updateFilterRange(int index, int type, VEBaseFilterParam param);

    VESize getVideoSize();
}
