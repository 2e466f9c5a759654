package com.ss.android.ugc.aweme.notice.repo.list.bean;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.util.List;

/**
 * One page of a notice list: its notices, the time window for the next page, whether more follow,
 * and the tab, config and disturb structs that come with it.
 */
public class NoticeResponse extends BaseResponse {
    public List<BaseNotice> items;
    public boolean hasMore;
    public long maxTime;
    public long minTime;
    public int total;
    public String name;
    public LogPbBean logPbBean;
    public int listVersion;
    public int vcdMergeTotal;
    public String vcdToastText;
    public List<NoticeTabStruct> tabStructList;
    public List<NoticeConfigStruct> noticeConfigStructList;
    public List<NoticeDisturbStruct> disturbStructList;

    public List<BaseNotice> getItems() {
        return this.items;
    }

    public void setItems(List<BaseNotice> items) {
        this.items = items;
    }

    public boolean isHasMore() {
        return this.hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public int getListVersion() {
        return this.listVersion;
    }
}
