/*
 * Supplies a map of string keys to string values each time it is asked.
 */
package com.ss.android.ugc.sicily.applog.api;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public interface ICustomCommonParam {
    Map<String, String> provideCustomCommonParam();
}
