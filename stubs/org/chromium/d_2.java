// Stand-in for the maker's Cronet build (org.chromium), TTNet's network kernel.
// Takes the app's values for the kernel: d_2.a().setAdapter(config). The stand-in keeps them; its
// requests carry none of them.
package org.chromium;

import com.bytedance.ttnet.b.a_2;

public final class d_2 {
    private static final d_2 INSTANCE = new d_2();
    private volatile a_2 adapter;

    public static d_2 a() {
        return INSTANCE;
    }

    public void setAdapter(a_2 adapter) {
        this.adapter = adapter;
    }
}
