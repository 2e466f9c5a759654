// Stand-in for the maker's passport SDK (obfuscated build): receives the answer to an SMS code request: d on
// success, a with the error code on failure; e takes the untyped answer.
package com.bytedance.sdk.a.f.b.a;

import com.bytedance.sdk.a.a.a.d_2;
import com.bytedance.sdk.a.f.a.e;

public abstract class b_2 {
    public abstract void e(com.bytedance.sdk.a.a.a.b_2 response);

    public abstract void d(d_2<e> response);

    public abstract void a(d_2<e> response, int code);
}
