/*
 * Coordinates notice sessions for the logged-in user. It forwards session update and delete calls
 * to the IM notice service, records each updated session's type, notice id and create time in an
 * in-memory map, and writes notice lists to a per-user NoticeCache on the RxJava io scheduler.
 * syncNoticeList compares the newest fetched notice with the map entry for its session type. When
 * that notice is new and not older, it is converted to a session and pushed through
 * updateNoticeSession2, which refreshes the map in turn. Map tracking and sync both run only when
 * SyncVersionGate reports the default version, and each sync outcome is sent as an analytics event
 * through NoticeSyncReporter.
 */
package com.ss.android.ugc.aweme.notification.session;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.common.EventReporter2;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.notice.NoticeImServiceFacade;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.session.IntegerSessionRequest;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeItem;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeGroupCount;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListResponse;
import com.ss.android.ugc.aweme.notification.fetch.NoticeSessionConverter;
import com.ss.android.ugc.aweme.notification.cache.GeneralNoticeStorageModel;
import com.ss.android.ugc.aweme.notification.cache.NoticeCache;
import com.ss.android.ugc.aweme.notification.settings.NoticeCacheSettings;
import com.ss.android.ugc.aweme.notification.settings.NoticeWcdbSettings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * 统一管理两种session的缓存：最后一条消息
 */
@Metadata
public final class NoticeSessionManager2 {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * One reporter is shared by all instances; the constructor ignores the null marker argument.
     */
    public static final NoticeSyncReporter reporter = new NoticeSyncReporter(null);

    /**
     * Created once in the constructor for curUserId and closed by clearNoticeCache; the methods
     * below test it for null before use.
     */
    public final NoticeCache noticeCache;

    /**
     * Keyed by session type, each entry holds the last known notice id (stored in
     * SessionInfo.title) and create time. updateSessionCache fills entries on UPDATE and removes
     * them on DELETE, and syncNoticeList reads them.
     */
    public final ConcurrentHashMap<Integer, SessionInfo> sessionMap;


    /**
     * Never empty, because the constructor throws when the id is empty.
     */
    public final String curUserId;

    public final SessionRequest getNoticeSession2(String sessionKey) {
        // As in most methods here, a PatchProxy result marked isSupported replaces the normal
        // body; otherwise the session is looked up by key in the IM notice service.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sessionKey}, this, quickRedirect, false, 34847);
        if (proxyResult.isSupported) {
            SessionRequest sessionRequest = (SessionRequest) proxyResult.result;
            return sessionRequest;
        }
        var serviceHolder = NoticeImServiceFacade.holder;
        var noticeImService = serviceHolder.getImService();
        SessionRequest session = noticeImService.getNoticeSession(sessionKey);
        return session;
    }

    public final void updateNoticeSession2(SessionRequest session, int sessionType) {
        if (!PatchProxy.proxy(new Object[]{session, Integer.valueOf(sessionType)}, this, quickRedirect, false, 34848).isSupported) {
            // The log records only whether the session is null, not its contents.
            var logMessage = "updateNoticeSession: session is :" + (session == null) + ' ';
            AppLogger.log(4, "NoticeSessionManager", logMessage);
            // The map is updated before the null check, so a null session still reaches
            // updateSessionCache, which ignores it; only a non-null session is sent to the IM
            // service.
            updateSessionCache(session, SessionOperation.UPDATE);
            if (session == null) {
                return;
            }
            var serviceHolder = NoticeImServiceFacade.holder;
            var noticeImService = serviceHolder.getImService();
            noticeImService.updateNoticeSession(session);
        }
    }

    public final void deleteNoticeSession2(SessionRequest session) {
        if (PatchProxy.proxy(new Object[]{session}, this, quickRedirect, false, 34851).isSupported) {
            return;
        }
        // There is no null check here: the map entry is removed first, then the session is
        // forwarded to the IM service whatever its value.
        AppLogger.log(4, "NoticeSessionManager", "deleteNoticeSession: session is :" + session + ' ');
        updateSessionCache(session, SessionOperation.DELETE);
        var serviceHolder = NoticeImServiceFacade.holder;
        var noticeImService = serviceHolder.getImService();
        noticeImService.deleteNoticeSession(session);
    }

