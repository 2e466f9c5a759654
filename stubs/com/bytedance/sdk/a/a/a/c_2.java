// Stand-in for the maker's passport SDK (obfuscated build): the answer to a logout request.
package com.bytedance.sdk.a.a.a;

public class c_2 extends b_2 {
    public c_2(int e, String g) {
        super(e, g);
    }
}
