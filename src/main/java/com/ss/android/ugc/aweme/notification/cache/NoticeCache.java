package com.ss.android.ugc.aweme.notification.cache;

import android.os.Looper;
import android.os.SystemClock;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.debug.DebugConfig;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeItem;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListStruct;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Two-level cache of one notice per group: a memory map in front of a SQLite table. All database
 * work is expected off the main thread.
 */
@Metadata
public final class NoticeCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    public final NoticeDatabase database;
    public final NoticeMemoryCache memoryCache;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Converts raw NoticeItem entries to storage models and saves them under the cache lock.
     */
    @Metadata
    final class SaveNoticeListTask extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;
        final List<NoticeItem> notices;

        SaveNoticeListTask(List<NoticeItem> list) {
            super(0);
            this.notices = list;
        }

        public final void invokeInternal() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34875).isSupported) {
                synchronized (NoticeCache.this) {
                    // Start time is taken after the lock is acquired, so the logged duration
                    // excludes time spent waiting for it.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Iterable<NoticeItem> iterable = this.notices;
                    Collection<GeneralNoticeStorageModel> arrayList = new ArrayList<>();
                    for (NoticeItem noticeItem : iterable) {
                        GeneralNoticeStorageModel.Factory companion = GeneralNoticeStorageModel.factory;
                        List<Integer> list = noticeItem.groups;
                        // Each item must have a non-null, non-empty groups list. Only the first
                        // group is used as the row key.
                        GeneralNoticeStorageModel create = companion.create(list.get(0), noticeItem.nid, noticeItem.createTime, noticeItem.content);
                        // Items the factory cannot convert (null) are skipped rather than saved.
                        if (create != null) {
                            arrayList.add(create);
                        }
                    }
                    NoticeCache.invokeSaveCacheList(NoticeCache.this, (List<GeneralNoticeStorageModel>) arrayList, elapsedRealtime);
                }
            }
        }

        @Override
        public final Object invoke() {
            invokeInternal();
            return Unit.INSTANCE;
        }
    }

    @Metadata
    final class SaveNoticesTask extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;
        final List<NoticeListStruct> notices;

        SaveNoticesTask(List<NoticeListStruct> list) {
            super(0);
            this.notices = list;
        }

        public final void invokeInternal() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34874).isSupported) {
                // Start time is taken before the lock, so the logged duration includes waiting for
                // it.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                synchronized (NoticeCache.this) {
                    // Filtered groups are dropped here and again in database.saveAll().
                    Iterable<NoticeListStruct> filtered = NoticeDatabase.Companion.filterNotices(this.notices);
                    Collection<GeneralNoticeStorageModel> arrayList = new ArrayList<>();
                    for (NoticeListStruct noticeListStruct : filtered) {
                        GeneralNoticeStorageModel.Factory companion = GeneralNoticeStorageModel.factory;
                        int i = noticeListStruct.group;
                        List<? extends BaseNotice> list = noticeListStruct.noticeList;
                        // A non-null noticeList must hold at least one notice. Only the first is
                        // stored, since the table keeps one row per group.
                        GeneralNoticeStorageModel create = companion.fromNotice(i, list != null ? list.get(0) : null);
                        if (create != null) {
                            arrayList.add(create);
                        }
                    }
                    NoticeCache.invokeSaveCacheList(NoticeCache.this, (List<GeneralNoticeStorageModel>) arrayList, elapsedRealtime);
                }
            }
        }

        @Override
        public final Object invoke() {
            invokeInternal();
            return Unit.INSTANCE;
        }
    }

    private final boolean isMainThread() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34884);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Compares loopers, so a worker thread with its own Looper still counts as off the main
        // thread.
        boolean isMain = Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper());
        // Debug builds fail fast on main-thread use. Release builds just report true and let
        // callers fall back.
        if (DebugConfig.isDebug() && isMain) {
            throw new IllegalStateException("should be in workerThread instead of mainThread");
        }
        return isMain;
    }

    // Moves the block off the main thread; otherwise runs it right away.
    private final void runOnWorker(Function0<Unit> block) {
        if (!PatchProxy.proxy(new Object[]{block}, this, changeQuickRedirect, false, 34878).isSupported) {
            // In debug builds isMainThread() throws on the main thread, so this hand-off branch is
            // reached only in release builds.
            if (isMainThread()) {
                Observable.just("").subscribeOn(Schedulers.io()).subscribe(new NoticeCache$CompletionConsumer(block));
                return;
            }
            block.invoke();
        }
    }

    public final List<GeneralNoticeStorageModel> getCachedNotices() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34885);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        NoticeCache noticeCache = this;
        synchronized (noticeCache) {
            List<GeneralNoticeStorageModel> list = null;
            try {
                List<GeneralNoticeStorageModel> allEntries = noticeCache.memoryCache.getAllEntries();
                // Only a null from the memory cache triggers a database read. The loaded rows then
                // fill the memory cache.
                if (allEntries == null) {
                    allEntries = noticeCache.database.getAll();
                    if (allEntries != null) {
                        noticeCache.memoryCache.putAll(allEntries);
                    }
                }
                list = allEntries;
            } catch (Exception e) {
                // Any failure is logged and the method returns null instead of throwing.
                AppLogger.logException(e);
            }
            return list;
        }
    }

    public final GeneralNoticeStorageModel getNotice(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 34881);
        if (proxy.isSupported) {
            return (GeneralNoticeStorageModel) proxy.result;
        }
        ImLog.logDebug("NoticeCache", "getValue for :" + i);
        GeneralNoticeStorageModel entry = this.memoryCache.getEntry(i);
        if (entry != null) {
            return entry;
        }
        // On a memory miss the database is read only off the main thread. In release builds a
        // main-thread miss returns null.
        if (!isMainThread()) {
            NoticeCache noticeCache = this;
            GeneralNoticeStorageModel byId = noticeCache.database.getById(i);
            // getById() returns the empty model for a missing row, never null. Absent ids are not
            // cached, so each lookup reads the database again.
            if (!Intrinsics.areEqual(byId, GeneralNoticeStorageModel.factory.emptyModel())) {
                noticeCache.memoryCache.put(i, byId);
            } else {
                byId = null;
            }
            return byId;
        }
        return null;
    }

    public final List<BaseNotice> getNoticeList(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 34887);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Filtered groups always give null without touching either cache level.
        if (NoticeDatabase.Companion.isFilteredType(i)) {
            return null;
        }
        BaseNotice notice = GeneralNoticeStorageModel.factory.toNotice(getNotice(i));
        if (notice != null) {
            // At most one notice per group is cached, so the list has zero or one element.
            return CollectionsKt.listOf(notice);
        }
        return null;
    }

    public final void saveNotices(List<NoticeListStruct> list) {
        // Null or empty input is ignored and no task is scheduled.
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 34879).isSupported && list != null && (!list.isEmpty())) {
            runOnWorker(new SaveNoticesTask(list));
        }
    }

    public final void saveRawNotices(List<NoticeItem> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 34882).isSupported && list != null && (!list.isEmpty())) {
            runOnWorker(new SaveNoticeListTask(list));
        }
    }

    public final void close() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34886).isSupported) {
            this.database.close();
        }
    }

    /**
     * One database per key, e.g. "u1" opens "db_notice_u1".
     */
    public NoticeCache(String str) {
        this.database = new NoticeDatabase(str);
        this.memoryCache = new NoticeMemoryCache();
    }

    private final Disposable saveCacheList(final List<GeneralNoticeStorageModel> list, long startTime) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list, Long.valueOf(startTime)}, this, changeQuickRedirect, false, 34883);
        if (proxy.isSupported) {
            return (Disposable) proxy.result;
        }
        // The memory cache is updated only after the database reports success. Errors go to
        // NoticeCache$ErrorReporter and leave memory unchanged.
        return this.database.saveAll(list).doOnSuccess(new NoticeCache$SaveTimingConsumer(startTime)).subscribe(new Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Object obj) {
                onSaved((Boolean) obj);
            }

            public final void onSaved(Boolean saved) {
                if (PatchProxy.proxy(new Object[]{saved}, this, changeQuickRedirect, false, 34871).isSupported) {
                    return;
                }
                // A false result leaves the memory cache as it was.
                if (saved) {
                    NoticeCache.this.memoryCache.putAll(list);
                }
            }
        }, NoticeCache$ErrorReporter.INSTANCE);
    }

    public static final Disposable invokeSaveCacheList(NoticeCache noticeCache, List list, long startTime) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{noticeCache, list, Long.valueOf(startTime)}, null, changeQuickRedirect, true, 34880);
        if (proxy.isSupported) {
            return (Disposable) proxy.result;
        }
        return noticeCache.saveCacheList(list, startTime);
    }
}
