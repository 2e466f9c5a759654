// Stand-in for the maker's passport SDK (obfuscated build): receives the answer to a mobile login: d on
// success, a with the error code on failure; e takes the untyped answer.
package com.bytedance.sdk.a.f.b.a;

import com.bytedance.sdk.a.a.a.b_2;
import com.bytedance.sdk.a.a.a.d_2;

public abstract class a_2 {
    public abstract void e(b_2 response);

    public abstract void d(d_2<com.bytedance.sdk.a.f.a.d_2> response);

    public abstract void a(d_2<com.bytedance.sdk.a.f.a.d_2> response, int code);
}
