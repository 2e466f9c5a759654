package com.ss.android.ugc.sicily.publish.edit.preview;

import com.bytedance.creativex.editor.preview.EditPreviewParams;
import com.bytedance.creativex.editor.preview.IAudioEffectParam;
import com.ss.android.ugc.aweme.effect.MultiSegmentPropExtra;
import com.ss.android.vesdk.VECherEffectParam;
import com.ss.android.vesdk.VETimelineParams;

import java.util.List;

/**
 * What the edit preview is set up from: the clips with their audio, trims, speeds and rotations
 * (slot i of each array is clip i), the background music and its in and out points, the canvas and
 * preview sizes, and the work folder. Times are in milliseconds.
 */
public class VEPreviewParams implements EditPreviewParams {
    public String[] mVideoPaths;
    public String[] mAudioPaths;
    public float[] mSpeedArray;
    public int[] mRotateArray;
    public int[] mVTrimIn;
    public int[] mVTrimOut;
    public int mSceneIn;
    public int mSceneOut;
    public int mPreviewWidth;
    public int mPreviewHeight;
    public int mCanvasWidth;
    public int mCanvasHeight;
    public int mPageType;
    public int mFps;
    public String mWorkspace;
    public String mMusicPath;
    public int mMusicInPoint;
    public int mMusicOutPoint;
    public boolean mIsVideoRecordToEditFrameOptimized;
    public boolean mIsFastImport;
    /**
     * The native editor this preview reuses, 0 when it makes its own; mEditorModel is that
     * editor's model.
     */
    public long mEditorHandler;
    public Object mEditorModel;
    public VETimelineParams mTimelineParams;
    public MultiSegmentPropExtra mMultiSegmentPropInfo;
    public IAudioEffectParam mVeAudioEffectParam;
    public List<IAudioEffectParam> mVeAudioEffectParamList;
    /**
     * The cher effect laid over the start of the preview (null for none), whether the clips come
     * from a cut-same template, and the volume of the video track (1 as recorded).
     */
    public VECherEffectParam mCherEffectParam;
    public boolean mIsCutSameType;
    public float mVolume = 1f;

    @Override
    public String[] getVideoPaths() {
        return mVideoPaths;
    }

    @Override
    public String[] getAudioPaths() {
        return mAudioPaths;
    }

    @Override
    public int[] getVTrimIn() {
        return mVTrimIn;
    }

    @Override
    public int[] getVTrimOut() {
        return mVTrimOut;
    }

    @Override
    public int[] getRotateArray() {
        return mRotateArray;
    }

    @Override
    public float[] getSpeedArray() {
        return mSpeedArray;
    }

    @Override
    public String getWorkspace() {
        return mWorkspace;
    }

    @Override
    public long getEditorHandler() {
        return mEditorHandler;
    }

    @Override
    public MultiSegmentPropExtra getMultiSegmentPropInfo() {
        return mMultiSegmentPropInfo;
    }

    @Override
    public IAudioEffectParam getVeAudioEffectParam() {
        return mVeAudioEffectParam;
    }

    @Override
    public List<IAudioEffectParam> getVeAudioEffectParamList() {
        return mVeAudioEffectParamList;
    }
}
