// Stand-in for the maker's TTNet network SDK.
// TTNet's record of one request as its monitors get it.
package com.bytedance.ttnet.d;

public class b_2 {

    /** Readies TTNet's request records for a new listener; the stand-in keeps none. */
    public static void b() {
    }
}
