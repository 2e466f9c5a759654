// The captcha SDK: the verify result callback.
package com.bytedance.bdturing;

import org.json.JSONObject;

public interface b_2 {
    /** Verification failed. */
    void a(int code, JSONObject data);

    /** Verification passed. */
    void b(int code, JSONObject data);
}
