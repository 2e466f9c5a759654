/*
 * Queues resource downloads for one background worker and lets callers attach listeners to them.
 * getInstance hands out a lazily built manager whose constructor creates a blocking queue and a
 * key-to-task map and passes both to a SendQueueThread. download starts that thread when it is not
 * alive, reuses a task already mapped under the same key, or else offers a new
 * ResourceDownloadTask and wakes the worker. release detaches listeners from every mapped task.
 * Each method first lets the hotfix proxy answer and returns its result when isSupported is set.
 */
package com.ss.android.ugc.aweme.im.sdk.download;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.net.BaseQueueManager;
import com.ss.android.ugc.aweme.im.sdk.chat.net.KeyedRunnable;
import com.ss.android.ugc.aweme.im.sdk.chat.net.SendQueueThread;
import com.ss.android.ugc.aweme.im.sdk.chat.net.download.BaseDownloadTask;
import com.ss.android.ugc.aweme.im.sdk.chat.net.download.DownloadCallbacks;
import com.ss.android.ugc.aweme.im.sdk.utils.LazyValue;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class DownloadManager extends BaseQueueManager {
    /**
     * Handed to the worker thread along with taskMap; download offers tasks into it and notifies
     * on this same object.
     */
    public Queue<KeyedRunnable> taskQueue;
    /**
     * Keyed by BaseDownloadTask.generateKey of the URL; this class only reads it, to reuse a
     * pending task in download and to reach every task in release.
     */
    public Map<String, KeyedRunnable> taskMap;
    public Thread workerThread;
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Holds the lazily created manager that getInstance returns.
     */
    public static LazyValue<DownloadManager> instanceHolder =
            new LazyValue<DownloadManager>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public DownloadManager create() {
                    PatchProxyResult _bytedpatch = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27716);
                    if (_bytedpatch.isSupported) return (DownloadManager) _bytedpatch.result;
                    return new DownloadManager();
                }
            };

    public DownloadManager() {
        super();
        taskQueue = new LinkedBlockingQueue<>();
        taskMap = new HashMap<>();
        workerThread = new SendQueueThread("res_download_thread", taskQueue, taskMap);
    }

    public static DownloadManager getInstance() {
        PatchProxyResult _bytedpatch = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 27717);
        if (_bytedpatch.isSupported) return (DownloadManager) _bytedpatch.result;
        return instanceHolder.get();
    }

    @Override
    public void release() {
        PatchProxyResult _bytedpatch = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27718);
        if (_bytedpatch.isSupported) return;
        // Runs the base release first, then clears each mapped task's listener so no callback
        // reaches a caller afterwards; the tasks themselves stay in the map.
        super.release();
        if (taskMap != null) {
            for (Map.Entry<String, KeyedRunnable> entry : taskMap.entrySet()) {
                BaseDownloadTask task = (BaseDownloadTask) entry.getValue();
                if (task != null) {
                    task.setDownloadListener((DownloadCallbacks.DownloadListener) null);
                }
            }
        }
    }

    private boolean hasTask(String resourceUrl) {
        PatchProxyResult _bytedpatch = PatchProxy.proxy(new Object[]{resourceUrl}, this, patchRedirect, false, 27719);
        if (_bytedpatch.isSupported) return (Boolean) _bytedpatch.result;
        // An empty or null URL, or a missing map, counts as no task.
        if (!TextUtils.isEmpty(resourceUrl) && taskMap != null) {
            String key = BaseDownloadTask.generateKey(resourceUrl);
            return taskMap.containsKey(key);
        }
        return false;
    }

    public void download(String resourceUrl,
                         DownloadCallbacks.DownloadListener listener) {
        PatchProxyResult _bytedpatch = PatchProxy.proxy(new Object[]{resourceUrl, listener}, this, patchRedirect, false, 27720);
        if (_bytedpatch.isSupported) return;
        if (TextUtils.isEmpty(resourceUrl)) {
            listener.onFailed("download  resourceUrl is null");
            return;
        }
        // Starts the worker on the first download; later calls find it alive and skip this.
        if (workerThread != null && !workerThread.isAlive()) {
            workerThread.start();
        }
        // A task under the same key gets the new listener in place of its old one, so only the
        // latest caller hears about it, and no second task is queued.
        if (hasTask(resourceUrl) && taskMap != null) {
            KeyedRunnable task = taskMap.get(BaseDownloadTask.generateKey(resourceUrl));
            if (task instanceof BaseDownloadTask) {
                ((BaseDownloadTask) task).setDownloadListener(listener);
            }
            return;
        }

        BaseDownloadTask task = new ResourceDownloadTask(resourceUrl);
        task.setDownloadListener(listener);

        // notify must be called while holding the queue's monitor, hence the synchronized block;
        // it wakes a thread waiting on that object.
        taskQueue.offer(task);
        synchronized (taskQueue) {
            taskQueue.notify();
        }
    }
}
