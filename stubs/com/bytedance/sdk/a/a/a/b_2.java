// Stand-in for the maker's passport SDK (obfuscated build): a passport API response. e is the error code
// (0 for success), g the error message, i the raw JSON of the answer.
package com.bytedance.sdk.a.a.a;

import org.json.JSONObject;

public class b_2 {
    public int e;
    public String g;
    public JSONObject i;

    public b_2(int e, String g) {
        this.e = e;
        this.g = g;
    }
}
