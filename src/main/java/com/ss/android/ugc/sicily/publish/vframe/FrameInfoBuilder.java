/*
 * Turns frame sources into FrameInfo records. buildFrameInfos wraps bare paths, and fillFrameInfos
 * appends one record per edited video segment to a config's upload list, reading the trim range
 * and speed from each segment's cut info.
 */
package com.ss.android.ugc.sicily.publish.vframe;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoCutInfo;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.util.ListUtils2;

import java.util.ArrayList;
import java.util.List;

public final class FrameInfoBuilder {
    public static ChangeQuickRedirect quickRedirect;
    public static final FrameInfoBuilder INSTANCE = new FrameInfoBuilder();

    /**
     * Returns null for a null or empty list; otherwise returns one FrameInfo per path in the same
     * order, with duration and offset 0 and speed 1.0.
     */
    public static final ArrayList<FrameInfo> buildFrameInfos(List<String> frames) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{frames}, null, quickRedirect, true, 64821);
        if (proxy.isSupported) {
            return (ArrayList<FrameInfo>) proxy.result;
        }
        if (ListUtils2.isEmpty(frames)) {
            return null;
        }
        ArrayList<FrameInfo> infoArray = new ArrayList<>(frames.size());
        for (String path : frames) {
            FrameInfo frameInfo = new FrameInfo();
            frameInfo.path = path;
            infoArray.add(frameInfo);
        }
        return infoArray;
    }

    public final void fillFrameInfos(CreationModel model, ExtractFrameConfig frameInfoModel) {
        if (PatchProxy.proxy(new Object[]{model, frameInfoModel}, this, quickRedirect, false, 64820).isSupported) {
            return;
        }

        List<FrameInfo> photoFrames = null;
        if (frameInfoModel != null) {
            photoFrames = frameInfoModel.getUploadFrameInfoList();
        }
        // Segments are added only when the config's videoOrigin is 0. A null config, missing
        // preview info or no segments leaves the list untouched, and model must be non-null on
        // this path.
        if (frameInfoModel != null && frameInfoModel.getVideoOrigin() == 0) {
            EditPreviewInfo previewInfo = model.getPreviewInfo();
            if (previewInfo == null) return;
            List<EditVideoSegment> list = previewInfo.getVideoList();
            if (list == null || list.isEmpty())
                return;
            for (EditVideoSegment segment : list) {
                FrameInfo frameInfo = new FrameInfo();
                frameInfo.path = segment.getVideoPath();
                if (segment.getVideoCutInfo() == null) {
                    // An untrimmed segment keeps its full file duration, a zero offset and speed
                    // 1.0.
                    frameInfo.duration = segment.getVideoFileInfo().getDuration();
                } else {
                    VideoCutInfo cutInfo = segment.getVideoCutInfo();
                    if (cutInfo != null) {
                        // A trimmed segment covers only its cut range: start 1000 and end 4000
                        // give duration 3000 and startOffset 1000.
                        frameInfo.duration = cutInfo.getEnd() - cutInfo.getStart();
                        frameInfo.startOffset = cutInfo.getStart();
                        frameInfo.speed = cutInfo.getSpeed();
                    }
                }
                // Without an upload list, the records are built and then dropped.
                if (photoFrames != null)
                    photoFrames.add(frameInfo);
            }
        }
    }
}
