/*
 * Loads one page given an offset, the current cursor and a media range, and emits the next cursor
 * together with the items that were loaded.
 */
package com.bytedance.creativex.mediaimport.repository.internal;

import io.reactivex.Observable;

import com.bytedance.creativex.mediaimport.repository.api.MediaRange;

import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public interface PagedLoader<DATA, CURSOR> {

    /**
     * @return 查询到的新的 cursor 和 查询到的实际数据
     */
    Observable<Pair<CURSOR, List<DATA>>> loadPage(int offset, CURSOR cursor, MediaRange limit);
}
