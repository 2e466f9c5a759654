/*
 * A host implements this contract to broadcast an event, named by a type string, with a map
 * payload.
 */
package com.bytedance.ies.xbridge.event.depend;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public interface IHostEventDepend {
    void broadcastEvent(String type, Map<String, ? extends Object> map);
}
