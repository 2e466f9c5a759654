/*
 * Attaches active-day info to fans-group members. fetchGroupActiveMembers gets the member list
 * from GroupManager, matches each member by sec uid to rows cached in ActiveInfoDao on a
 * background thread, and hands the list back on the UI thread. A scan runs when some member lacks
 * a valid cached row, or when no config has been read yet in this process. scanGroup pulls every
 * page from ImFansGroupActiveApi, and the rows are stored; the first page's config goes into the
 * shared volatile activeInfo. The singleton builds its Retrofit API lazily under a lock.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.manager;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.bytedance.retrofit2.t;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.api.ActiveConfigResponse;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.api.ActiveInfoPageResponse;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.api.ImFansGroupActiveApi;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.api.MemberActiveInfo;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.db.ActiveInfo;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.db.ActiveInfoDao;
import com.ss.android.ugc.aweme.im.sdk.utils.ImConstants;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import bolts.Continuation;
import bolts.Task;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Active days of fans-group members: the tag and inactivity config the server sends, and each
 * member's active info, kept per group in ActiveInfoDao and pulled again once a day.
 */
public final class FansGroupActiveManager {
    /**
     * The single process-wide instance; the private constructor prevents any other.
     */
    public static final FansGroupActiveManager INSTANCE = new FansGroupActiveManager();

    /**
     * The config of the last scan; null until a scan brings one.
     */
    public volatile ActiveConfigResponse activeInfo;
    /**
     * Built on first use; read it through getApi.
     */
    public ImFansGroupActiveApi api;

    private FansGroupActiveManager() {
    }

    public final ActiveConfigResponse getActiveInfo() {
        return activeInfo;
    }

    /**
     * Synchronized so that two scans starting at the same moment create only one API instance.
     */
    private synchronized ImFansGroupActiveApi getApi() {
        if (api == null) {
            api = ServiceLocator.get().getService(RetrofitFactory.class).createBuilder(ImConstants.API_BASE_URL).build().create(ImFansGroupActiveApi.class);
        }
        return api;
    }

    /**
     * Hands the group's members, each with its active info, to callback on the main thread. The
     * cached rows serve when each member has one pulled today and the config is known; otherwise
     * the group is scanned page by page and the rows are stored. When the scan fails, the members
     * come with what the cache holds.
     */
    public final void fetchGroupActiveMembers(final String groupId, final Function1<? super List<FansGroupMember>, Unit> callback) {
        GroupManager.getSharedInstance().getMemberList(groupId, false, new Function1<List<FansGroupMember>, Unit>() {
            @Override
            public Unit invoke(final List<FansGroupMember> members) {
                Task.callInBackground(new Callable<List<FansGroupMember>>() {
                    @Override
                    public List<FansGroupMember> call() {
                        // A null member list is treated as empty, so the callback always receives
                        // a list.
                        List<FansGroupMember> list = members != null ? members : new ArrayList<FansGroupMember>();
                        attachActiveInfo(groupId, list);
                        return list;
                    }
                }).continueWith(new Continuation<List<FansGroupMember>, Unit>() {
                    @Override
                    public Unit then(Task<List<FansGroupMember>> task) {
                        // Any exception thrown in the background step, such as from the DAO, is
                        // logged here, and the callback still runs.
                        if (task.isFaulted()) {
                            ImLog.logError("FansGroupActiveManager", "fetchGroupActiveMembers " + task.getError());
                        }
                        // On failure the list as GroupManager gave it (or an empty one) is passed
                        // on. Either way the callback is invoked exactly once.
                        callback.invoke(task.isFaulted() ? (members != null ? members : new ArrayList<FansGroupMember>()) : task.getResult());
                        return Unit.INSTANCE;
                    }
                }, Task.UI_THREAD_EXECUTOR);
                return Unit.INSTANCE;
            }
        });
    }

    private void attachActiveInfo(String groupId, List<FansGroupMember> members) {
        Map<String, ActiveInfo> infoBySecId = new HashMap<>();
        // Rows that fail activeInfoValid are left out, so a stale row counts as missing and leads
        // to a scan.
        for (ActiveInfo info : ActiveInfoDao.instance.queryByGroupId(groupId)) {
            if (info.activeInfoValid()) {
                infoBySecId.put(info.getMemberSecId(), info);
            }
        }
        // Starts false while no config is held, so the first call in a process scans even when the
        // cache is full. If the config is known and there are no members, nothing is scanned.
        boolean complete = activeInfo != null;
        for (FansGroupMember member : members) {
            // A single member without a valid row is enough to rescan the whole group.
            if (!infoBySecId.containsKey(member.getSecUid())) {
                complete = false;
                break;
            }
        }
        if (!complete) {
            List<ActiveInfo> pulled = scanGroup(groupId);
            // A failed scan leaves the cached rows in place. Members still lacking a row get null
            // active info below.
            if (pulled != null) {
                // Pulled rows are stored first and then merged. A pulled row replaces a cached one
                // with the same sec uid in the map.
                ActiveInfoDao.instance.insertAll(pulled);
                for (ActiveInfo info : pulled) {
                    infoBySecId.put(info.getMemberSecId(), info);
                }
            }
        }
        for (FansGroupMember member : members) {
            // Members with no row in the map get null.
            member.setActiveInfo(infoBySecId.get(member.getSecUid()));
        }
    }

    /**
     * Every member's active info of the group, page by page; the first page also brings the
     * config. Null when a page fails.
     */
    private List<ActiveInfo> scanGroup(String groupId) {
        // Rows gathered across all pages; they are discarded if any page fails.
        List<ActiveInfo> result = new ArrayList<>();
        Long cursor = 0L;
        boolean first = true;
        try {
            while (true) {
                // The third argument is 1 only on the first request, the page whose config is read
                // below. execute() blocks, which is why this runs inside the background task.
                t<ActiveInfoPageResponse> response = getApi().getFansGroupActiveInfoPage(groupId, cursor, first ? 1 : 0).execute();
                ActiveInfoPageResponse page = response.b;
                // A failed call, an empty body or a non-zero status_code ends the scan with null
                // and drops the pages already read. A config taken from an earlier successful
                // first page stays set.
                if (!response.c() || page == null || page.status_code != 0) {
                    ImLog.logError("FansGroupActiveManager", "scan failed, group " + groupId);
                    return null;
                }
                if (first) {
                    ActiveConfigResponse config = new ActiveConfigResponse();
                    config.activeTagConf = page.activeTagConf;
                    config.inactiveThresholdConf = page.inactiveThresholdConf;
                    // Published to the volatile field at once, so getActiveInfo sees it even if a
                    // later page fails.
                    activeInfo = config;
                    first = false;
                }
                if (page.activeInfoList != null) {
                    for (MemberActiveInfo memberInfo : page.activeInfoList) {
                        result.add(ActiveInfo.Companion.create(groupId, memberInfo));
                    }
                }
                // The scan ends when hasMore is missing or not 1, or no next cursor is given. For
                // example, a first page with hasMore 1 and cursor 20, followed by a page with
                // hasMore 0, makes two requests, at cursors 0 and 20.
                if (page.hasMore == null || page.hasMore != 1 || page.nextCursor == null) {
                    return result;
                }
                cursor = page.nextCursor;
            }
        } catch (Exception e) {
            ImLog.logError("FansGroupActiveManager", "scan " + e);
            return null;
        }
    }
}
