/*
 * Callbacks a feed uses to report an error message, an updated item at an index, and a page
 * selection.
 */
package com.ss.android.ugc.core.feedapi;

import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;

@Metadata
public interface FeedActionListener {
    void onError(String str);

    void onItemUpdated(int i, SicilyStruct sicilyStruct);

    void onPageSelected(int i);
}
