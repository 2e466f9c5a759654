package com.ss.android.ugc.aweme.notice.repo.list.bean;

import com.google.gson.annotations.SerializedName;
import kotlin.Metadata;

import java.util.List;

/**
 * A tab node whose noticeTab nests further tabs of the same type. level is a boxed Integer, so it
 * is null rather than 0 when absent.
 */
@Metadata
public final class NoticeTabStruct {

    @SerializedName("level")
    public Integer level;
    @SerializedName("name")
    public String name;
    @SerializedName("notice_tab")
    public List<NoticeTabStruct> noticeTab;
    @SerializedName("schema_url")
    public String schemaUrl;
}
