// Stand-in for the maker's partner-app open SDK (obfuscated build): the app's registration with the partner app.
package com.bytedance.sdk.open.douyin;

public class b_2 {
    public final String clientKey;

    public b_2(String clientKey) {
        this.clientKey = clientKey;
    }
}
