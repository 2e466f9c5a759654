/*
 * An RxJava Consumer that stores a batch of NoticeListStruct entries in the NoticeCache supplied
 * at construction; it receives the filtered, collected output of saveNoticeResponse.
 */
package com.ss.android.ugc.aweme.notification.session;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListStruct;
import com.ss.android.ugc.aweme.notification.cache.NoticeCache;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class NoticeListSaver<T> implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect quickRedirect;
    public final NoticeCache noticeCache;

    public final void save(List<NoticeListStruct> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 34836).isSupported) {
            return;
        }
        // The whole batch goes to saveNotices in one call, because the stream's toList step emits
        // a single list.
        noticeCache.saveNotices(list);
    }

    @Override
    public void accept(Object obj) {
        save((List) obj);
    }

    public NoticeListSaver(NoticeCache noticeCache) {
        this.noticeCache = noticeCache;
    }
}
