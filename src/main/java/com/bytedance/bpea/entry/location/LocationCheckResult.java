/*
 * Value object for the outcome of a location permission check: the verifier's code and message
 * plus optional location parameters. Equality, hashing and toString cover all three fields.
 */
package com.bytedance.bpea.entry.location;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class LocationCheckResult {
  public final int code;
  public final String msg;
  public final LocationParams params;

  /**
   * Code -1000 is the only value treated as an empty cert.
   */
  public final boolean isEmptyCert() {
    return this.code == -1000;
  }

  @Override
  public String toString() {
    return "LocationCheckResult(code=" + this.code + ", msg=" + this.msg + ", isEmptyCert=" + this.isEmptyCert() + ", params=" + this.params + ')';
  }

  public LocationCheckResult(int code, String msg, LocationParams params) {
    this.code = code;
    this.msg = msg;
    this.params = params;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof LocationCheckResult) {
        LocationCheckResult that = (LocationCheckResult) other;
        if (this.code == that.code && Intrinsics.areEqual((Object) this.msg, (Object) that.msg) && Intrinsics.areEqual(this.params, that.params)) {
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
    // Combines the fields as (code*31 + msgHash)*31 + paramsHash, using 0 for nulls. Code 5 with a
    // null msg and null params gives (5*31+0)*31+0 = 4805.
    int result = Integer.hashCode(this.code);
    String message = this.msg;
    int paramsHash = 0;
    int msgHash;
    if (message != null) {
      msgHash = message.hashCode();
    } else {
      msgHash = 0;
    }

    result = ((result * 31 + msgHash) * 31);
    if (this.params != null) {
      paramsHash = this.params.hashCode();
    }

    return result + paramsHash;
  }
}
