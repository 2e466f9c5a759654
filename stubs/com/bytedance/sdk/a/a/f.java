// Stand-in for the maker's passport SDK (obfuscated build): the logout client.
package com.bytedance.sdk.a.a;

import com.bytedance.sdk.a.a.a.a_2;
import com.bytedance.sdk.a.a.a.c_2;

import java.util.Map;

public interface f {
    void a(String logoutFrom, Map<String, String> extra, a_2<c_2> callback);
}
