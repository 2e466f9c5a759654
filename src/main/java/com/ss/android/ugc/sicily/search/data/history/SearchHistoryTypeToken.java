/*
 * Captures the generic type, a map of string lists, so the JSON parser can rebuild stored history
 * despite erasure.
 */
package com.ss.android.ugc.sicily.search.data.history;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class SearchHistoryTypeToken extends TypeToken<HashMap<String, List<? extends String>>> {
}
