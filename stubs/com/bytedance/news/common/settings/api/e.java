// Stand-in for the maker's settings SDK (news common settings), which is absent: one update of
// the settings; a is the settings JSON and b the experiment info that came with it (may be null).
package com.bytedance.news.common.settings.api;

import org.json.JSONObject;

public class e {
    public final JSONObject a;
    public final JSONObject b;

    public e(JSONObject settings, JSONObject vidInfo) {
        this.a = settings;
        this.b = vidInfo;
    }
}
