// Stand-in for the maker's passport SDK (obfuscated build): receives the result of a carrier one-key login.
package com.bytedance.sdk.a.i;

import android.content.Context;

public abstract class k {
    public final Context context;

    public k(Context context) {
        this.context = context;
    }

    public abstract void a(com.bytedance.sdk.a.a.d.c_2 result);

    public abstract void a(com.bytedance.sdk.a.i.b.b_2 error);
}
