/*
 * Shallow merge of one JSON object into another: each top-level key of the source is written into
 * the target.
 */
package com.bytedance.bpea.core.json;

import java.util.Iterator;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

@Metadata
public final class JsonUtils {
  public static final Companion companion = new Companion((DefaultConstructorMarker) null);

  @Metadata
  public static final class Companion {
    public final void mergeJson(JSONObject toJson, JSONObject fromJson) {
      try {
        // A null source leaves the target untouched.
        if (fromJson != null) {
          Iterator<String> keys = fromJson.keys();

          while (keys.hasNext()) {
            String key = keys.next();
            // put overwrites existing keys and copies nested values by reference, so merging
            // {b:3,c:4} into {a:1,b:2} gives {a:1,b:3,c:4}.
            toJson.put(key, fromJson.get(key));
          }
        }
      } catch (Throwable e) {
        // A null target or a JSON error escapes unchanged through sneakyThrow instead of being
        // wrapped.
        throw sneakyThrow(e);
      }

    }

    // Rethrows checked JSON exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    public Companion() {
    }

    // $FF: synthetic method
    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
