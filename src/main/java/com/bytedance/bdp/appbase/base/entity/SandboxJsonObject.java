/*
 * Holds one JSONObject that is never null after construction, since a null object or an empty or
 * malformed string each yields an empty one. put returns this for chaining. get uses opt, so a
 * missing key gives null.
 */
package com.bytedance.bdp.appbase.base.entity;

import android.text.TextUtils;

import com.bytedance.bdp.appbase.base.log.BdpLogger;

import kotlin.Metadata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps a JSONObject; parse and put failures are logged instead of thrown.
 */
@Metadata
public final class SandboxJsonObject {
  public final String tag = "SandboxJsonObject";
  
  public JSONObject json;
  
  public final JSONObject toJson() {
    return this.json;
  }
  
  public SandboxJsonObject() {
    this.json = new JSONObject();
  }
  
  @Override
  public String toString() {
    return toJson().toString();
  }
  
  public final Object get(String key) {
    return this.json.opt(key);
  }
  
  public SandboxJsonObject(JSONObject json) {
    JSONObject jSONObject;
    if (json == null) {
      jSONObject = new JSONObject();
    } else {
      jSONObject = json;
    } 
    this.json = jSONObject;
  }
  
  public SandboxJsonObject(String json) {
    JSONObject jSONObject;
    try {
      // TextUtils.isEmpty covers both null and "" before parsing; text such as "{bad" throws
      // JSONException and ends up as an empty object.
      jSONObject = TextUtils.isEmpty(json) ? new JSONObject() : new JSONObject(json);
    } catch (JSONException e) {
      BdpLogger.e(this.tag, e);
      jSONObject = new JSONObject();
    } 
    this.json = jSONObject;
  }
  
  /**
   * The same instance comes back even when the put failed, so the return value does not show
   * whether the key was stored; a null content removes the key.
   */
  public final SandboxJsonObject put(String key, Object content) {
    try {
      this.json.put(key, content);
    } catch (JSONException e) {
      BdpLogger.e(this.tag, e);
    } 
    return this;
  }
}
