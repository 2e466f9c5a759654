/*
 * Turns each VESDK config entry into a typed preference item and resolves its current value.
 * getItems wraps every usable VEConfigCenter entry in a VesdkAbItem. getValues sends each item
 * through resolveItem, which picks the panel reader or the main reader. readValue then calls the
 * reader getter that matches the item's type.
 */
package com.ss.android.ugc.sicily.publish.edit.ve;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ss.android.ugc.sicily.publish.edit.EditFeatureGate;
import com.ss.android.vesdk.VEConfigCenter;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;

public final class VeAbSettings {
  public final PrefsValueReader prefs;

  public final Lazy panelPrefs;

  public VeAbSettings(Context context) {
    // The panel reader is lazy, so its file is opened only when resolveItem finds the edit gate
    // enabled.
    panelPrefs = LazyKt.lazy(new PanelPrefsFactory(context));
    final String prefsFile = "av_ab_vesdk.xml";
    SharedPreferences sp = context.getSharedPreferences(prefsFile, Context.MODE_PRIVATE);

    prefs = new PrefsValueReader(sp);
  }

  /**
   * The source tag from resolveItem is dropped here, and the keys are the same as those from
   * getItems.
   */
  public Map<String, Object> getValues() {
    final Map<String, PrefsValueReader.PrefItem> items = getItems();
    HashMap<String, Object> result = new HashMap<>();
    for (Map.Entry<String, PrefsValueReader.PrefItem> entry : items.entrySet()) {
      result.put(
          entry.getKey(),
          resolveItem(entry.getValue()).getFirst());
    }
    return result;
  }

  public Map<String, PrefsValueReader.PrefItem> getItems() {
    HashMap<String, PrefsValueReader.PrefItem> result = new HashMap<>();
    for (Map.Entry<String, VEConfigCenter.ValuePkt> entry : VEConfigCenter.getInstance().getConfigs().entrySet()) {
      // Entries with a null packet or a null or empty key are skipped, so every returned item has
      // a usable key.
      if (entry.getValue() == null || TextUtils.isEmpty(entry.getKey())) {
        continue;
      }
      result.put(entry.getKey(), createItem(entry.getKey(), entry.getValue()));
    }
    return result;
  }

  private PrefsValueReader.PrefItem createItem(String key, VEConfigCenter.ValuePkt item) {
    return new VesdkAbItem(key, item);
  }

  // Second value marks the source: 0 = panel override, 1 = stored value, 2 = not stored.
  public Pair<Object, Integer> resolveItem(PrefsValueReader.PrefItem item) {
    // The gate is checked first, so the lazy panel file is never opened while the gate is off. For
    // example, with the gate on and the key in the panel file, the result is (panelValue, 0). With
    // the gate off and the key stored in the main file, it is (storedValue, 1).
    if (isEditEnabled() && getPanelPrefs().contains(item)) {
      return TuplesKt
          .to(readValue(getPanelPrefs(), item), 0);
    }

    return TuplesKt
        .to(readValue(prefs, item), prefs.contains(item) ? 1 : 2);
  }

  private Object readValue(PrefsValueReader reader, PrefsValueReader.PrefItem item) {
    PrefsValueReader.ValueType type = item.getType();
    if (type != null) {
      switch (type) {
        case String:
          return reader.getString(item);
        case Long:
          return reader.getLong(item);
        case Boolean:
          return reader.getBoolean(item);
        case Float:
          return reader.getFloat(item);
        case Integer:
          return reader.getInt(item);
      }
    }

    // A null type, or a type with no case above, ends here with NoWhenBranchMatchedException.
    throw new NoWhenBranchMatchedException();
  }

  private PrefsValueReader getPanelPrefs() {
    return (PrefsValueReader) panelPrefs.getValue();
  }

  private boolean isEditEnabled() {
    EditFeatureGate gate = EditFeatureGate.INSTANCE;

    return gate.isEnabled();
  }
}
