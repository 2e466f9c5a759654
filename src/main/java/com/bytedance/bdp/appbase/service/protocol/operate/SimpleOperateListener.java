package com.bytedance.bdp.appbase.service.protocol.operate;

import com.bytedance.bdp.appbase.service.protocol.operate.sync.BaseOperateResult;

/**
 * Told once when an operation that yields no data completes, successfully or not.
 */
public interface SimpleOperateListener {
    void onCompleted(BaseOperateResult result);
}
