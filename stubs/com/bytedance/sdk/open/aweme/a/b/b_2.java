// Stand-in for the maker's partner-app open SDK (obfuscated build): an answer from the partner app. errorCode is 0 on
// success; errorMsg and extras describe the outcome.
package com.bytedance.sdk.open.aweme.a.b;

import android.os.Bundle;

public class b_2 {
    public int errorCode;
    public String errorMsg;
    public Bundle extras;
}
