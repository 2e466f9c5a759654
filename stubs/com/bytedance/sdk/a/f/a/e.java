// Stand-in for the maker's passport SDK (obfuscated build): the model of an SMS code answer.
package com.bytedance.sdk.a.f.a;

public class e {
    // Seconds before another code may be asked for.
    public int retryTime;
}
