package com.ss.android.ugc.aweme.notification.interactive.aggregate;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeCount;

import java.util.List;

/**
 * 聚合消息数模型
 */
public class AggregatedEvent {
    public static ChangeQuickRedirect patchRedirect;
    public int mGroup;
    public int mCount;
    public List<NoticeCount> mNoticeCountList;
    public boolean unread;
    public int kind;

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34550);
        return proxy.isSupported ? (String) proxy.result : "AggregatedEvent{mGroup=" + this.mGroup + ", mCount=" + this.mCount + ", mNoticeCountList=" + this.mNoticeCountList + '}';
    }

    /**
     * Built from a notice count list and kind; mGroup, mCount and unread stay at their defaults of
     * 0, 0 and false.
     */
    public AggregatedEvent(List<NoticeCount> noticeCountList, int kind) {
        this.mNoticeCountList = noticeCountList;
        this.kind = kind;
    }

    /**
     * Built from a group and count; mNoticeCountList stays null and kind stays 0.
     */
    public AggregatedEvent(int group, int count, boolean unread) {
        this.mGroup = group;
        this.mCount = count;
        this.unread = unread;
    }
}
