/*
 * Turns any object into a string through one format call.
 */
package com.bytedance.ies.bullet.service.base.diagnose;

import kotlin.Metadata;

/**
 * 类型转字符串的抽象接口
 */
@Metadata
public interface Formatter {
    String format(Object obj);
}
