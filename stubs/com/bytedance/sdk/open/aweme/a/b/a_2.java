// Stand-in for the maker's partner-app open SDK (obfuscated build): a request sent to the partner app.
package com.bytedance.sdk.open.aweme.a.b;

import android.os.Bundle;

public class a_2 {
    public Bundle extras;
}
