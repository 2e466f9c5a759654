// Stand-in for the Lynx engine (the Lynx renderer is not served): an event whose details are put one
// by one before it is sent.
package com.lynx.tasm.c;

import java.util.LinkedHashMap;
import java.util.Map;

public class c_2 extends b_2 {
    private final Map<String, Object> details = new LinkedHashMap<>();

    public c_2(int sign, String name) {
        super(sign, name);
    }

    /** Puts one detail. */
    public void a(String key, Object value) {
        details.put(key, value);
    }

    @Override
    public Map<String, Object> a() {
        return details;
    }
}
