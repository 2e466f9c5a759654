/*
 * Base for collectors that write fields into a shared JSONObject, carrying flags for persistence,
 * encryption and optionality.
 */
package com.bytedance.bdinstall.param;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ParamCollector {
    public boolean persistent;
    public boolean optional;
    public boolean encrypted;
    public boolean enabled;

    /**
     * Leaves optional false, and since neither constructor sets enabled, it starts false.
     */
    public ParamCollector(boolean persistent, boolean encrypted) {
        this.persistent = persistent;
        this.encrypted = encrypted;
    }

    public ParamCollector(boolean persistent, boolean encrypted, boolean optional) {
        this.persistent = persistent;
        this.encrypted = encrypted;
        this.optional = optional;
    }

    /**
     * Reports whether a value was produced; CdidParam, for example, returns false when it has
     * none.
     */
    public abstract boolean fillParams(JSONObject src) throws JSONException;

    /**
     * Does nothing by default; CdidParam's override calls super and then removes its own key.
     */
    public void cleanup(JSONObject src) {

    }
}
