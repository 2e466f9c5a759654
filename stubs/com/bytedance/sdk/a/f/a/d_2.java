// Stand-in for the maker's passport SDK (obfuscated build): the model of a mobile login answer; f is its raw
// JSON data.
package com.bytedance.sdk.a.f.a;

import org.json.JSONObject;

public class d_2 {
    public JSONObject f;
}
