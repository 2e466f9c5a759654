/*
 * Turns local video files into MediaItem2 records and sends them to a list of conversations.
 * shareLocalVideos checks its inputs, then loads every path on a background task through
 * loadVideoFor and loadVideo. On the UI thread it sends the items that loaded to each conversation
 * id with the caller's callback. loadVideo fills each item from the metadata retriever,
 * MediaSelector and the file itself, and turns any failure into null so that one bad path drops
 * only that file. readMetadata routes each key read through a_2.a calls and may return a value
 * taken from them instead of from the retriever.
 */
package com.ss.android.ugc.aweme.im.sdk.share.helper;

import android.media.MediaMetadataRetriever;
import android.util.Pair;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.helios.sdk.a_2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.net.ChatMediaEncoder;
import com.ss.android.ugc.aweme.im.sdk.media.compile.MediaSelector;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IMShareMediaHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds no state; the static helpers reach the private loadVideo through INSTANCE.
     */
    public static final IMShareMediaHelper INSTANCE = new IMShareMediaHelper();

    /**
     * 读取视频的元数据，比如时长、类型等，并封装成 MediaItem2
     *
     * @param absolutePath 视频文件的绝对路径
     */
    private final MediaItem2 loadVideo(String absolutePath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] {absolutePath}, this, changeQuickRedirect, false, 27887);
        if (proxy.isSupported) {
            return (MediaItem2) proxy.result;
        }
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            // An empty path returns null before a retriever is created. A null path throws here,
            // is caught below and also gives null.
            if (absolutePath.length() == 0) {
                ImLog.logInfo("IMShareMediaHelper", "invalid params, absolutePath: " + absolutePath);
                return null;
            }
            mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(absolutePath);
            // The item id is a random long in [0, Long.MAX_VALUE), so two loads of the same path
            // get different ids.
            long currentTimeMillis = (long) (Math.random() * ((double) Long.MAX_VALUE));
            MediaItem2 mediaItem = new MediaItem2(currentTimeMillis);
            mediaItem.setType(1);
            mediaItem.setFilePath(absolutePath);
            // The video's own path is reused as its thumbnail source.
            mediaItem.setThumbnail(mediaItem.getFilePath());
            mediaItem.setMimeType(readMetadata(mediaMetadataRetriever, 12));
            // If the duration read comes back null or non-numeric, parseLong throws and the whole
            // item is discarded as null.
            mediaItem.setDuration(Long.parseLong(readMetadata(mediaMetadataRetriever, 9)));
            MediaSelector.fillMediaInfo(MediaSelector.INSTANCE, mediaItem, false, 2, null);
            File file = new File(absolutePath);
            // Size and date come from the file, and the last-modified time is copied into
            // dateModify as well. Per java.io.File, a missing file gives 0 for both.
            mediaItem.setFileSize(file.length());
            mediaItem.setDate(file.lastModified());
            mediaItem.setDateModify(mediaItem.getDate());
            return mediaItem;
        } catch (Throwable unused) {
            ImLog.logInfo("IMShareMediaHelper", "loadVideo error: " + Unit.INSTANCE);
            return null;
        } finally {
            // Releases any retriever that was created, on every exit path. A failure while
            // releasing is swallowed so it cannot replace the return value.
            if (mediaMetadataRetriever != null) {
                try {
                    mediaMetadataRetriever.release();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Static bridge that the background callable uses to reach the private loadVideo on the given
     * instance.
     */
    public static final MediaItem2 loadVideoFor(IMShareMediaHelper iMShareMediaHelper, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] {iMShareMediaHelper, str}, null, changeQuickRedirect, true, 27884);
        return proxy.isSupported ? (MediaItem2) proxy.result : iMShareMediaHelper.loadVideo(str);
    }

    public static final void shareLocalVideos(final List<String> covList, final List<String> filePathList,
            final Function1<? super String, Unit> callback) {
        if (!PatchProxy.proxy(new Object[]{covList, filePathList, callback}, null, changeQuickRedirect, true, 27885).isSupported) {
            ImLog.logInfo("IMShareMediaHelper", "input params, covList: " + covList + ", filePathList: " + filePathList);
            // Both lists must be non-null and non-empty; otherwise only the input log line is
            // written and nothing is sent.
            if (covList != null && !covList.isEmpty()) {
                if (filePathList != null && !filePathList.isEmpty()) {
                    // The runnable runs at once on the calling thread. It only schedules the
                    // background task, so the file reads do not block the caller.
                    new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27883).isSupported) {
                                return;
                            }
                            // 先在后台读取所有视频的元数据，再把结果发送到每个会话
                            Task.callInBackground(new Callable<ArrayList<MediaItem2>>() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public ArrayList<MediaItem2> call() {
                                    return loadMediaItems();
                                }

                                public final ArrayList<MediaItem2> loadMediaItems() {
                                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27881);
                                    if (proxy.isSupported) {
                                        return (ArrayList<MediaItem2>) proxy.result;
                                    }
                                    ArrayList<MediaItem2> mediaItems = new ArrayList<>();
                                    // Paths are loaded in list order and failed ones are skipped.
                                    // With three paths where the second fails, the result holds
                                    // two items: the first and the third.
                                    for (String path : filePathList) {
                                        MediaItem2 mediaItem = IMShareMediaHelper.loadVideoFor(IMShareMediaHelper.INSTANCE, path);
                                        if (mediaItem != null) {
                                            mediaItems.add(mediaItem);
                                        }
                                    }
                                    return mediaItems;
                                }
                            }).continueWith(new Continuation<ArrayList<MediaItem2>, Unit>() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public Unit then(Task<ArrayList<MediaItem2>> task) {
                                    handleResult(task);
                                    return Unit.INSTANCE;
                                }

                                public final void handleResult(Task<ArrayList<MediaItem2>> task) {
                                    if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 27882).isSupported) {
                                        return;
                                    }
                                    // Runs on the UI thread through UI_THREAD_EXECUTOR. Each
                                    // conversation id gets the same item list and the same
                                    // callback, so two conversations and three items mean two
                                    // sendMediaList calls. If no item loaded, nothing is sent.
                                    if (task.isCompleted()) {
                                        ArrayList<MediaItem2> mediaItems = task.getResult();
                                        ImLog.logInfo("IMShareMediaHelper", "mediaModelList size: " + mediaItems.size());
                                        if (!mediaItems.isEmpty()) {
                                            for (String conversationId : covList) {
                                                ChatMediaEncoder.sendMediaList$default(conversationId, mediaItems, false, null, callback, 8, null);
                                            }
                                        }
                                    } else if (task.isFaulted()) {
                                        ImLog.logInfo("IMShareMediaHelper", "shareLocalVideo task error: " + task.getError());
                                    }
                                }
                            }, Task.UI_THREAD_EXECUTOR);
                        }
                    }.run();
                }
            }
        }
    }

    /**
     * Reads one metadata key through the Helios API hook. The key codes passed in are the platform's own
     * retriever keys.
     */
    public static String readMetadata(MediaMetadataRetriever mediaMetadataRetriever, int keyCode) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] {mediaMetadataRetriever, Integer.valueOf(keyCode)}, null, changeQuickRedirect, true, 27886);
        Object value;
        if (proxy.isSupported) {
            value = proxy.result;
        } else {
            // 经 API 调用检测后再读取元数据，调用被拦截时使用拦截返回的结果
            a_2.a(100023);
            // The first element of the pair chooses the path. When it is false, the retriever is
            // read directly and the result is passed to a_2.a before it is returned. When it is
            // true, the retriever is skipped and the pair's second element is returned as a
            // String.
            Pair pair = a_2.a(mediaMetadataRetriever, new Object[]{Integer.valueOf(keyCode)}, 100023,
                    "java.lang.String", false, null);
            if (!(Boolean) pair.first) {
                String metadata = mediaMetadataRetriever.extractMetadata(keyCode);
                a_2.a(metadata, mediaMetadataRetriever, new Object[]{Integer.valueOf(keyCode)}, 100023,
                        "com_ss_android_ugc_aweme_im_sdk_share_helper_IMShareMediaHelper_android_media_MediaMetadataRetriever_extractMetadata(Landroid/media/MediaMetadataRetriever;I)Ljava/lang/String;");
                return metadata;
            }
            value = pair.second;
        }
        return (String) value;
    }
}
