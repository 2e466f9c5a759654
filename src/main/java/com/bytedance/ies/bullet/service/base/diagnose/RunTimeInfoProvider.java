package com.bytedance.ies.bullet.service.base.diagnose;

import kotlin.Metadata;

/**
 * 提供运行时数据
 */
@Metadata
public interface RunTimeInfoProvider {
    /**
     * 获取运行时数据
     *
     * @return RunTimeInfo
     */
    RunTimeInfo getRunTimeInfo();
}
