/*
 * Marker interface that only extends Service2 and adds no methods.
 */
package com.bytedance.ug.sdk.luckydog.cache;

import com.bytedance.ug.sdk.g.service.Service2;

public interface CacheListener extends Service2 {
}
