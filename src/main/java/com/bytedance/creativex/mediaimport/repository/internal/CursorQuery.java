/*
 * Turns a query parameter and a media range into an RxJava Observable that emits Android Cursors,
 * leaving how the query runs to the implementation.
 */
package com.bytedance.creativex.mediaimport.repository.internal;

import android.database.Cursor;

import io.reactivex.Observable;

import com.bytedance.creativex.mediaimport.repository.api.MediaRange;
import com.bytedance.creativex.mediaimport.repository.api.QueryParam;

import kotlin.Metadata;

@Metadata
public interface CursorQuery {
    Observable<Cursor> queryCursor(QueryParam queryParam, MediaRange mediaRange);
}
