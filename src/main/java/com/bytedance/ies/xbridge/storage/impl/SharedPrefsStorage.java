/*
 * Persists bridge values in Android SharedPreferences, either in one shared file or in a
 * per-biz-id file whose name is built from the biz id. Each value is written as a JSON string made
 * by encodeValue, which holds a type name and the value's string form, and is read back by
 * decodeValue, which rebuilds a Boolean, Integer, Double, String, List or Map from that name. The
 * unscoped get, put, remove and keys use the preferences opened in the constructor, while
 * getValue, setValue and removeValue open the biz file on each call. With a null context every
 * method returns false, null or an empty set. Callers obtain the instance through the Companion
 * singleton holder.
 */
package com.bytedance.ies.xbridge.storage.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.bytedance.ies.xbridge.ArrayParam;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.BridgeValueType;
import com.bytedance.ies.xbridge.base.runtime.util.JsonUtils;
import com.bytedance.ies.xbridge.api.BridgeStorage;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata
public final class SharedPrefsStorage implements BridgeStorage {
  /**
   * StorageProvider reads the instance through Companion.getValue, so after the first call the
   * same instance comes back whatever context is passed.
   */
  public static final SharedPrefsStorage.Companion Companion = new SharedPrefsStorage.Companion(null);
  public final Context context;
  /**
   * Stays null when the context is null, which makes the unscoped methods return false, null or an
   * empty set.
   */
  public final SharedPreferences preferences;

  private final android.content.SharedPreferences.Editor getEditor() {
    SharedPreferences prefs = this.preferences;
    return prefs != null ? prefs.edit() : null;
  }

  /**
   * Opens the biz file afresh on every call instead of caching it.
   */
  private final android.content.SharedPreferences.Editor getScopedEditor(String bid) {
    SharedPreferences prefs = getScopedPreferences(bid);
    return prefs != null ? prefs.edit() : null;
  }

  private final SharedPreferences getScopedPreferences(String bid) {
    Context ctx = this.context;
    // The file name is the biz id plus a suffix, so a biz id of "shop" uses
    // "shop-xbridge-storage". Mode 0 is Context.MODE_PRIVATE.
    return ctx != null ? ctx.getSharedPreferences(bid + "-xbridge-storage", 0) : null;
  }

  public SharedPrefsStorage(Context context) {
    this.context = context;
    android.content.Context ctx = this.context;
    // The shared file's name differs from every biz file name, so unscoped and scoped keys never
    // share a file.
    this.preferences = ctx != null ? ctx.getSharedPreferences("xbridge-storage", 0) : null;
  }

  /**
   * Delegating constructor used by the Companion's initializer.
   */
  public SharedPrefsStorage(Context context, DefaultConstructorMarker marker) {
    this(context);
  }

