/*
 * Finds a message's download url, either from its first attachment's remote url or else from the
 * urlModel in its content JSON, then queues a MediaDownloadTask; the worker thread is given the
 * same taskQueue and taskMap. Each task saves its file under filesDir/im_media, named by the hash
 * of its url. It turns the listener it is given into a DownloadListener and calls finish() on
 * success or on error. cancel and cancelAll remove queued tasks and clear the listener of tasks
 * held in the map.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.download;

import android.text.TextUtils;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.MessageAttachment;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.net.BaseQueueManager;
import com.ss.android.ugc.aweme.im.sdk.chat.net.KeyedRunnable;
import com.ss.android.ugc.aweme.im.sdk.chat.net.SendQueueThread;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.EncryptUrlModel;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.service.resource.UrlResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Downloads the media file of a message (a voice message's audio) into the app's files, one at a
 * time. When done, the file's path is kept in the message's local ext under "localpath".
 */
public final class MediaDownloadManager extends BaseQueueManager {
    private static final MediaDownloadManager INSTANCE = new MediaDownloadManager();

    /**
     * Pending tasks in arrival order; download() offers to this queue and cancel removes from it.
     */
    public final Queue<KeyedRunnable> taskQueue = new LinkedBlockingQueue<>();
    /**
     * Tasks by key, shared with the worker thread; iterating a synchronized map needs a lock on
     * the map itself, which cancel and cancelAll take.
     */
    public final Map<String, KeyedRunnable> taskMap = Collections.synchronizedMap(new HashMap<String, KeyedRunnable>());
    /**
     * Created along with the manager but started only on the first download.
     */
    public final Thread workerThread = new SendQueueThread("im_media_download_thread", taskQueue, taskMap);

    public static MediaDownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * A message without a remote file reports an error at once. A voice message carries its upload
     * as its content's url model (oid), whose url the IM's url build gives, as it does a picture's.
     */
    public void download(final Message2 message, final DownloadCallbacks.Listener listener) {
        // Only the first attachment counts; a null or empty url sends the code on to the content
        // JSON.
        String url = null;
        List<MessageAttachment> attachments = message.getAttachments();
        if (attachments != null && !attachments.isEmpty() && attachments.get(0) != null) {
            url = attachments.get(0).getRemoteUrl();
        }
        // The content is parsed only when there is no attachment url; for example, content holding
        // a "urlModel" object with an oid takes the oid path below.
        JsonObject content = TextUtils.isEmpty(url) ? GsonHelper.fromJson(message.getContent(), JsonObject.class) : null;
        final EncryptUrlModel model = content != null ? GsonHelper.fromJson(content.get("urlModel"), EncryptUrlModel.class) : null;
        if (model != null && model.getOid() != null) {
            // Asks for the url list of a single size, then downloads from the model's first origin
            // url rather than from the returned results; a failure goes to onDownloadException.
            model.batchFetchUrlList(Collections.singletonList(""), new BatchResourceUrlCallback() {
                @Override
                public void onSuccess(List<UrlResult> results) {
                    download(message, model.getOriginUrlList().get(0), listener);
                }

                @Override
                public void onFailure(Throwable error) {
                    listener.onDownloadException(error);
                }
            });
            // The url arrives asynchronously, so this call returns before any task is queued.
            return;
        }
        // Neither source gave a url: the listener hears an error naming the message uuid, and
        // nothing is queued.
        if (TextUtils.isEmpty(url)) {
            listener.onDownloadError("no media to download, msgId=" + message.getUuid());
            return;
        }
        download(message, url, listener);
    }

    private void download(Message2 message, String url, DownloadCallbacks.Listener listener) {
        if (!workerThread.isAlive()) {
            workerThread.start();
        }
        MediaDownloadTask task = new MediaDownloadTask(message, url, listener);
        taskQueue.offer(task);
        // notify needs the queue's monitor; it wakes a thread waiting on that monitor after the
        // offer.
        synchronized (taskQueue) {
            taskQueue.notify();
        }
    }

