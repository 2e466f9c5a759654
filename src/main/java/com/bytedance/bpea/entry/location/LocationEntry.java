/*
 * Checks a cert for the "locationSDK" scope on a given page and packages the verifier's answer as
 * a LocationCheckResult. It also pulls the "configuration" object from the options'
 * "translationResult" entry into LocationParams.
 */
package com.bytedance.bpea.entry.location;

import com.bytedance.bpea.basics.BpeaException;
import com.bytedance.bpea.basics.Cert;
import com.bytedance.bpea.basics.Options2;
import com.bytedance.bpea.entry.common.CertVerifier;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

@Metadata
public final class LocationEntry {
  public static final Companion companion = new Companion((DefaultConstructorMarker) null);

  @Metadata
  public static final class Companion {
    public final LocationCheckResult getLocation(Cert cert, String page) throws BpeaException {
      // A BpeaException thrown by verify is not caught and reaches the caller.
      Options2 options = CertVerifier.INSTANCE.verify(cert, new String[]{"locationSDK"}, "locationSDK", page);
      LocationParams params = null;
      if (options != null) {
        // Any exception in this block leaves params null, while the code and message are still
        // reported.
        try {
          Object translationResultObj = options.data.get("translationResult");
          // A missing or non-JSONObject translationResult still produces LocationParams, but one
          // holding a null configuration.
          if (!(translationResultObj instanceof JSONObject)) {
            translationResultObj = null;
          }
          JSONObject translationResult = (JSONObject) translationResultObj;
          JSONObject config = translationResult != null ? translationResult.optJSONObject("configuration") : null;
          params = new LocationParams(config);
        } catch (Throwable e) {
        }
      }
      // Null options map to code 0 and a null message, so the caller sees code 0 with null params.
      int code = options != null ? options.code : 0;
      String msg = options != null ? options.message : null;
      return new LocationCheckResult(code, msg, params);
    }

    public Companion() {
    }

    // $FF: synthetic method
    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
