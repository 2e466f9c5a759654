/*
 * Adapts one VEConfigCenter value packet to the PrefItem interface. VeAbSettings can then read it
 * under its config key, with the packet's value as the default.
 */
package com.ss.android.ugc.sicily.publish.edit.ve;

import com.ss.android.vesdk.VEConfigCenter;

public final class VesdkAbItem implements PrefsValueReader.PrefItem {
  public final String key;

  public final VEConfigCenter.ValuePkt item;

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
    return item.value;
  }

  @Override
  public PrefsValueReader.ValueType getType() {
    // Each SDK data type maps to the reader type of the same name. A null type, or any constant
    // not in the switch, falls back to String.
    VEConfigCenter.DataType type = item.type;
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

  public VesdkAbItem(String key, VEConfigCenter.ValuePkt item) {
    this.key = key;
    this.item = item;
  }
}
