/*
 * Parses one page from a cursor into a triple; CursorParser fills it with the items, the rows
 * taken toward the limit, and whether the limit stopped it.
 */
package com.bytedance.creativex.mediaimport.repository.internal;

import android.database.Cursor;

import java.util.List;

import kotlin.Metadata;
import kotlin.Triple;

@Metadata
public interface PageParser<DATA> {

    Triple<List<DATA>, Integer, Boolean> parsePage(Cursor cursor, int limit, int offset);
}
