/*
 * No-op IBackflowManager: both void methods do nothing and getBackFlowDataSource returns null, so
 * callers that use this must handle a null data source.
 */
package com.ss.android.ugc.sicily.share.api.backflow;

import kotlin.Metadata;

@Metadata
public final class IBackflowManagerDefault implements IBackflowManager {
    @Override
    public void startObserveClipboard() {
    }

    @Override
    public void markLocalCommand(String str) {
    }

    @Override
    public BackflowDataSource getBackFlowDataSource() {
        return null;
    }
}
