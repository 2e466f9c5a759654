package com.ss.android.ugc.sicily.message.config2;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.BadgeType;
import com.ss.android.ugc.sicily.gateway.sicily.NoticeCountStruct;

import java.util.List;

import kotlin.Metadata;

/**
 * Holds the message badge made from the latest notice counts: a number for the groups shown as a
 * number ("" when none, "99+" above 99), else a dot when a group shown as a point has news.
 */
@Metadata
public final class NoticeDotManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NoticeDotManager INSTANCE = new NoticeDotManager();
    public final BehaviorSubject<Boolean> dotSubject = BehaviorSubject.createDefault(false);
    public final BehaviorSubject<String> unreadSubject = BehaviorSubject.createDefault("");

    public final Observable<Boolean> observeDot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53760);
        return proxy.isSupported ? (Observable) proxy.result : this.dotSubject.distinctUntilChanged();
    }

    public final Observable<String> observeUnread() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53761);
        return proxy.isSupported ? (Observable) proxy.result : this.unreadSubject.distinctUntilChanged();
    }

    public final void update(List<NoticeCountStruct> counts) {
        if (PatchProxy.proxy(new Object[]{counts}, this, changeQuickRedirect, false, 53762).isSupported) {
            return;
        }
        int number = 0;
        boolean point = false;
        if (counts != null) {
            for (NoticeCountStruct count : counts) {
                if (count == null || count.getCount() <= 0) {
                    continue;
                }
                if (count.getShowType() == BadgeType.YellowPoint) {
                    point = true;
                } else if (count.getShowType() != BadgeType.None) {
                    number += count.getCount();
                }
            }
        }
        this.unreadSubject.onNext(number > 99 ? "99+" : number > 0 ? String.valueOf(number) : "");
        this.dotSubject.onNext(number == 0 && point);
    }
}
