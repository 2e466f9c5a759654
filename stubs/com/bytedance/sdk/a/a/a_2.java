// Stand-in for the maker's passport SDK (obfuscated build): an account event pushed by the server. a is the
// type (2: the server ended the session), e its message.
package com.bytedance.sdk.a.a;

public class a_2 {
    public int a;
    public String e;

    public a_2(int a, String e) {
        this.a = a;
        this.e = e;
    }
}