  @Override
  public boolean remove(String key) {
    if (key != null) {
      SharedPreferences pref = preferences;
      // The contains check makes remove return false for a missing key, which RemoveStorageMethod
      // reports as key not found.
      if (pref != null && pref.contains(key)) {
        Editor editor = getEditor();
        if (editor != null) {
          Editor editor2 = editor.remove(key);
          if (editor2 != null) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so true means the change is visible, not that it is on disk.
            editor2.apply();
            return true;
          }
        }
      }
    }
    return false;
  }

  @Override
  public boolean removeValue(String bid, String key) {
    if (key != null) {
      SharedPreferences prefs = getScopedPreferences(bid);
      // Same contract as remove, but against the biz file.
      if (prefs != null && prefs.contains(key)) {
        Editor editor = getScopedEditor(bid);
        if (editor != null) {
          Editor editor2 = editor.remove(key);
          if (editor2 != null) {
            editor2.apply();
            return true;
          }
        }
      }
    }
    return false;
  }

  @Override
  public Object get(String key) {
    boolean it;
    if (key != null) {
      SharedPreferences pref = preferences;
      if (pref != null) {
        it = pref.contains(key);
        if (it) {
          String value = pref.getString(key, "");
          // An empty stored string counts as absent. encodeValue writes an empty string for
          // unsupported types, so such a value reads back as null.
          if (!TextUtils.isEmpty(value)) {
            return decodeValue(value);
          }
        }
      }
    }
    return null;
  }

  @Override
  public Object getValue(String bid, String key) {
    if (key != null) {
      SharedPreferences pref = getScopedPreferences(bid);
      if (pref != null) {
        boolean it = pref.contains(key);
        if (it) {
          String value = pref.getString(key, "");
          if (!TextUtils.isEmpty(value)) {
            return decodeValue(value);
          }
        }
      }
    }
    return null;
  }

  @Override
  public boolean put(String key, Object value) {
    if (key != null && value != null) {
      Editor editor = getEditor();
      if (editor != null) {
        // Each value is stored as a string, so this class never writes native booleans or ints to
        // the preferences.
        Editor editor2 = editor.putString(key, encodeValue(value));
        if (editor2 != null) {
          SharedPreferences.Editor editor3 = editor2;
          editor3.apply();
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public boolean setValue(String bid, String key, Object value) {
    if (key != null && value != null) {
      SharedPreferences.Editor editor = getScopedEditor(bid);
      if (editor != null) {
        SharedPreferences.Editor editor2 = editor.putString(key, encodeValue(value));
        if (editor2 != null) {
          editor2.apply();
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public Set<String> keys() {
    SharedPreferences prefs = preferences;
    Map<String, ?> all = prefs != null ? prefs.getAll() : null;
    // Only the shared file is listed. Keys written under a biz id live in other files and do not
    // appear.
    return all != null ? all.keySet() : SetsKt.emptySet();
  }

  // Values are stored as a JSON entry holding the type name and the value's string form.
  private final String encodeValue(Object value) {
    LinkedHashMap map = new LinkedHashMap();

    // Integer and Double map to different type names, so a stored 5 reads back as Integer 5 and a
    // stored 5.0 as Double 5.0.
    if (value instanceof Boolean) {
      return JsonUtils.INSTANCE.toJson(new StorageEntry(BridgeValueType.Boolean.name(), value.toString()));
    } else if (value instanceof Integer) {
      return JsonUtils.INSTANCE.toJson(new StorageEntry(BridgeValueType.Int.name(), value.toString()));
    } else if (value instanceof Double) {
      return JsonUtils.INSTANCE.toJson(new StorageEntry(BridgeValueType.Number.name(), value.toString()));
    } else if (value instanceof String) {
      return JsonUtils.INSTANCE.toJson(new StorageEntry(BridgeValueType.String.name(), value.toString()));
    } else if (value instanceof ArrayParam) {
      // ArrayParam and BridgeParams are first turned into a List and a Map, and the recursive call
      // then lands in the List or Map branch.
      return encodeValue(((ArrayParam)value).toList());
    } else if (value instanceof BridgeParams) {
      return encodeValue(((BridgeParams)value).toHashMap());
    } else if (value instanceof List) {
      // Containers are serialized to JSON first, so the entry's value is itself a JSON string
      // nested inside the outer JSON.
      return JsonUtils.INSTANCE.toJson(new StorageEntry(BridgeValueType.Array.name(), JsonUtils.INSTANCE.toJson(value)));
    } else if (value instanceof Map) {
      return JsonUtils.INSTANCE.toJson(new StorageEntry(BridgeValueType.Map.name(), JsonUtils.INSTANCE.toJson(value)));
    } else {
      // Any other type, such as Long or Float, yields an empty string.
      return "";
    }
  }

  /**
   * Reverses encodeValue. It parses the entry, picks the type by its name and converts the value
   * string, so type "Int" with value "5" gives Integer 5.
   */
  private final Object decodeValue(String encoded) {
    StorageEntry entry = JsonUtils.INSTANCE.fromJson(encoded, StorageEntry.class);
    String v = entry.value;

    Object decodedValue = null;
    // valueOf throws IllegalArgumentException when the stored type name is not a BridgeValueType
    // constant.
    BridgeValueType type = BridgeValueType.valueOf(entry.type);

    switch (type) {
      case Boolean:
        decodedValue = Boolean.parseBoolean(v);
        break;
      case Int:
        decodedValue = Integer.parseInt(v);
        break;
      case Number:
        decodedValue = Double.parseDouble(v);
        break;
      case String:
        decodedValue = v;
        break;
      case Array:
        // Array and Map values are parsed back by JsonUtils, so their element types depend on how
        // it maps JSON, not on the objects that were put.
        decodedValue = JsonUtils.INSTANCE.fromJson(v, List.class);
        break;
      case Map:
        decodedValue = JsonUtils.INSTANCE.fromJson(v, Map.class);
        break;
    }

    return decodedValue;
  }

  @Metadata
  public static final class Companion extends SingletonHolder<SharedPrefsStorage, Context> {
    public Companion() {
      // The initializer runs once, on the first getValue call, with the context passed to that
      // call.
      super(context -> new SharedPrefsStorage(context, null));
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
