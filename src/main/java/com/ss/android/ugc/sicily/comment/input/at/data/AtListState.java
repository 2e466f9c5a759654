package com.ss.android.ugc.sicily.comment.input.at.data;

import kotlin.Metadata;

/**
 * The request of the @-user lists: page size, paging cursor, the group being commented on, the
 * search query and the ids already returned. Setters return this so requests can be chained.
 */
@Metadata
public final class AtListState {
    public int count;
    public Long cursor;
    public String groupId;
    public String query;
    public String penetrateParam;

    public final int getCount() {
        return this.count;
    }

    public final AtListState setCount(int count) {
        this.count = count;
        return this;
    }

    public final Long getCursor() {
        return this.cursor;
    }

    public final AtListState setCursor(Long cursor) {
        this.cursor = cursor;
        return this;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final AtListState setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public final String getQuery() {
        return this.query;
    }

    public final AtListState setQuery(String query) {
        this.query = query;
        return this;
    }

    public final String getPenetrateParam() {
        return this.penetrateParam;
    }

    public final AtListState setPenetrateParam(String penetrateParam) {
        this.penetrateParam = penetrateParam;
        return this;
    }
}
