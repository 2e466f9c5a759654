// Stand-in for the maker's passport SDK (obfuscated build): the carrier one-key login service. Without the
// carrier and passport servers a one-key login cannot succeed: it fails with code "-1".
package com.bytedance.sdk.a.i.a;

import android.content.Context;

import com.bytedance.sdk.a.i.k;

public final class f {
    private static final f instance = new f();

    public static f a(Context context) {
        return instance;
    }

    public void b(k callback) {
        callback.a(new com.bytedance.sdk.a.i.b.b_2("-1", null));
    }
}
