/*
 * Schedules background preloads of video data into a default, external or temp cache, and tracks
 * preloads that are queued or running so they can be cancelled or checked for idleness. Requests
 * pass through the preload overloads into doPreload. That method skips the request if the cached
 * file already covers the wanted size or a proxy task is pending, then builds a PreloadTask and
 * submits it to a small thread pool whose queue hands out the newest task first. The preloadTasks
 * sparse array is guarded by its own monitor and holds one map per group. Url-based tasks are
 * keyed there by file name and lazy tasks by task.key. The shared task callback removes finished
 * tasks from these maps and posts stats, and the cancel methods empty the maps and the executor
 * queue. The cache and DB fields must be set before preloading; otherwise doPreload logs an error
 * and returns.
 */
package com.ralvotix.proxyserver;

import android.text.TextUtils;
import android.util.SparseArray;

import com.ralvotix.proxyserver.db.ProxyGroup;
import com.ralvotix.proxyserver.db.VideoMeta;
import com.ralvotix.proxyserver.db.VideoProxyDB;
import com.ralvotix.proxyserver.log.Logger;
import com.ralvotix.proxyserver.net.Connection;
import com.ralvotix.proxyserver.util.KeyUtils;
import com.ralvotix.proxyserver.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Used as a process-wide singleton through getInstance. Every instance shares config.queue, so
 * only one instance can bind that PreloadQueue to its pool.
 */
public class PreloadManager {

    /**
     * preload config.
     */
    public static final PreloadConfig config = new PreloadConfig();

    public static volatile PreloadManager instance;
    /**
     * These fields are volatile and doPreload reads each into a local once, so a task keeps the
     * cache and DB it was built with even if a field is replaced later. A null cache or DB makes
     * doPreload a no-op.
     */
    public volatile VideoProxyDB cache;
    public volatile DefaultProxyCache defaultProxy;
    public volatile ExternalProxyCache externalProxy;
    public volatile TempProxyCache tempProxy;

    /**
     * Index 0 holds default and temp tasks and index 1 external ones. Both maps are created in the
     * constructor, and every access here is under synchronized(preloadTasks).
     */
    public final SparseArray<Map<String, PreloadTask>> preloadTasks = new SparseArray<>(2);

