package com.ss.android.ugc.sicily.publish.edit.preview;

import com.ss.android.vesdk.VETimelineParams;

/**
 * What the edit preview is set up from: the clips with their audio, trims, speeds and rotations
 * (slot i of each array is clip i), the background music and its in and out points, the canvas and
 * preview sizes, and the work folder. Times are in milliseconds.
 */
public class VEPreviewParams {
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
}
