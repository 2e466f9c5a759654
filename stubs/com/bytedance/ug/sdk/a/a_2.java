// Stand-in for the deep link SDK's clipboard module: once the SDK is set up, b() reads the
// clipboard for a link of the app.
package com.bytedance.ug.sdk.a;

import com.bytedance.ug.sdk.deeplink.ZlinkApi;

public class a_2 implements com.bytedance.ug.sdk.deeplink.a.a_2 {
    public void b() {
        ZlinkApi.INSTANCE.checkClipboard();
    }
}
