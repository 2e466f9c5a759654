/*
 * Captures the List<? extends String> type for Gson, which InOperator uses.
 */
package com.bytedance.helios.sdk.expression;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ListTypeToken extends TypeToken<List<? extends String>> {
}
