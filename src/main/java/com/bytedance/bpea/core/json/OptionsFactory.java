package com.bytedance.bpea.core.json;

import com.bytedance.bpea.basics.Options2;

import java.util.Iterator;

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
     * Each key of params becomes a data value of the options.
     */
    public final Options2 build(JSONObject params) {
      Options2 options = new Options2();
      if (params != null) {
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
          String key = keys.next();
          options.data.put(key, params.opt(key));
        }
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
