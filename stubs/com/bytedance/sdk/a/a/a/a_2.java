// Stand-in for the maker's passport SDK (obfuscated build): receives the answer to a request.
package com.bytedance.sdk.a.a.a;

public abstract class a_2<T extends b_2> {
    public abstract void a(T response);
}