    /** Drops the message's download; a running one finishes without telling its caller. */
    public void cancel(Message2 message) {
        if (message == null) {
            return;
        }
        List<MessageAttachment> attachments = message.getAttachments();
        // The key is the hash of the first attachment's url, the same key a task for that url
        // gets; without such a url, tasks are matched by message uuid instead.
        String key = attachments != null && !attachments.isEmpty() && attachments.get(0) != null
                && !TextUtils.isEmpty(attachments.get(0).getRemoteUrl())
                ? BaseDownloadTask.generateKey(attachments.get(0).getRemoteUrl()) : null;
        // The iterator of a LinkedBlockingQueue is weakly consistent, so removing during the loop
        // does not throw.
        for (KeyedRunnable task : taskQueue) {
            if (key != null ? key.equals(task.key) : isTaskOf(task, message)) {
                taskQueue.remove(task);
            }
        }
        if (key == null) {
            // Running tasks are not stopped: with the listener cleared, their main-thread posts
            // find null and drop the result.
            synchronized (taskMap) {
                for (KeyedRunnable task : taskMap.values()) {
                    if (isTaskOf(task, message)) {
                        ((BaseDownloadTask) task).setDownloadListener(null);
                    }
                }
            }
            return;
        }
        // With a key, only the task for that url is looked up in the map.
        KeyedRunnable running = taskMap.get(key);
        if (running instanceof BaseDownloadTask) {
            ((BaseDownloadTask) running).setDownloadListener(null);
        }
    }

    private static boolean isTaskOf(KeyedRunnable task, Message2 message) {
        return task instanceof MediaDownloadTask
                && TextUtils.equals(((MediaDownloadTask) task).messageUuid, message.getUuid());
    }

    /** Drops the queued downloads; a running one finishes without telling its caller. */
    public void cancelAll() {
        // Drops every task still waiting in the queue.
        taskQueue.clear();
        synchronized (taskMap) {
            for (KeyedRunnable task : taskMap.values()) {
                if (task instanceof BaseDownloadTask) {
                    ((BaseDownloadTask) task).setDownloadListener(null);
                }
            }
        }
        release();
    }

    static final class MediaDownloadTask extends BaseDownloadTask {
        final String messageUuid;

        MediaDownloadTask(final Message2 message, String url, final DownloadCallbacks.Listener listener) {
            // The uuid is kept so cancel can find the task when the message has no attachment url.
            messageUuid = message.getUuid();
            // Key and file name are both the url hash, so one url maps to one file and
            // isDownloaded skips a repeat.
            key = generateKey(url);
            fileName = key;
            List<String> urls = new ArrayList<>();
            urls.add(url);
            urlModel = new UrlModel();
            urlModel.setUrlList(urls);
            // Built per task from the app's files dir; save creates the folder if it is missing.
            downloadDir = new File(AppContextManager.INSTANCE.getApplicationContext().getFilesDir(), "im_media").getPath();
            setDownloadListener(new DownloadCallbacks.DownloadListener() {
                @Override
                public void onStart(String startUrl) {
                }

                @Override
                public void onProgress(double progress) {
                    listener.onDownloadProgress(progress);
                }

                @Override
                public void onSuccess(String doneUrl, UrlModel model) {
                    // The path is rebuilt from the task's dir and name, the same file save wrote,
                    // and is stored in the message's local ext before the caller hears of success.
                    String path = getDownloadFilePath(getDownloadDir());
                    message.getLocalExt().put("localpath", path);
                    listener.onDownloadSuccess(path, model);
                }

                @Override
                public void onError(Throwable error) {
                    listener.onDownloadException(error);
                }
            });
        }

        @Override
        public void onSuccess(String url, UrlModel model) {
            super.onSuccess(url, model);
            // Called right after the post, so the task leaves the map before the main thread
            // delivers the result.
            finish();
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            finish();
        }
    }
}
