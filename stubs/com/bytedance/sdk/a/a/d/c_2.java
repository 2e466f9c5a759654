// Stand-in for the maker's passport SDK (obfuscated build): the result of a carrier one-key login.
package com.bytedance.sdk.a.a.d;

public class c_2 extends com.bytedance.sdk.a.a.a.b_2 {
    public c_2(int e, String g) {
        super(e, g);
    }
}
