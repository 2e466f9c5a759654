/*
 * Service contract: initialize, report a named event, and change the collect mode.
 */
package com.ss.android.ugc.sicily.sec.api;

import kotlin.Metadata;

@Metadata
public interface ISec {
    void initSec();

    void report(String str);

    void updateCollectMode(CollectMode collectMode);
}
