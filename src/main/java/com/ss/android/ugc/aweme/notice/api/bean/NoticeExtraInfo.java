package com.ss.android.ugc.aweme.notice.api.bean;

import java.util.List;

/**
 * The notice types a red point stands for; types may be null.
 */
public class NoticeExtraInfo {
    public List<String> types;
}
