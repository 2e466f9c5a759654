package com.ss.android.ugc.aweme.friends.bean;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Log fields of one suggestion search: the page's logId, queryId, keyword and totalCount, and per
 * suggested user its word, position and relation type.
 */
public final class SugLogInfo implements Serializable {
    public String logId;
    public String queryId;
    public String keyword;
    public String totalCount;
    public String wordId;
    public String word;
    public String position;
    public String wordType;
    public String relationType;

    public SugLogInfo(String logId, String queryId, String keyword, String totalCount, String wordId, String word, String position, String wordType, String relationType) {
        this.logId = logId;
        this.queryId = queryId;
        this.keyword = keyword;
        this.totalCount = totalCount;
        this.wordId = wordId;
        this.word = word;
        this.position = position;
        this.wordType = wordType;
        this.relationType = relationType;
    }

    /**
     * Default-arguments constructor: bit n of the mask (1 to 256) gives field n+1 its default, "".
     */
    public SugLogInfo(String logId, String queryId, String keyword, String totalCount, String wordId, String word, String position, String wordType, String relationType, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : logId, (mask & 2) != 0 ? "" : queryId, (mask & 4) != 0 ? "" : keyword, (mask & 8) != 0 ? "" : totalCount, (mask & 16) != 0 ? "" : wordId, (mask & 32) != 0 ? "" : word, (mask & 64) != 0 ? "" : position, (mask & 128) != 0 ? "" : wordType, (mask & 256) != 0 ? "" : relationType);
    }

    /**
     * Copy with some fields replaced: bit n of the mask keeps field n+1 of info instead of the
     * argument.
     */
    public static SugLogInfo copy$default(SugLogInfo info, String logId, String queryId, String keyword, String totalCount, String wordId, String word, String position, String wordType, String relationType, int mask, Object marker) {
        return new SugLogInfo((mask & 1) != 0 ? info.logId : logId, (mask & 2) != 0 ? info.queryId : queryId, (mask & 4) != 0 ? info.keyword : keyword, (mask & 8) != 0 ? info.totalCount : totalCount, (mask & 16) != 0 ? info.wordId : wordId, (mask & 32) != 0 ? info.word : word, (mask & 64) != 0 ? info.position : position, (mask & 128) != 0 ? info.wordType : wordType, (mask & 256) != 0 ? info.relationType : relationType);
    }
}
