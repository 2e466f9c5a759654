package com.bytedance.ies.bullet.service.base;

import com.bytedance.ies.bullet.service.base.api.IBaseService;
import com.bytedance.ies.bullet.service.base.log.LoadStage;

/**
 * The logging service of a bullet bundle: log lines at a level, and rejected loads.
 */
public interface PoolService extends IBaseService {
    void printLog(String message, LoadStage level);

    void printReject(Throwable throwable, String extra);
}
