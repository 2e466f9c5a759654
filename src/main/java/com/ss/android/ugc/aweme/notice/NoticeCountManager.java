package com.ss.android.ugc.aweme.notice;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator;
import com.ss.android.ugc.aweme.message.api.NotificationApi;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeBadge;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeCount;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeList;
import com.ss.android.ugc.aweme.notice.api.count.NoticeCountListener2;
import com.ss.android.ugc.config.ApiHosts;

import imsaas.com.ss.android.ugc.state.NoticeState;

import java.util.concurrent.ConcurrentHashMap;

import bolts.Task;

/**
 * The unread count of each notice type, kept in NoticeCache. One listener per type hears every
 * change of its count; loadNoticeCount fetches all counts from the count API.
 */
public final class NoticeCountManager {
    public static final NoticeCountManager INSTANCE = new NoticeCountManager();
    public final ConcurrentHashMap<Integer, NoticeCountListener2> callbacks = new ConcurrentHashMap<>();
    public NotificationApi api;

    public final int getCount(int type) {
        NoticeBadge badge = NoticeCache.INSTANCE.getNotice(type);
        return badge != null ? badge.count : 0;
    }

    /**
     * The stored count, as NoticeCache holds it (the merged store takes counts in only while it
     * is observed).
     */
    public final int getStoredCount(int type) {
        return getCount(type);
    }

    public final int sumUnread(int[] types) {
        int sum = 0;
        for (int type : types) {
            sum += getCount(type);
        }
        return sum;
    }

    /**
     * The unread count of the red-pointed groups shown as showType, leaving out the given types.
     */
    public final int sumUnreadByType(int showType, int[] excludedTypes) {
        return NoticeRedPointProcessor.INSTANCE.clearRedPoints(showType, excludedTypes);
    }

    public final void notifyNoticeChanged(int type, int count) {
        NoticeCache.INSTANCE.updateNotice(type, count, "other");
        NoticeCountListener2 listener = callbacks.get(type);
        if (listener != null) {
            listener.setUnreadCount(type, count);
        }
    }

    public final void clearCount(int type) {
        NoticeCache.INSTANCE.clear(type);
        NoticeCountListener2 listener = callbacks.get(type);
        if (listener != null) {
            listener.setUnreadCount(type, 0);
        }
    }

    public final void registerCallback(int type, NoticeCountListener2 listener) {
        if (listener == null) {
            callbacks.remove(type);
        } else {
            callbacks.put(type, listener);
        }
    }

    public final void unregisterCallback(int type) {
        callbacks.remove(type);
    }

    public final void observeCount(int type, LifecycleOwner owner, Observer<NoticeBadge> observer) {
        LiveData<NoticeBadge> liveData = NoticeCache.INSTANCE.getLiveData(type);
        if (liveData != null) {
            liveData.observe(owner, observer);
        }
    }

    /**
     * Fetches every group's count in the background and stores each one, with its red point.
     * source is the count API's source parameter (what set off the fetch).
     */
    public final void loadNoticeCount(boolean fromCache, final int source, NoticeState state) {
        Task.callInBackground(() -> {
            NoticeList list = getApi().queryFollowPointInfo(null, 1, source, 0, 0, null, null, null, null, null).execute().b;
            if (list != null && list.items != null) {
                for (NoticeCount count : list.items) {
                    NoticeRedPointProcessor.INSTANCE.putRedPoint(count);
                    notifyNoticeChanged(count.getGroup(), count.getCount());
                }
            }
            return null;
        });
    }

    private synchronized NotificationApi getApi() {
        if (api == null) {
            api = ServiceLocator.get().getService(RetrofitFactory.class).createBuilder(ApiHosts.API_HOST).build().create(NotificationApi.class);
        }
        return api;
    }
}