    public final void deleteGeneralNoticeSession2(int type) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(type)}, this, quickRedirect, false, 34846).isSupported) {
            return;
        }
        // Deletes by a key built from the type; sessionMap is not touched on this path.
        String sessionKey = NoticeSession.buildSessionKey(type);
        var serviceHolder = NoticeImServiceFacade.holder;
        var noticeImService = serviceHolder.getImService();
        noticeImService.deleteGeneralNoticeSession(sessionKey);
    }

    public final void saveNoticeResponse(NoticeListResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, quickRedirect, false, 34856).isSupported) {
            return;
        }
        // A null noticeLists or a null cache makes this a no-op.
        var noticeLists = response.noticeLists;
        if (noticeLists != null) {
            var cache = this.noticeCache;
            if (cache != null) {
                var observable = io.reactivex.Observable.fromIterable(noticeLists);
                var scheduler = io.reactivex.schedulers.Schedulers.io();
                // On the io scheduler, empty notice lists are dropped, the rest are collected into
                // one List and written by NoticeListSaver, and any error goes to SyncErrorLogger.
                // The method returns without waiting for the write.
                observable.subscribeOn(scheduler).filter(NonEmptyNoticeListPredicate.INSTANCE).toList().subscribe(new NoticeListSaver(cache), SyncErrorLogger.INSTANCE);
            }
        }
    }

    public final void cacheNoticeApiList(List<NoticeItem> notices) {
        if (PatchProxy.proxy(new Object[]{notices}, this, quickRedirect, false, 34853).isSupported) {
            return;
        }
        var cache = this.noticeCache;
        if (cache != null) {
            // The whole list is emitted as one item and saved on the io scheduler; the method
            // returns before the write completes, and errors are only logged.
            io.reactivex.Observable.just((Object) notices).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new NoticeApiListSaver(cache), NoticeErrorLogger.INSTANCE);
        }
    }

    public final void clearNoticeCache() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34854).isSupported) {
            return;
        }
        var cache = this.noticeCache;
        if (cache != null) {
            // Only closes the cache; the field keeps pointing at it.
            cache.close();
        }
    }

    /**
     * True only when the converter produced a session; that session is passed to updateNoticeSession2.
     */
    private final boolean syncNotice(BaseNotice notice, int sessionType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{notice, Integer.valueOf(sessionType)}, this, quickRedirect, false, 34849);
        if (!proxyResult.isSupported) {
            var session = NoticeSessionConverter.transformNoticeToSession(notice, sessionType);
            updateNoticeSession2(session, sessionType);
            var result = session != null;
            return result;
        }
        var result2 = ((Boolean) proxyResult.result).booleanValue();
        return result2;
    }

    /**
     * Records a session in sessionMap. The map is left alone unless SyncVersionGate reports the
     * default version and the session is non-null. Any exception is caught and logged, including
     * the IllegalArgumentException for an unsupported session class, so callers never see it.
     */
    private final void updateSessionCache(SessionRequest session, SessionOperation op) {
        if (PatchProxy.proxy(new Object[]{session, op}, this, quickRedirect, false, 34852).isSupported) {
            return;
        }
        var gate = SyncVersionGate.INSTANCE;
        if (!gate.isDefaultVersion()) {
            return;
        }
        if (session == null) {
            return;
        }
        SessionInfo sessionInfo;
        try {
            Integer valueOf = null;
            switch (op) {
                case UPDATE:
                    // BaseNoticeSession entries are keyed by sessionType2 and carry the notice's
                    // nid and create time; both are null when the notice is absent.
                    if (session instanceof BaseNoticeSession) {
                        var sessionType = ((BaseNoticeSession) session).sessionType2;
                        var baseNoticeSession = (BaseNoticeSession) session;
                        String nid = null;
                        var baseNotice = baseNoticeSession.notice;
                        if (baseNotice != null) {
                            nid = baseNotice.getNid();
                        }
                        Long createTime = null;
                        var baseNoticeSession2 = (BaseNoticeSession) session;
                        var baseNotice2 = baseNoticeSession2.notice;
                        if (baseNotice2 != null) {
                            createTime = Long.valueOf(baseNotice2.getCreateTime());
                        }
                        sessionInfo = new SessionInfo(sessionType, nid, createTime);
                    } else if (session instanceof GeneralNoticeSession) {
                        // GeneralNoticeSession entries use getLimit() as the map key, with the nid
                        // and create time taken from baseNotice.
                        var limit = ((GeneralNoticeSession) session).getLimit();
                        var baseNoticeSession3 = (GeneralNoticeSession) session;
                        String nid2 = null;
                        var baseNotice3 = baseNoticeSession3.baseNotice;
                        if (baseNotice3 != null) {
                            nid2 = baseNotice3.getNid();
                        }
                        Long createTime2 = null;
                        var baseNoticeSession4 = (GeneralNoticeSession) session;
                        var generalNoticeBaseBean = baseNoticeSession4.baseNotice;
                        if (generalNoticeBaseBean != null) {
                            createTime2 = Long.valueOf(generalNoticeBaseBean.getCreateTime());
                        }
                        sessionInfo = new SessionInfo(limit, nid2, createTime2);
                    } else {
                        // IntegerSessionRequest and OfficialNoticeSession are accepted but not
                        // tracked; every other class reaches the throw below, which the catch
                        // turns into a log entry.
                        if (session instanceof IntegerSessionRequest) {
                            return;
                        }
                        if (session instanceof com.ss.android.ugc.aweme.notification.session.OfficialNoticeSession) {
                            return;
                        }
                        var msg = "interceptSession error: session:" + session;
                        throw new IllegalArgumentException(msg);
                    }
                    if (sessionInfo == null) {
                        return;
                    }
                    // A later UPDATE for the same type replaces the earlier entry: type 3 saved
                    // with nid a and then with nid b keeps only b.
                    sessionMap.put(Integer.valueOf(sessionInfo.type), sessionInfo);
                    break;
                case DELETE:
                    if (session instanceof BaseNoticeSession) {
                        // DELETE derives the same key as UPDATE for the two tracked classes; other
                        // classes are ignored without error, unlike UPDATE.
                        valueOf = ((BaseNoticeSession) session).sessionType2;
                    } else {
                        if (!(session instanceof GeneralNoticeSession)) {
                            return;
                        }
                        valueOf = Integer.valueOf(((GeneralNoticeSession) session).getLimit());
                    }
                    // Guards the call below, since ConcurrentHashMap.remove(null) throws
                    // NullPointerException.
                    if (valueOf == null) {
                        return;
                    }
                    sessionMap.remove(valueOf);
                    break;
                default:
                    break;
            }
        } catch (Exception uncaught) {
            AppLogger.logException(uncaught);
        }
    }

    /**
     * Returns the given list when it is non-null, otherwise the cache's list for the type. With no
     * cache, the given list is returned even if it is null.
     */
    public final List<BaseNotice> pickNoticeList(int type, List<? extends BaseNotice> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(type), list}, this, quickRedirect, false, 34857);
        if (proxyResult.isSupported) {
            var res = (List<BaseNotice>) proxyResult.result;
            return res;
        }
        var cache = this.noticeCache;
        if (cache != null) {
            List<BaseNotice> cacheList = cache.getNoticeList(type);
            if (list != null) {
                var res2 = (List<BaseNotice>) list;
                return res2;
            }
            return cacheList;
        }
        var res3 = (List<BaseNotice>) list;
        return res3;
    }

    /**
     * Combines server group counts with cached notices, then keeps the first entry per group. For
     * isGeneral, cached groups are appended to the caller's list, which is mutated, so server
     * entries win on duplicate groups. Otherwise, each server entry whose group has a cached
     * notice is replaced by the cached version. With no cache, the list is returned unchanged.
     */
    public final List<NoticeGroupCount> mergeNotices(List<NoticeGroupCount> list, boolean isGeneral) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list, Byte.valueOf(isGeneral ? (byte) 1 : 0)}, this, quickRedirect, false, 34845);
        if (proxyResult.isSupported) {
            var res = (List<NoticeGroupCount>) proxyResult.result;
            return res;
        }
        var cache = this.noticeCache;
        if (cache != null) {
            if (isGeneral) {
                Iterable cachedNotices = cache.getCachedNotices();
                List<NoticeGroupCount> cachedGroups;
                // A null cached collection counts as empty.
                if (cachedNotices != null) {
                    // collectionSizeOrDefault gives the iterable's size when it is a Collection
                    // and 10 otherwise; the value is used as the initial capacity.
                    var mapped = new ArrayList<NoticeGroupCount>(CollectionsKt.collectionSizeOrDefault(cachedNotices, 10));
                    for (GeneralNoticeStorageModel storedNotice : (Iterable<GeneralNoticeStorageModel>) cachedNotices) {
                        mapped.add(GeneralNoticeStorageModel.factory.toGroupCount(storedNotice));
                    }
                    cachedGroups = mapped;
                } else {
                    cachedGroups = CollectionsKt.emptyList();
                }
                // With server groups [g1, g2] and cached groups [g2', g3], the list becomes [g1,
                // g2, g2', g3], and the dedup step below yields [g1, g2, g3].
                list.addAll(cachedGroups);
            } else {
                List<NoticeGroupCount> merged = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (var groupCount : list) {
                    var group = groupCount.group;
                    // The cache is looked up by group; a hit replaces the server entry at the same
                    // position.
                    var storedNotice = this.noticeCache.getNotice(group);
                    if (storedNotice != null) {
                        groupCount = GeneralNoticeStorageModel.factory.toGroupCount(storedNotice);
                    }
                    merged.add(groupCount);
                }
                list = merged;
            }
            // Keep only the first entry of each group.
            var seen = new HashSet<Integer>();
            var result = new ArrayList<NoticeGroupCount>();
            for (var element : list) {
                // HashSet.add returns false for a group already seen, so the order of first
                // appearance is kept.
                if (seen.add(element.group)) {
                    result.add(element);
                }
            }
            return result;
        }
        return list;
    }

    /**
     * Decides whether the newest notice should replace the one recorded in saveObj, and reports
     * each outcome. The notice needs a nid different from the saved one and a create time not
     * earlier than the saved time, which counts as 0 when none was saved. With a saved time of
     * 100, a notice at 100 syncs and one at 99 is reported as create_time_issue. A null nid is
     * reported as nid_equal, just like a matching one.
     */
    private final void maybeSyncNotice(BaseNotice notice, SessionInfo saveObj, int sessionType) {
        if (PatchProxy.proxy(new Object[]{notice, saveObj, Integer.valueOf(sessionType)}, this, quickRedirect, false, 34855).isSupported) {
            return;
        }
        var logMessage = "maybeSyncNotice:" + sessionType + ' ';
        AppLogger.log(3, "NoticeSessionManager", logMessage);
        if (notice.getNid() != null && !Intrinsics.areEqual(saveObj.title, notice.getNid())) {
            var createTime = notice.getCreateTime();
            var savedCreateTime = saveObj.timestamp;
            long lastCreateTime = savedCreateTime != null ? savedCreateTime.longValue() : 0L;
            if (createTime >= lastCreateTime) {
                // A successful sync reports the saved and new nids, with null values sent as empty
                // strings.
                if (syncNotice(notice, sessionType)) {
                    var reporter = NoticeSessionManager2.reporter;
                    var safeLastNoticeTitle = saveObj.title;
                    if (safeLastNoticeTitle == null) {
                        safeLastNoticeTitle = "";
                    }
                    var safeNoticeTitle = notice.getNid();
                    if (safeNoticeTitle == null) {
                        safeNoticeTitle = "";
                    }
                    NoticeSyncReporter.reportMessage(reporter, safeLastNoticeTitle, safeNoticeTitle);
                    return;
                }
                // Reached when the converter produced no session.
                NoticeSyncReporter.reportFailType(NoticeSessionManager2.reporter, "sync_fail");
                return;
            }
            NoticeSyncReporter.reportFailReason(NoticeSessionManager2.reporter, "create_time_issue");
            return;
        }
        NoticeSyncReporter.reportFailReason(NoticeSessionManager2.reporter, "nid_equal");
    }

    /**
     * Only the list's first element is checked against the map entry for sessionType, and only
     * when SyncVersionGate reports the default version; exceptions are caught and logged.
     */
    public final void syncNoticeList(List<? extends BaseNotice> list, int sessionType) {
        if (PatchProxy.proxy(new Object[]{list, Integer.valueOf(sessionType)}, this, quickRedirect, false, 34844).isSupported) {
            return;
        }
        var gate = SyncVersionGate.INSTANCE;
        if (!gate.isDefaultVersion()) {
            return;
        }
        try {
            if (list != null && !list.isEmpty()) {
                var first = list.get(0);
                // A null first element returns without any report, unlike the empty-list and
                // missing-entry cases.
                if (first == null) {
                    return;
                }
                var saveObj = this.sessionMap.get(Integer.valueOf(sessionType));
                // No entry exists until an UPDATE for this session type has passed through
                // updateSessionCache, so a sync before that is reported as save_obj_is_null.
                if (saveObj == null) {
                    NoticeSyncReporter.reportFailType(NoticeSessionManager2.reporter, "save_obj_is_null");
                    return;
                }
                maybeSyncNotice(first, saveObj, sessionType);
                return;
            }
            // Reached for a null or empty list.
            NoticeSyncReporter.reportFailType(NoticeSessionManager2.reporter, "list_is_null");
        } catch (Exception uncaught) {
            AppLogger.logException(uncaught);
        }
    }

    public NoticeSessionManager2() {
        var auth = AccountServices.getUserService();
        // Throws IllegalStateException when no user is logged in or the user id is empty, so every
        // instance is bound to one user and opens its own NoticeCache for that id.
        if (!auth.isLogin()) {
            throw new IllegalStateException("not login,shouldn't be inst");
        }
        auth = AccountServices.getUserService();
        this.curUserId = auth.getCurUserId();
        if (this.curUserId.length() == 0) {
            throw new IllegalStateException("curUserId is empty ,shouldn't be inst");
        }
        boolean expr = NoticeCacheSettings.cacheEnabled.isEnabled();
        var enableWcdb = NoticeWcdbSettings.wcdbEnabled.getValue();
        String msg = "enable notice cache->enableWcdb:" + enableWcdb + ",expr:" + expr;
        ImLog.logInfo("notice", msg);
        this.noticeCache = new NoticeCache(this.curUserId);
        this.sessionMap = new ConcurrentHashMap<>(10);
    }

    // Default-argument entry: bit 2 of the mask selects the default session type.
    public static void updateNoticeSession2(NoticeSessionManager2 manager, SessionRequest session, int sessionType, int mask, Object marker) {
        if (PatchProxy.proxy(new Object[]{manager, session, Integer.valueOf(sessionType), Integer.valueOf(mask), marker}, null, quickRedirect, true, 34843).isSupported) {
            return;
        }
        // A mask of 2 or 3 forces type 0, while a mask of 1 keeps the passed type.
        if ((mask & 2) != 0) {
            sessionType = 0;
        }
        manager.updateNoticeSession2(session, sessionType);
    }
    /**
     * Sends sync outcomes as the aweme_notice_sync_last_notice event, with status 1 for a success
     * message, 2 for a fail_reason and 0 for a fail_type. The static wrappers take the reporter
     * explicitly and call its private methods.
     */
    @Metadata
    public static final class NoticeSyncReporter {
        public static ChangeQuickRedirect quickRedirect;

        public NoticeSyncReporter() {
        }

        public NoticeSyncReporter(DefaultConstructorMarker marker) {
        }

        private final void reportStatus(int status, JSONObject json) {
            if (!PatchProxy.proxy(new Object[]{Integer.valueOf(status), json}, this, quickRedirect, false, 34833).isSupported) {
                var logMessage = "report status:" + status + ",json:" + json;
                AppLogger.log(3, "NoticeSessionManager", logMessage);
                // Each event is also logged at level 3, and the status integer goes to
                // EventReporter2.reportEvent along with the JSON.
                EventReporter2.reportEvent("aweme_notice_sync_last_notice", json, null, null, false, status);
            }
        }

        private final void reportMessage(String lastNoticeTitle, String noticeTitle) {
            try {
                if (!PatchProxy.proxy(new Object[]{lastNoticeTitle, noticeTitle}, this, quickRedirect, false, 34831).isSupported) {
                    var json = new JSONObject();
                    // A saved nid a1 and a new nid b2 give the msg a1/b2.
                    json.put("msg", lastNoticeTitle + "/" + noticeTitle);
                    reportStatus(1, json);
                }
            } catch (Throwable thrown) {
                // Whatever is thrown, including an error from reportStatus, reaches the caller as
                // the same object.
                throw sneakyThrow(thrown);
            }
        }

        public static final void reportMessage(NoticeSyncReporter reporter, String lastNoticeTitle, String noticeTitle) {
            if (PatchProxy.proxy(new Object[]{reporter, lastNoticeTitle, noticeTitle}, null, quickRedirect, true, 34832).isSupported) {
                return;
            }
            reporter.reportMessage(lastNoticeTitle, noticeTitle);
        }

        private final void reportFailReason(String reason) {
            try {
                if (!PatchProxy.proxy(new Object[]{reason}, this, quickRedirect, false, 34834).isSupported) {
                    var json = new JSONObject();
                    json.put("fail_reason", reason);
                    reportStatus(2, json);
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public static final void reportFailReason(NoticeSyncReporter reporter, String reason) {
            if (PatchProxy.proxy(new Object[]{reporter, reason}, null, quickRedirect, true, 34828).isSupported) {
                return;
            }
            reporter.reportFailReason(reason);
        }

        private final void reportFailType(String type) {
            try {
                if (!PatchProxy.proxy(new Object[]{type}, this, quickRedirect, false, 34830).isSupported) {
                    var json = new JSONObject();
                    json.put("fail_type", type);
                    reportStatus(0, json);
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public static final void reportFailType(NoticeSessionManager2.NoticeSyncReporter reporter, String type) {
            if (PatchProxy.proxy(new Object[]{reporter, type}, null, quickRedirect, true, 34829).isSupported) {
                return;
            }
            reporter.reportFailType(type);
        }

        // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the original throwable is what gets
            // thrown; the declared RuntimeException is never returned.
            throw (T) thrown;
        }
    }
}
