/*
 * An RxJava Consumer that hands each emitted list of NoticeItem to the NoticeCache given at
 * construction, which stores them as raw notices.
 */
package com.ss.android.ugc.aweme.notification.session;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeItem;
import com.ss.android.ugc.aweme.notification.cache.NoticeCache;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class NoticeApiListSaver<T> implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect quickRedirect;
    public final NoticeCache noticeCache;

    public final void save(List<NoticeItem> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 34841).isSupported) {
            return;
        }
        noticeCache.saveRawNotices(list);
    }

    @Override
    public void accept(Object obj) {
        // Each emitted value must be a List; the raw cast leaves its element types unchecked here.
        save((List) obj);
    }

    public NoticeApiListSaver(NoticeCache noticeCache) {
        this.noticeCache = noticeCache;
    }
}
