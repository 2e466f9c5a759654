package com.ss.android.ugc.sicily.publishapi.model;

import kotlin.Metadata;

// 配置项的标记接口
@Metadata
public interface ConfigItem2 {
}
