package com.ss.android.ugc.aweme.notice.api.bean;

/**
 * The notice red-dot state that the follow feed logs with its requests.
 */
public class NoticePointInfo {
}
