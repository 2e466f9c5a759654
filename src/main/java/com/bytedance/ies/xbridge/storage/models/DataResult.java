/*
 * Result model for reading a value, with one field, data, that holds whatever decodeValue
 * produced. Companion.toMap adds the "data" entry only when data is non-null, so a null data gives
 * an empty map.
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
public final class DataResult extends ParamModel {
  public static final DataResult.Companion Companion = new DataResult.Companion(null);
  public Object data;

  @Override
  public List<String> getNames() {
    return CollectionsKt.listOf("data");
  }

  @Metadata
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final Map<String, Object> toMap(DataResult result) {
      Map<String, Object> map = new LinkedHashMap<String, Object>();

      Object obj = result.data;
      if (obj != null) {
        map.put("data", obj);
      }

      return map;
    }
  }
}
