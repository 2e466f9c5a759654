/*
 * Base for span owners: it keeps distinct tag keys and creates SpanModel children that point back
 * to it.
 */
package com.bytedance.apm.trace.model;

import com.bytedance.apm.trace.api.Span;

import java.util.List;

import org.json.JSONObject;

public abstract class BaseSpan {

    public List<String> tags;

    public void addTag(String key) {
        // tags has no initializer here, so a subclass must set it before the first addTag; the
        // contains check keeps each key once.
        if (tags.contains(key)) {
            return;
        }
        tags.add(key);
    }

    public abstract void report(long time, JSONObject tags, boolean isForce);

    public Span createSpan(String operatorName, long id) {
        return new SpanModel(operatorName, "tracer_window_span", this, id);
    }
}