    /**
     * Shared by every task built here. Tasks call back when lazy urls arrive and after running,
     * which keeps preloadTasks in step with the work in the pool.
     */
    public final PreloadTask.Callback taskListener = new PreloadTask.Callback() {

        @Override
        public void onLazyUrlsProvided(final PreloadTask task) {
            Logger.verbose("TAG_PROXY_Preloader", "onLazyUrlsProvided, key: " + task.key);
            final int group = task.getGroup();
            synchronized (preloadTasks) {
                final Map<String, PreloadTask> tasks = preloadTasks.get(group);
                // Lazy tasks are only registered here, once their key is known. An existing entry
                // with the same key is kept, not replaced.
                if (!tasks.containsKey(task.key)) {
                    tasks.put(task.key, task);
                }
            }
        }

        @Override
        public void afterExecute(final PreloadTask task) {
            final int group = task.getGroup();
            synchronized (preloadTasks) {
                final Map<String, PreloadTask> tasks = preloadTasks.get(group);
                if (tasks != null) {
                    // Removing by key covers lazy tasks. The file-name entry is removed only if it
                    // is this very task, so a newer task registered under the same file name is
                    // left in place.
                    tasks.remove(task.key);
                    // Non-lazy tasks are registered under the file name derived from the key.
                    if (!TextUtils.isEmpty(task.key)) {
                        final String fileName = KeyUtils.toFileName(task.key);
                        if (tasks.get(fileName) == task) {
                            tasks.remove(fileName);
                        }
                    }
                }
            }

            // isIdle takes the lock again, so it runs after the block above has released it.
            if (isIdle()) {
                //当前所有预加载完毕，通知监听者
                notifyListeners();
            }

            final StatsListener listener = ProxyEnv.statsListener;
            if (listener != null) {
                // The byte counters are read when the posted runnable runs, not at the moment
                // afterExecute is called.
                Utils.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStats(ProxyGroup.fromGroup(group), "preloader", task.downloadedBytes.get(), 0L, task.cachedBytes.get());
                    }
                });
            }

            Logger.verbose("TAG_PROXY_Preloader", "afterExecute, key: " + task.key);
        }
    };

    /**
     * Volatile so values written by setTimeouts are visible to other threads; nothing in this
     * class reads them.
     */
    public volatile long mainTimeout = 10000L;
    public volatile long connectTimeout = 10000L;
    public volatile long readTimeout = 10000L;

    /**
     * The same object as config.queue, which is a PreloadQueue unless config.queue was set to
     * another queue beforehand.
     */
    public final BlockingQueue<Runnable> queue;
    //该 executor 执行的所有预加载
    public final ExecutorService executor;

    /**
     * Created empty in the constructor; notifyListeners iterates it inside a posted runnable.
     */
    public List<Cancelable> cancelListeners;

    /**
     * start preload default.
     *
     * @param key
     * @param urlsLazyProvider
     */
    public void preload(final String key, final UrlsLazyProvider urlsLazyProvider) {
        // On the lazy path the key is not handed to the task; the task reports its own key later
        // through onLazyUrlsProvided.
        preload(false, config.preloadSize, key, null, urlsLazyProvider);
    }

    /**
     * internal interface for preload.
     *
     * @param external     whether the external cache is used
     * @param key          preload key
     * @param preloadSize  preload bytes for key
     * @param connections  specified connections
     * @param urlsLazyProvider
     */
    public void preload(final boolean external, final int preloadSize, final String key, final List<Connection> connections, final UrlsLazyProvider urlsLazyProvider) {
        preload(external, preloadSize, key, connections, urlsLazyProvider, null);
    }

    /**
     * interface for preload.
     *
     * @param key         preload key
     * @param urls        urls
     */
    public void preload(final String key, final String... urls) {
        preload(false, key, urls);
    }

    /**
     * interface for preload without callback
     *
     * @param external    whether the external cache is used
     * @param key         preload key
     * @param urls        urls
     */
    public void preload(final boolean external, final String key, final String... urls) {
        preload(external, config.preloadSize, key, null, urls);
    }

    /**
     * internal interface for preload.
     *
     * @param external     whether the external cache is used
     * @param preloadSize  preload bytes for key
     * @param key          preload key
     * @param connections  specified connections
     * @param urls         urls
     */
    public void preload(final boolean external, final int preloadSize, final String key, final List<Connection> connections, final String... urls) {
        // An empty key or no urls returns silently, so callers get no error for an unusable
        // request.
        if (TextUtils.isEmpty(key) || urls == null || urls.length <= 0) {
            return;
        }

        final List<String> urlList = Utils.toList(urls);
        // urlsLazyProvider is null here, so doPreload takes the url branch.
        preload(external, preloadSize, key, connections, null, new UrlsHolder(urlList));
    }

    /**
     * internal interface for preload into the temp cache.
     *
     * @param preloadSize  preload bytes for key
     * @param key          preload key
     * @param connections  specified connections
     * @param urls         urls
     */
    public void preloadTemp(final int preloadSize, final String key, final List<Connection> connections, final String... urls) {
        if (TextUtils.isEmpty(key) || urls == null || urls.length <= 0) {
            return;
        }

        final List<String> urlList = Utils.toList(urls);
        // Calls doPreload directly with isTemp true, so the temp cache is used and the pending
        // proxy task check is skipped. Because external is false, the task is registered in group
        // 0.
        doPreload(false, preloadSize, key, connections, null, new UrlsHolder(urlList), true);
    }

    /**
     * internal interface for preload.
     *
     * @param external     whether the external cache is used
     * @param preloadSize  preload bytes for key
     * @param key          preload key
     * @param connections  specified connections
     * @param urlsLazyProvider
     * @param urlsHolder   temp urls holder
     */
    public void preload(final boolean external, final int preloadSize, final String key, final List<Connection> connections, final UrlsLazyProvider urlsLazyProvider, final UrlsHolder urlsHolder) {
        doPreload(external, preloadSize, key, connections, urlsLazyProvider, urlsHolder, false);
    }

    /**
     * internal interface for preload.
     *
     * @param external     whether the external cache is used
     * @param preloadSize  preload bytes for key
     * @param key          preload key
     * @param connections  specified connections
     * @param urlsLazyProvider
     * @param urlsHolder   temp urls holder
     * @param isTemp       if is temp proxy data
     */
    public void doPreload(final boolean external, final int preloadSize, final String key, final List<Connection> connections, UrlsLazyProvider urlsLazyProvider, final UrlsHolder urlsHolder, final boolean isTemp) {
        ProxyCache proxy;
        // isTemp overrides external, so a temp request never uses the external cache.
        if (isTemp) {
            proxy = tempProxy;
        } else {
            proxy = external ? externalProxy : defaultProxy;
        }
        final VideoProxyDB videoProxyDB = cache;
        if (proxy == null || videoProxyDB == null) {
            Logger.error("TAG_PROXY_Preloader", "cache or videoProxyDB null in Preloader!!!");
            return;
        }

        // Example: a preloadSize of 0 or -1 falls back to config.preloadSize, while 300000 is used
        // as given.
        final int size = preloadSize > 0 ? preloadSize : config.preloadSize;

        Logger.info("TAG_PROXY_Preloader", "Preload urlsLazyProvider:" + urlsLazyProvider);

        PreloadTask task;
        if (urlsLazyProvider == null) {
            if (TextUtils.isEmpty(key) || urlsHolder == null) {
                return;
            }

            final String fileName = KeyUtils.toFileName(key);
            // The key to file name mapping is recorded before the checks below, so it is stored
            // even when the preload is then skipped.
            KeyRegistry.getInstance().put(key, fileName);
            final File file = proxy.getFile(fileName);
            // Example: with size 524288 and a cached file of 600000 bytes, nothing is fetched; a
            // 100000-byte file goes on to be preloaded.
            if (file != null && file.length() >= size) {
                Logger.debug("TAG_PROXY_Preloader", "no need preload, file size: " + file.length() + ", need preload size: " + size);
                return;
            }

            // Temp preloads never consult the proxy task registry.
            if (!isTemp && ProxyTaskRegistry.getInstance().hasPendingTask(ProxyGroup.toGroup(external), fileName)) {
                Logger.info("TAG_PROXY_Preloader", "has pending proxy task, skip preload for key: " + key);
                // has pending/running proxy task, don't run preload.
                return;
            }

            // Building and registering under one lock makes them atomic. A second preload for the
            // same file name replaces the map entry, but the earlier task still runs, and the
            // identity check in afterExecute stops it from removing the newer entry.
            synchronized (preloadTasks) {
                final Map<String, PreloadTask> tasks = preloadTasks.get(external ? 1 : 0);
                Utils.normalize(connections);
                task = new PreloadTask.Builder()
                        .setCache(proxy)
                        .setVideoProxyDB(videoProxyDB)
                        .setKey(key)
                        .setFileName(fileName)
                        .setUrlsHolder(urlsHolder)
                        .setConnections(connections)
                        .setPreloadSize(size)
                        .setCallback(taskListener)
                        .setPreload(true)
                        .build();
                tasks.put(fileName, task);
            }
        } else {
            // Lazy tasks get no key or file name here and are not put in any map until
            // onLazyUrlsProvided. Until then cancelTask and isIdle do not see them.
            task = new PreloadTask.Builder()
                    .setCache(proxy)
                    .setVideoProxyDB(videoProxyDB)
                    .setConnections(connections)
                    .setUrlsLazyProvider(urlsLazyProvider)
                    .setPreloadSize(size)
                    .setCallback(taskListener)
                    .setPreload(true)
                    .build();
        }

        // The pool starts a new thread while below core size; otherwise it calls
        // PreloadQueue.offer, which puts the task at the head of the queue.
        executor.execute(task);
    }

    /**
     * builder for preload requests.
     */
    public class PreloadBuilder {
        public int preloadSize = config.preloadSize;
        public UrlsLazyProvider lazyUrls;
        public String key;
        public boolean external;
        public String[] urls;
        public List<Connection> connections;

        public void start() {
            // lazyUrls takes priority: when it is set, urls is ignored.
            if (lazyUrls == null) {
                preload(external, preloadSize, key, connections, urls);
            } else {
                preload(external, preloadSize, key, connections, lazyUrls);
            }
        }

        /**
         * specified preload bytes.
         *
         * @param size preload bytes
         * @return self
         */
        public PreloadBuilder setPreloadSize(int size) {
            preloadSize = size;
            return this;
        }

        /**
         * set urls lazy provider.
         *
         * @param urlsLazyProvider callback when needed
         * @return self
         */
        public PreloadBuilder setLazyUrls(UrlsLazyProvider urlsLazyProvider) {
            lazyUrls = urlsLazyProvider;
            return this;
        }

        /**
         * set preload key.
         *
         * @param key preload key
         * @return self
         */
        public PreloadBuilder setKey(String key) {
            this.key = key;
            return this;
        }

        /**
         * set urls
         *
         * @param urls video urls
         * @return self
         */
        public PreloadBuilder setUrls(String... urls) {
            this.urls = urls;
            return this;
        }
    }

    /**
     * new preload builder, use to create preload task.
     *
     * @return preload builder
     */
    public PreloadBuilder newBuilder() {
        return new PreloadBuilder();
    }

    /**
     * cancel all preload.
     */
    public void cancelAll() {
        // Runs asynchronously, so tasks may still be running when cancelAll returns. Maps and
        // queue are emptied under the lock, then listeners are notified, then the collected tasks
        // are cancelled.
        Utils.runAsync(new Runnable() {
            @Override
            public void run() {
                final List<BaseTask> tasks = new ArrayList<>();

                synchronized (preloadTasks) {
                    final int size = preloadTasks.size();
                    for (int i = 0; i < size; ++i) {
                        final Map<String, PreloadTask> group = preloadTasks.get(preloadTasks.keyAt(i));
                        if (group != null) {
                            tasks.addAll(group.values());
                            group.clear();
                        }
                    }

                    // Also drops queued runnables that were never in a map, such as lazy tasks
                    // that have not yet reported urls.
                    queue.clear();
                }

                notifyListeners();

                // Cancelling outside the lock lets afterExecute callbacks from these tasks take
                // the lock without waiting; their map entries are already gone by then.
                for (final BaseTask task : tasks) {
                    task.cancel();
                    Logger.info("TAG_PROXY_Preloader", "PreloadTask: " + task + ", canceled!!!");
                }
            }
        });
    }

    /**
     * cancel all preload.
     */
    public void cancelAllAndClear() {
        // Unlike cancelAll, each task is cancelled while preloadTasks is held, and the maps are
        // cleared only afterwards.
        Utils.runAsync(new Runnable() {
            @Override
            public void run() {
                final List<PreloadTask> tasks = new ArrayList<>();

                synchronized (preloadTasks) {
                    final int size = preloadTasks.size();
                    for (int i = 0; i < size; ++i) {
                        final Map<String, PreloadTask> group = preloadTasks.get(preloadTasks.keyAt(i));
                        if (group != null) {
                            tasks.addAll(group.values());
                        }
                    }

                    final Iterator<PreloadTask> iterator = tasks.iterator();
                    while (iterator.hasNext()) {
                        final BaseTask task = iterator.next();
                        task.cancel();
                        Logger.info("TAG_PROXY_Preloader", "PreloadTask: " + task + ", canceled!!!");
                    }

                    for (int i = 0, l = preloadTasks.size(); i < l; ++i) {
                        final Map<String, PreloadTask> group = preloadTasks.get(preloadTasks.keyAt(i));
                        if (group != null) {
                            group.clear();
                        }
                    }

                    queue.clear();
                }

                notifyListeners();
            }
        });
    }

    public void notifyListeners() {
        Utils.post(new Runnable() {
            @Override
            public void run() {
                // 监听者在此不做任何处理
                for (Cancelable listener : cancelListeners) {
                }
            }
        });
    }

    /**
     * Double-checked locking; the volatile field makes the fully constructed instance visible to
     * threads that see it as non-null.
     */
    public static PreloadManager getInstance() {
        if (instance == null) {
            synchronized (PreloadManager.class) {
                if (instance == null) {
                    instance = new PreloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Used as the pool's work queue. Accepted tasks go to the head, and pool workers take from the
     * head, so the most recently submitted preload runs first.
     */
    public static final class PreloadQueue<T> extends LinkedBlockingDeque<T> {
        public ThreadPoolExecutor poolExecutor;

        private PreloadQueue() {
        }

        /**
         * Must be called exactly once, before the pool offers any task, because offer reads
         * poolExecutor. A second call throws IllegalStateException and a null argument throws
         * NullPointerException.
         */
        public void setExecutor2(final ThreadPoolExecutor executor) {
            synchronized (this) {
                if (poolExecutor != null) {
                    throw new IllegalStateException("You can only call setExecutor() once!");
                }

                if (executor == null) {
                    throw new NullPointerException("executor argument can't be null!");
                }

                poolExecutor = executor;
            }
        }

        @Override
        public boolean offer(T t) {
            // Holding the queue's monitor serialises offers, but the pool counts can still change
            // while they are read.
            synchronized (this) {
                int poolSize = poolExecutor.getPoolSize();
                int activeCount = poolExecutor.getActiveCount();
                int maximum = poolExecutor.getMaximumPoolSize();
                // Returning false makes the pool try to add a worker. Example: pool size 2, active
                // 2, maximum 4 returns false. With core and maximum equal, as createExecutor
                // builds them, the pool is usually at maximum when offer is reached, so the task
                // is queued.
                if (activeCount >= poolSize && poolSize < maximum) {
                    //未达到最大线程数时返回 false，让线程池新建线程
                    Logger.debug("TAG_PROXY_TT", "create new preloader thread");
                    return false;
                }
            }
            return offerFirst(t);
        }
    }

    public static int getPreloadMode() {
        return PreloadConfig.preloadMode;
    }

    /**
     * True only when every group map is empty. Lazy tasks that have not yet reported urls are not
     * in the maps, so they do not count as work.
     */
    public boolean isIdle() {
        synchronized (preloadTasks) {
            for (int i = 0; i < preloadTasks.size(); i++) {
                int key = preloadTasks.keyAt(i);
                Map<String, PreloadTask> tasks = preloadTasks.get(key);
                //所有队列中 还有任务则为工作中
                if (tasks != null && tasks.size() > 0) return false;
            }
        }
        //所有预缓存队列中的任务全部完成
        return true;
    }

    /**
     * Creates config.queue if absent, builds the pool on it and binds the queue to the pool before
     * any task can be submitted. It also creates the group 0 and group 1 maps that the rest of the
     * class expects to exist.
     */
    public PreloadManager() {
        if (config.queue == null) {
            config.queue = new PreloadQueue<>();
        }

        queue = config.queue;
        executor = createExecutor(queue);
        final BlockingQueue<Runnable> queue = this.queue;
        if (queue instanceof PreloadQueue) {
            ((PreloadQueue) queue).setExecutor2((ThreadPoolExecutor) executor);
        }

        cancelListeners = new ArrayList<>();
        preloadTasks.put(0, new HashMap<>());
        preloadTasks.put(1, new HashMap<>());
    }

    public long getCacheSize(final String key) {
        return getCachedLength(false, key);
    }

    public long getFileSize(final String key) {
        return getFileLength(false, key);
    }

    public void cancel(final String key) {
        cancelTask(false, key);
    }

    public static ExecutorService createExecutor(final BlockingQueue<Runnable> queue) {
        // The CPU count is clamped to 1..4: 8 CPUs give 4 threads, 2 give 2 and a reported 0 gives
        // 1. Preload mode 1 then forces a single thread.
        int size = Utils.getCpuCount();
        if (size < 1) {
            size = 1;
        } else if (size > 4) {
            size = 4;
        }

        if (PreloadConfig.preloadMode == 1) {
            // 1 表示单线程预加载
            size = 1;
        }

        // Core and maximum sizes are equal and core threads do not time out by default, so the
        // 60-second keep-alive never shrinks this pool.
        final ThreadPoolExecutor executor = new ThreadPoolExecutor(
                size,
                size,
                60,
                TimeUnit.SECONDS,
                queue,
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread th = new Thread(r) {
                            @Override
                            public void run() {
                                try {
                                    // A failure to lower the priority is ignored, so the thread
                                    // still runs its task.
                                    android.os.Process.setThreadPriority(
                                            android.os.Process.THREAD_PRIORITY_BACKGROUND);
                                } catch (Throwable t) {
                                    //  ignore.
                                }

                                super.run();
                            }
                        };
                        th.setName("video-preload-" + th.getId());
                        // Daemon threads do not keep the JVM alive while preloads are pending.
                        th.setDaemon(true);

                        Logger.debug("TAG_PROXY_Preloader", "new preload thead: " + th.getName());

                        return th;
                    }
                },
                new RejectedExecutionHandler() {
                    @Override
                    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                        try {
                            // put last task first!!!
                            queue.offer(r);
                            Logger.debug("TAG_PROXY_TT", "task rejected in preloader, put first!!!");
                        } catch (Throwable t) {
                            //  ignore.
                        }
                    }
                });

        return executor;
    }

    /**
     * Converts the key to its file name, so only url-based tasks registered under that name are
     * found. The lookup and cancel run asynchronously.
     */
    public void cancelTask(final boolean external, final String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        Utils.runAsync(new Runnable() {
            @Override
            public void run() {
                removeTask(ProxyGroup.toGroup(external), KeyUtils.toFileName(key));
            }
        });
    }

    /**
     * key is the map key, which is a file name when called from cancelTask. The removal happens
     * under the lock, while cancel runs after the lock is released.
     */
    public void removeTask(int group, final String key) {
        BaseTask task = null;
        synchronized (preloadTasks) {
            final Map<String, PreloadTask> tasks = preloadTasks.get(group);
            if (tasks != null) {
                task = tasks.remove(key);
            }
        }

        if (task != null) {
            task.cancel();
        }

        if (isIdle()) {
            //当前所有预加载完毕，通知监听者
            notifyListeners();
        }
    }

    /**
     * Returns the bytes currently on disk for the key in the default or external cache. It returns
     * 0 when there is no cache, the key is empty or no file is returned.
     */
    public long getFileLength(boolean external, String vid) {
        ProxyCache proxy = external ? externalProxy : defaultProxy;
        if (proxy != null && !TextUtils.isEmpty(vid)) {
            File file = proxy.getFile(KeyUtils.toFileName(vid));
            if (file == null) {
                return 0;
            } else {
                long length = file.length();
                return length <= 0 ? 0 : length;
            }
        }

        return 0;
    }

    /**
     * Reads contentLength from the DB metadata stored for the key's file name and group, not the
     * file on disk. It returns 0 when the DB, the key or the record is missing.
     */
    public long getCachedLength(boolean external, String key) {
        final VideoProxyDB videoProxyDB = cache;
        if (videoProxyDB == null || TextUtils.isEmpty(key)) {
            return 0;
        }

        final VideoMeta metaBean = videoProxyDB.query(KeyUtils.toFileName(key), ProxyGroup.toGroup(external));
        return metaBean == null ? 0 : metaBean.contentLength;
    }

    public void setTimeouts(long mainTimeout, long connectionTimeout, long readTimeout) {
        this.mainTimeout = mainTimeout;
        this.connectTimeout = connectionTimeout;
        this.readTimeout = readTimeout;
    }

    public interface Cancelable {
        void cancel();
    }
}
