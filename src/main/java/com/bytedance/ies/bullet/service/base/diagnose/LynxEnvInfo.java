/*
 * Holds a map of global props that starts as an empty LinkedHashMap, which keeps insertion order.
 */
package com.bytedance.ies.bullet.service.base.diagnose;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class LynxEnvInfo {
    public Map<String, ? extends Object> globalProps = new LinkedHashMap();

    public final Map<String, Object> getGlobalProps() {
        // This is an unchecked cast: whatever map the setter stored is returned as is, with no
        // copy.
        return (Map<String, Object>) this.globalProps;
    }

    public final void setGlobalProps(Map<String, ? extends Object> map) {
        this.globalProps = map;
    }
}
