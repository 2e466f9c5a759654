package com.ss.android.ugc.aweme.notice.repo.list.bean;

/** One notice setting: its key and its status. */
public class NoticeConfigStruct {
    public String key;
    public int status;
}
