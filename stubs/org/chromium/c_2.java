// Stand-in for the maker's Cronet build (org.chromium), TTNet's network kernel.
// Takes the app's values for the kernel's own requests: c_2.a().a(config). The stand-in keeps
// them; its requests carry none of them.
package org.chromium;

import com.bytedance.ttnet.b.a_2;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();
    private volatile a_2 config;

    public static c_2 a() {
        return INSTANCE;
    }

    public void a(a_2 config) {
        this.config = config;
    }
}
