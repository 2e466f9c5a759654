// Stand-in for the Lynx engine (the Lynx renderer is not served): the properties a page sets on a UI
// element in one update, read by name with a default for the absent ones.
package com.lynx.tasm.behavior;

import com.lynx.react.bridge.ReadableArray;
import com.lynx.react.bridge.ReadableMap;

public class v {
    public final ReadableMap a;

    public v(ReadableMap props) {
        this.a = props;
    }

    private boolean has(String name) {
        return a != null && a.hasKey(name) && !a.isNull(name);
    }

    /** Whether the update sets this property. */
    public boolean a(String name) {
        return a != null && a.hasKey(name);
    }

    public double a(String name, double def) {
        return has(name) ? a.getDouble(name) : def;
    }

    public ReadableArray d(String name) {
        return has(name) ? a.getArray(name) : null;
    }

    public ReadableMap e(String name) {
        return has(name) ? a.getMap(name) : null;
    }

    public boolean a(String name, boolean def) {
        return has(name) ? a.getBoolean(name) : def;
    }

    public int a(String name, int def) {
        return has(name) ? a.getInt(name) : def;
    }

    public float a(String name, float def) {
        return has(name) ? (float) a.getDouble(name) : def;
    }

    public String c(String name) {
        return has(name) ? a.getString(name) : null;
    }
}
