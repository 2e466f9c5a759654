// Stand-in for the maker's partner-app open SDK (obfuscated build): receives what the partner app sends back: a
// request, an answer, or an intent it could not read.
package com.bytedance.sdk.open.aweme.a.a;

import android.content.Intent;

public interface a_2 {
    void a(com.bytedance.sdk.open.aweme.a.b.a_2 request);

    void a(com.bytedance.sdk.open.aweme.a.b.b_2 response);

    void a(Intent intent);
}
