/*
 * Reads metadata of a video file through VEUtils after MediaPathResolver maps the given path as a
 * video path; both methods resolve the path the same way before the lookup.
 */
package dmt.av.video;

import com.ss.android.vesdk.VEUtils;
import com.ss.android.ugc.aweme.shortvideo.cut.media.MediaPathResolver;
import com.ss.android.ugc.aweme.shortvideo.cut.media.MediaType;

/**
 * 跟视频文件相关的一些方法都扔到这里来
 */
public class VideoFileUtils {

    public static VEUtils.VEVideoFileInfo getVideoFileInfo(String path) {
        return VEUtils.getVideoFileInfo(MediaPathResolver.resolve(path, MediaType.VIDEO));
    }

    /**
     * 获取码率
     */
    public static int getBitrate(String videoPath) {
        VEUtils.VEVideoFileInfo videoFileInfo = VEUtils.getVideoFileInfo(MediaPathResolver.resolve(videoPath, MediaType.VIDEO));
        // A null info result yields a bitrate of 0 rather than an exception.
        return videoFileInfo == null ? 0 : videoFileInfo.bitrate;
    }
}
