package com.bytedance.bdp.appbase.service.protocol.operate;

import com.bytedance.bdp.appbase.service.protocol.operate.sync.DataFetchResult;

/**
 * Told once when a fetch completes, with its data or its failure.
 */
public interface SimpleDataFetchListener<T> {
    void onCompleted(DataFetchResult<T> result);
}
