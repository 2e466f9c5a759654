/*
 * Contract for a feed source whose createRequest turns one string argument into a FeedFetcher
 * typed with SicilyStruct and the source's Response and RequestParam types.
 */
package com.ss.android.ugc.core.feedapi.data;

import com.ss.android.ugc.core.feedapi.FeedFetcher;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;

@Metadata
public interface FeedDataSource2<Response, RequestParam> {
    FeedFetcher<SicilyStruct, Response, RequestParam> createRequest(String str);
}
