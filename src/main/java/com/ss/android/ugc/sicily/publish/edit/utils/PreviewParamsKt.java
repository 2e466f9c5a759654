/*
 * Translates a creation model into preview parameters for the video editor. Each video segment
 * gets one slot for its paths, speed, rotation and trim points. The rest covers the scene range,
 * preview size, workspace, music range, canvas size, and an optional page type and frame rate. The
 * segment arrays share one index, so slot i of every array describes the same segment.
 */
package com.ss.android.ugc.sicily.publish.edit.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoCutInfo;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.edit.preview.VEPreviewParams;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PreviewParamsKt {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final VEPreviewParams buildPreviewParams(CreationModel creationModel, int pageType, int fps) {
        Object[] args = new Object[3];
        int index = 0;
        args[0] = creationModel;
        args[1] = Integer.valueOf(pageType);
        args[2] = Integer.valueOf(fps);
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, 62589);
        if (proxy.isSupported) {
            return (VEPreviewParams) proxy.result;
        }
        VEPreviewParams previewParams = new VEPreviewParams();
        EditPreviewInfo previewInfo = creationModel.getPreviewInfo();
        // Without preview info, the path, speed, rotation and trim arrays are left as constructed
        // and only the model-wide fields below are set.
        if (previewInfo != null) {
            previewParams.mVideoPaths = new String[previewInfo.getVideoList().size()];
            String[] videoPaths = previewParams.mVideoPaths;
            int length = videoPaths.length;
            // Every slot starts as an empty string before the segment loop overwrites it.
            for (int i = 0; i < length; i++) {
                previewParams.mVideoPaths[i] = "";
            }
            previewParams.mAudioPaths = new String[previewInfo.getVideoList().size()];
            String[] audioPaths = previewParams.mAudioPaths;
            int length2 = audioPaths.length;
            for (int i = 0; i < length2; i++) {
                previewParams.mAudioPaths[i] = "";
            }
            for (Object obj : previewInfo.getVideoList()) {
                // The running index turns negative only after int overflow, which throws instead
                // of writing to a bad slot.
                if (index >= 0) {
                    EditVideoSegment editVideoSegment = (EditVideoSegment) obj;
                    previewParams.mVideoPaths[index] = editVideoSegment.getVideoPath();
                    previewParams.mAudioPaths[index] = editVideoSegment.getAudioPath();
                    VideoCutInfo videoCutInfo = editVideoSegment.getVideoCutInfo();
                    if (videoCutInfo != null) {
                        // The speed, rotation and trim arrays are allocated only when still null,
                        // sized to the full segment list on the first segment carrying cut info.
                        // Segments without cut info leave 0 in their slots.
                        if (previewParams.mSpeedArray == null) {
                            previewParams.mSpeedArray = new float[previewInfo.getVideoList().size()];
                        }
                        if (previewParams.mRotateArray == null) {
                            previewParams.mRotateArray = new int[previewInfo.getVideoList().size()];
                        }
                        if (previewParams.mVTrimIn == null) {
                            previewParams.mVTrimIn = new int[previewInfo.getVideoList().size()];
                        }
                        if (previewParams.mVTrimOut == null) {
                            previewParams.mVTrimOut = new int[previewInfo.getVideoList().size()];
                        }
                        previewParams.mSpeedArray[index] = videoCutInfo.getSpeed();
                        previewParams.mRotateArray[index] = videoCutInfo.getRotate();
                        // Start and end are narrowed to int by a cast.
                        previewParams.mVTrimIn[index] = (int) videoCutInfo.getStart();
                        previewParams.mVTrimOut[index] = (int) videoCutInfo.getEnd();
                    }
                    index++;
                } else {
                    CollectionsKt.throwIndexOverflow();
                }
            }
            // Scene in and out points are narrowed to int the same way.
            previewParams.mSceneIn = (int) previewInfo.getSceneIn();
            previewParams.mSceneOut = (int) previewInfo.getSceneOut();
            previewParams.mPreviewWidth = previewInfo.getPreviewWidth();
            previewParams.mPreviewHeight = previewInfo.getPreviewHeight();
        }
        // -1 means no override, keeping whatever page type and frame rate VEPreviewParams already
        // holds.
        if (pageType != -1) {
            previewParams.mPageType = pageType;
        }
        if (fps != -1) {
            previewParams.mFps = fps;
        }
        previewParams.mWorkspace = creationModel.workDir();
        // The canvas is fixed at 1080 by 1920 whatever the preview size.
        previewParams.mCanvasWidth = 1080;
        previewParams.mCanvasHeight = 1920;
        previewParams.mMusicInPoint = creationModel.mMusicStart;
        previewParams.mMusicOutPoint = creationModel.mMusicEnd;
        previewParams.mMusicPath = creationModel.mMusicPath;
        String[] audioPathArray = previewParams.mAudioPaths;
        if (audioPathArray != null) {
            // Drop the audio paths when the array converts to an empty list
            List list = kotlin.collections.ArraysKt.filterNotNull(audioPathArray);
            // This happens only if every segment's audio path is null. With no segments at all,
            // the zero-length array also becomes null.
            if (list != null && list.isEmpty()) {
                previewParams.mAudioPaths = null;
            }
        }
        // The frame-optimized flag copies the edit context's setting for not merging video
        // segments.
        previewParams.mIsVideoRecordToEditFrameOptimized = creationModel.getEditContextModel().getDontMergeVideoSegments();
        return previewParams;
    }
}
