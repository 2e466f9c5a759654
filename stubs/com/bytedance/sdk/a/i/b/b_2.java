// Stand-in for the maker's passport SDK (obfuscated build): a failed carrier one-key login: c is the error code
// as text, d the message.
package com.bytedance.sdk.a.i.b;

public class b_2 {
    public String c;
    public String d;

    public b_2(String c, String d) {
        this.c = c;
        this.d = d;
    }
}
