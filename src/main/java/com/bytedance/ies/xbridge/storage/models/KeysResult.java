/*
 * Result model for listing keys, holding the list under the name "keys". Companion.toMap returns
 * null when keys is null and otherwise a map with that one entry.
 */
package com.bytedance.ies.xbridge.storage.models;

import com.bytedance.ies.xbridge.model.results.ParamModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata
public final class KeysResult extends ParamModel {
  public static final KeysResult.Companion Companion = new KeysResult.Companion(null);
  public List<String> keys;

  @Override
  public List<String> getNames() {
    return CollectionsKt.listOf("keys");
  }

  @Metadata
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final Map<String, Object> toMap(KeysResult storageInfo) {
      if (storageInfo.keys != null) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        List<String> list = storageInfo.keys;
        if (list != null) {
          map.put("keys", list);
        }
        return map;
      } else {
        return null;
      }
    }
  }
}
