/*
 * Holds the optional location configuration object. Equality and hashing delegate to that object,
 * and a null configuration hashes to 0.
 */
package com.bytedance.bpea.entry.location;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

@Metadata
public final class LocationParams {
  public final JSONObject configParams;

  public LocationParams(JSONObject configParams) {
    this.configParams = configParams;
  }

  // $FF: synthetic method
  public LocationParams(JSONObject configParams, int defaultsMask, DefaultConstructorMarker marker) {
    // Bit 1 of defaultsMask selects the default, replacing the argument with null. The no-arg
    // constructor passes mask 1, so it always yields null configParams.
    this((defaultsMask & 1) != 0 ? null : configParams);
  }

  public LocationParams() {
    this((JSONObject) null, 1, (DefaultConstructorMarker) null);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof LocationParams) {
        LocationParams that = (LocationParams) other;
        if (Intrinsics.areEqual(this.configParams, that.configParams)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    JSONObject config = this.configParams;
    return config != null ? config.hashCode() : 0;
  }

  @Override
  public String toString() {
    return "LocationParams(configParams=" + this.configParams + ')';
  }
}
