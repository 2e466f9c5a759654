/*
 * Ordered list of name/value headers built from a JSON string, a JSONObject, a Map or a Parcel,
 * and turned back into JSON or a Parcel. Every construction path skips entries whose name is null,
 * so each stored Header has a non-null name. Values are kept as given, so Map or Parcel input can
 * leave null values, which HttpRequestService.setupHeaders later removes.
 */
package com.bytedance.bdp.appbase.service.protocol.request.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class RequestHeaders implements Parcelable {
  public static final Creator<RequestHeaders> CREATOR = new Creator<RequestHeaders>() {
    @Override
    public RequestHeaders createFromParcel(Parcel parcel) {
      return new RequestHeaders(parcel);
    }

    @Override
    public RequestHeaders[] newArray(int size) {
      return new RequestHeaders[size];
    }
  };
  /**
   * getHeaderList returns this list itself, so callers that change that list change this object's
   * headers directly.
   */
  public final List<Header> headers = new ArrayList<>();

  /**
   * The name is fixed at creation, while the value stays mutable.
   */
  public static class Header {
    public final String key;
    public String value;

    public String getName() {
      return this.key;
    }

    public String getValue() {
      return this.value;
    }

    public Header(String header, String value) {
      this.key = header;
      this.value = value;
    }
  }

  public List<Header> getHeaderList() {
    return headers;
  }

  public String toString() {
    return "{header: " + toJson() + "}";
  }

  /**
   * The string is parsed through SandboxJsonObject before its keys are added.
   */
  public RequestHeaders(String str) {
    addJsonHeaders(new SandboxJsonObject(str).toJson());
  }

  public RequestHeaders(Map<String, String> map) {
    addMapHeaders(map);
  }

  public RequestHeaders(JSONObject jSONObject) {
    JSONObject json = new SandboxJsonObject(jSONObject).toJson();
    addJsonHeaders(json);
  }

  public RequestHeaders(Parcel parcel) {
    // Headers travel through a Parcel as a count followed by name/value pairs, written by writeToParcel.
    int count = parcel.readInt();
    for (int i = 0; i < count; i++) {
      String key = parcel.readString();
      String value = parcel.readString();
      // Entries whose name reads back as null are skipped, so the list can end up shorter than
      // count.
      if (key != null) {
        headers.add(new Header(key, value));
      }
    }
  }

  /**
   * Copies the other object's Header references rather than making new Headers, so a later value
   * change shows up in both objects.
   */
  public void replace(RequestHeaders requestHeaders) {
    this.headers.clear();
    this.headers.addAll(requestHeaders.headers);
  }

  public JSONObject toJson() {
    int size = headers.size();
    SandboxJsonObject json = new SandboxJsonObject();
    for (int i = 0; i < size; i++) {
      Header header = headers.get(i);
      json.put(header.getName(), header.getValue());
    }
    return json.toJson();
  }

  private void addJsonHeaders(JSONObject jSONObject) {
    if (jSONObject != null) {
      Iterator<String> it2 = jSONObject.keys();
      while (it2.hasNext()) {
        String key = it2.next();
        if (key != null) {
          // optString turns every value into a string, so non-string JSON values arrive as text.
          headers.add(new Header(key, jSONObject.optString(key)));
        }
      }
    }
  }

  private void addMapHeaders(Map<String, String> headerMap) {
    if (headerMap != null) {
      for (Map.Entry<String, String> next : headerMap.entrySet()) {
        String key = next.getKey();
        String value = next.getValue();
        // Null map values are kept here; only null names are skipped.
        if (key != null) {
          headers.add(new Header(key, value));
        }
      }
    }
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int i) {
    int size = headers.size();
    parcel.writeInt(size);
    for (int j = 0; j < size; j++) {
      Header header = headers.get(j);
      parcel.writeString(header.getName());
      parcel.writeString(header.getValue());
    }
  }
}
