// Stand-in for the maker's tracing SDK (com.bytedance.tracing), of which no source stands:
// a log line recorded on a span, with its time and fields.
package com.bytedance.tracing.log;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SpanLog {
    public final long timestamp;
    public final Map<String, String> fields;

    public SpanLog(long timestamp, Map<String, String> fields) {
        this.timestamp = timestamp;
        this.fields = fields;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("timestamp", timestamp);
            if (fields != null) {
                json.put("fields", new JSONObject(fields));
            }
        } catch (JSONException ignored) {
        }
        return json;
    }
}
