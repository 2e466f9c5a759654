/*
 * Span record filled through builder calls and turned into JSON. setTag also registers the key
 * with the parent BaseSpan and flags an "error" key. finish stamps both timestamps and fills in
 * the thread name when none was given. It then queues toJson on the work executor.
 */
package com.bytedance.apm.trace.model;

import android.text.TextUtils;

import com.bytedance.apm.executor.WorkExecutor;
import com.bytedance.apm.trace.api.Span;
import com.bytedance.apm.trace.api.SpanBuilder;
import com.bytedance.apm.util.ListUtils2;
import com.bytedance.tracing.log.SpanLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpanModel implements SpanBuilder, Span {

  public final String logType;
  public final long spanId;
  public final String operationName;
  public long parentId;
  public long referenceId;
  public String threadId;
  public long startTimestamp;
  public long finishTimestamp;
  public Map<String, String> tagMap;
  public List<SpanLog> logs;
  public boolean hasError;

  public final BaseSpan parent;

  /**
   * parentId and referenceId stay 0 until set, and toJson leaves out fields that are 0.
   */
  public SpanModel(String operationName, String logType, BaseSpan parent, final long id) {
    this.operationName = operationName;
    this.parent = parent;
    this.logType = logType;
    spanId = id;
  }

  @Override
  public SpanBuilder setParentId(long spanId) {
    parentId = spanId;
    return this;
  }

  @Override
  public SpanBuilder setReferenceId(long spanId) {
    referenceId = spanId;
    return this;
  }

  @Override
  public SpanBuilder setThreadName(String threadId) {
    this.threadId = threadId;
    return this;
  }

  @Override
  public SpanBuilder setTag(String key, String value) {
    // parent must be non-null here, since the key is registered with it before the map is touched.
    parent.addTag(key);
    if (tagMap == null) {
      tagMap = new HashMap<>();
    }
    // Only the key is checked, so setTag("error", "false") still sets hasError.
    if (TextUtils.equals(key, "error")) {
      hasError = true;
    }
    tagMap.put(key, value);
    return this;
  }

  @Override
  public void finish(long startTimestamp, long finishTimestamp) {
    // The fallback name is taken here on the thread that calls finish, before serialisation moves
    // to the executor thread.
    if (threadId == null || threadId.isEmpty()) {
      threadId = Thread.currentThread().getName();
    }
    this.startTimestamp = startTimestamp;
    this.finishTimestamp = finishTimestamp;
    WorkExecutor.getInstance().execute(new Runnable() {
      @Override
      public void run() {
        toJson();
      }
    });
  }


  public JSONObject toJson() {
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("log_type", logType);
      // Ids are written as strings, so span id 42 becomes "42".
      jsonObject.put("span_id", "" + spanId);
      jsonObject.put("operation_name", operationName);
      if (parentId != 0) {
        jsonObject.put("parent_id", "" + parentId);
      }
      if (referenceId != 0) {
        jsonObject.put("reference_id", "" + referenceId);
      }
      jsonObject.put("start_timestamp", startTimestamp);
      jsonObject.put("finish_timestamp", finishTimestamp);

      // The tags object is written only when at least one tag was set.
      if (tagMap != null && !tagMap.isEmpty()) {
        jsonObject.put("tags", new JSONObject(tagMap));
      }
      if (!ListUtils2.isEmpty(logs)) {
        JSONArray logArray = new JSONArray();
        for (SpanLog log : logs) {
          logArray.put(log.toJson());
        }
        jsonObject.put("logs", logArray);
      }

      jsonObject.put("thread_id", threadId);

      // is_finished is written as 1 on every call, whatever state the span is in.
      jsonObject.put("is_finished", 1);
      return jsonObject;
    } catch (JSONException e) {
    }
    // Reached only when a put throws JSONException, which gives null instead of a partial object.
    return null;
  }
}
