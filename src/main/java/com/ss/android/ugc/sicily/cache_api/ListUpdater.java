/*
 * One-method contract for fetching several string ids as SicilyStruct items under the options of a
 * LoadRequest.
 */
package com.ss.android.ugc.sicily.cache_api;

import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface ListUpdater {
    void fetch(List<String> list, LoadRequest<List<SicilyStruct>> loadRequest);
}
