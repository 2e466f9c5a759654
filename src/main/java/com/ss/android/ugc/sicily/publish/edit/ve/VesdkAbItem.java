package com.ss.android.ugc.sicily.publish.edit.ve;

import com.ss.android.vesdk.r;

/**
 * Adapts one SDK setting definition to a PrefItem keyed by the setting's name.
 */
public final class VesdkAbItem implements PrefsValueReader.PrefItem {
  public final String key;

  public final r.d_2 item;

  @Override
  public boolean isPersistent() {
    return true;
  }

  @Override
  public String getKey() {
    return key;
  }

  @Override
  public Object getDefaultValue() {
    return item.b;
  }

  @Override
  public PrefsValueReader.ValueType getType() {
    r.c_2 type = item.a;
    // A missing or unmapped type falls back to String, so getType never returns null for these
    // items.
    if (type == null) {
      return PrefsValueReader.ValueType.String;
    }

    switch (type) {
      case STRING:
        return PrefsValueReader.ValueType.String;
      case FLOAT:
        return PrefsValueReader.ValueType.Float;
      case LONG:
        return PrefsValueReader.ValueType.Long;
      case INTEGER:
        return PrefsValueReader.ValueType.Integer;
      case BOOLEAN:
        return PrefsValueReader.ValueType.Boolean;
    }

    return PrefsValueReader.ValueType.String;
  }

  public VesdkAbItem(String key, r.d_2 item) {
    this.key = key;
    this.item = item;
  }
}
