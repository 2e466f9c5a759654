/*
 * Request body held as text, raw bytes or both, which can be sent across a Parcel; getRawData
 * turns it into bytes, with bufferData taking priority over stringData.
 */
package com.bytedance.bdp.appbase.service.protocol.request.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public final class RequestData implements Parcelable {
  public static final Creator<RequestData> CREATOR = new Creator<RequestData>() {
    @Override
    public RequestData createFromParcel(Parcel parcel) {
      return new RequestData(parcel);
    }

    public RequestData[] newArray(int i) {
      return new RequestData[i];
    }
  };

  /**
   * If both fields are set, only bufferData reaches getRawData, but both are written to a Parcel.
   */
  public byte[] bufferData;
  public String stringData;

  /**
   * 返回 byte[] 格式的数据，bufferData 优先
   */
  public byte[] getRawData() {
    byte[] body = null;
    if (bufferData != null) {
      body = bufferData;
    } else if (stringData != null) {
      // String.getBytes() with no argument encodes with the platform default charset.
      body = stringData.getBytes();
    } else {
      // If neither field is set, for example when built from a null JSONObject, the body is an
      // empty array rather than null.
      body = new byte[0];
    }
    return body;
  }

  /**
   * Shows only stringData and leaves bufferData out.
   */
  public String toString() {
    return "{stringData: " + this.stringData + "}";
  }

  public RequestData(String str) {
    this.stringData = str;
  }

  public RequestData(String str, byte[] bArr) {
    this.stringData = str;
    this.bufferData = bArr;
  }

  public RequestData(JSONObject jSONObject) {
    this.stringData = jSONObject != null ? jSONObject.toString() : null;
    this.bufferData = null;
  }

  public RequestData(byte[] bArr) {
    this.bufferData = bArr;
  }

  /**
   * Reads in the same order that writeToParcel writes: the string first, then the byte array.
   */
  public RequestData(Parcel parcel) {
    this.stringData = parcel.readString();
    this.bufferData = parcel.createByteArray();
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(this.stringData);
    parcel.writeByteArray(this.bufferData);
  }
}
