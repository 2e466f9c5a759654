// Stand-in for the maker's passport SDK (obfuscated build): an answer carrying a model k.
package com.bytedance.sdk.a.a.a;

public class d_2<T> extends b_2 {
    public T k;

    public d_2(int e, String g, T k) {
        super(e, g);
        this.k = k;
    }
}
