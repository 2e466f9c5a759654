// Stand-in for the maker's settings SDK (news common settings), which is absent: one update of
// the settings; a is the settings JSON, b the experiment info that came with it (may be null)
// and c the server's context token (may be null).
package com.bytedance.news.common.settings.api;

import org.json.JSONObject;

public class e {
    public final JSONObject a;
    public final JSONObject b;
    /** The context token the server sent with this update, or null. */
    public final String c;

    public e(JSONObject settings, JSONObject vidInfo) {
        this(settings, vidInfo, null);
    }

    public e(JSONObject settings, JSONObject vidInfo, String ctxInfos) {
        this.a = settings;
        this.b = vidInfo;
        this.c = ctxInfos;
    }
}
