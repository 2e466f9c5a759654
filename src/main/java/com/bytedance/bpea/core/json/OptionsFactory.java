/*
 * Builds the Options2 that a passed check returns, through the shared companion instance. When
 * params is missing or null, the options keep code 0, a null message and an empty data map.
 * Otherwise the JSON object is stored in data under translationResult.
 */
package com.bytedance.bpea.core.json;

import com.bytedance.bpea.basics.Options2;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.json.JSONObject;

@Metadata
public final class OptionsFactory {
  public static final Companion companion = new Companion((DefaultConstructorMarker) null);

  @Metadata
  public static final class Companion {
    public final Options2 build() {
      return build(null);
    }

    /**
     * The rule's params are handed to the entries as the options' "translationResult".
     */
    public final Options2 build(JSONObject params) {
      Options2 options = new Options2();
      // With null params the key is left out rather than mapped to null, so translationResult
      // appears only when a rule gave params.
      if (params != null) {
        options.data.put("translationResult", params);
      }
      return options;
    }

    public Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
