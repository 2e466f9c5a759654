/*
 * Gson type token describing a list of (type code, count) integer pairs.
 */
package com.ss.android.ugc.aweme.notice.repo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class CountListTypeToken extends TypeToken<List<? extends Pair<? extends Integer, ? extends Integer>>> {
}
