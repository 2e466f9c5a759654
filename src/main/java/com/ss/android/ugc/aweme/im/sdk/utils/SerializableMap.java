/*
 * Holds a string map in a Serializable wrapper; serialization succeeds only if the stored map
 * implementation is itself serializable.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import java.io.Serializable;
import java.util.Map;

public class SerializableMap implements Serializable {
    public Map<String, String> map;

    public Map<String, String> getMap() {
        return this.map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
