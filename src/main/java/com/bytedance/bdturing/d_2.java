// The captcha SDK: the event logger it reports to.
package com.bytedance.bdturing;

import org.json.JSONObject;

public interface d_2 {
    void a(String event, JSONObject params);
}
