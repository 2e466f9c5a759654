/*
 * Keeps one compile task and one upload process per video file, so a repeated request for the same
 * file attaches its callback to the existing task instead of starting another. Both caches are
 * keyed by the file's MD5, or by the resolved path when no MD5 is returned. All public methods are
 * synchronized on the single INSTANCE. Each request reports an event whose is_repeat value tells
 * whether a task was reused, and clearCache drops entries so that the next request starts fresh.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.progress;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.utils.FileUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.Md5Utils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 控制本地视频压缩与视频上传，按文件key复用已创建的任务
 */
public final class VideoCompileUploadHelper {
    public static ChangeQuickRedirect quickRedirect;

    public static final VideoCompileUploadHelper INSTANCE = new VideoCompileUploadHelper();

    /**
     * Insertion-ordered maps, guarded only by the synchronized methods. Nothing here removes an
     * entry except clearCache, so a task that has finished is still reused for its key.
     */
    public static final Map<String, VideoCompileTask> compileCache = new LinkedHashMap<>();
    public static final Map<String, VideoUploadProcess> uploadCache = new LinkedHashMap<>();

    /**
     * 先把path解析为文件路径，再以文件md5作为key，取不到md5时返回解析出的路径
     */
    private final String resolveContentPath(String path) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ path }, this, quickRedirect, false, 14349);
        if (proxy.isSupported) { return (String) proxy.result; }
        String videoFile = FileUtils.getPathFromUri(AppContextManager.INSTANCE.getApplicationContext(), path);
        String md5 = Md5Utils.md5ForPath(videoFile);
        // When no MD5 is returned, the resolved path becomes the key, so the key then follows the
        // spelling of the path rather than the file contents.
        return md5 != null ? md5 : videoFile;
    }

    /**
     * 计算缓存key：绝对路径直接取md5，否则先解析路径；取不到md5时返回路径本身
     */
    private final String resolveFilePath(String path) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ path }, this, quickRedirect, false, 14352);
        if (proxy.isSupported) { return (String) proxy.result; }

        // Absolute paths are hashed directly; any path for which isAbsolutePath is false goes
        // through resolveContentPath. Two different paths to files with identical bytes get the
        // same MD5 key, so they share one task.
        if (!FileUtils.isAbsolutePath(path)) {
            return resolveContentPath(path);
        } else {
            String md5 = Md5Utils.md5ForPath(path);
            return md5 != null ? md5 : path;
        }
    }

    public final synchronized void compileVideo(String path, int width, int height, VideoCompileTask.CompileCallback callback) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ path, width, height, callback }, this, quickRedirect, false, 14350);
        if(proxy.isSupported) { return; }

        String filePath = resolveFilePath(path);
        ImLog.logDebug("VideoCompileUploadHelper", "compileVideo " + path);
        VideoCompileTask compileTask = compileCache.get(filePath);

        boolean isRepeat = false;
        // On a miss the callback is added before run is called, and the task is cached after run
        // returns. Because the method is synchronized, no other call can see the key in between.
        if (compileTask == null) {
            ImLog.logDebug("VideoCompileUploadHelper", "compileVideo new runnable");
            // The task is built from the raw path, not the key. The width and height of later
            // repeat calls are ignored.
            compileTask = new VideoCompileTask(path, width, height);
            compileTask.addCallback(callback);
            compileTask.run();
            compileCache.put(filePath, compileTask);
        } else {
            ImLog.logDebug("VideoCompileUploadHelper", "compileVideo use old");
            compileTask.addCallback(callback);
            isRepeat = true;
        }

        // is_repeat is 1 when an existing task was reused and 0 when a new one was started.
        EventReporter.onEvent("im_video_compile_runnable", EventParamsBuilder.newBuilder().appendParam("is_repeat", (isRepeat ? 1 : 0)).params);
    }

    public final synchronized void uploadVideo(String conversationId, String conversationShortId, String path, VideoUploadProcess.ProcessListener listener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ conversationId, conversationShortId, path, listener }, this, quickRedirect, false, 14351);
        if(proxy.isSupported) { return; }

        ImLog.logDebug("VideoCompileUploadHelper", "uploadVideo:" + conversationId + " " + conversationShortId + " " + path);
        String filePath = resolveFilePath(path);
        VideoUploadProcess uploadTask = uploadCache.get(filePath);

        boolean isRepeat = false;
        // On a hit, the conversation ids and path of this call are ignored; the cached process
        // keeps those of the first call for that key.
        if (uploadTask == null) {
            ImLog.logDebug("VideoCompileUploadHelper", "uploadVideo new runnable");
            uploadTask = new VideoUploadProcess(conversationId, conversationShortId, path);
            uploadTask.addCallback(listener);
            uploadTask.run();
            uploadCache.put(filePath, uploadTask);
        } else {
            ImLog.logDebug("VideoCompileUploadHelper", "uploadVideo use old");
            uploadTask.addCallback(listener);
            isRepeat = true;
        }

        EventReporter.onEvent("im_video_upload_runnable", EventParamsBuilder.newBuilder().appendParam("is_repeat", (isRepeat ? 1 : 0)).params);
    }

    public final synchronized void clearCache(String compilePath, String uploadPath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ compilePath, uploadPath }, this, quickRedirect, false, 14353);
        if(proxy.isSupported) { return; }

        // Both paths are keyed the same way as when the tasks were stored, so another path to
        // identical content removes the same entry. Removing an absent key does nothing.
        String compileKey = resolveFilePath(compilePath);
        String uploadKey = resolveFilePath(uploadPath);
        ImLog.logDebug("VideoCompileUploadHelper", "clearCache:" + compileKey + " " + uploadKey);
        compileCache.remove(compileKey);
        uploadCache.remove(uploadKey);
    }
}
