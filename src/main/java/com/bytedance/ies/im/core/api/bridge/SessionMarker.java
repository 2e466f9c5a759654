package com.bytedance.ies.im.core.api.bridge;

/**
 * 标记接口
 */
public interface SessionMarker {
}
