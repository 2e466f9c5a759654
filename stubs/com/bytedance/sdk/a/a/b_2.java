// Stand-in for the maker's passport SDK (obfuscated build): listens to account events.
package com.bytedance.sdk.a.a;

public interface b_2 {
    void a(a_2 event);
}
