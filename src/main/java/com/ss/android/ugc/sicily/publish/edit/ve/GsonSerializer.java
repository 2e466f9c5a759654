/*
 * Adapts a Gson instance to the effect manager's JsonConverter interface. Objects are written with
 * gson.toJson, and streams are read through a JsonReader that is always closed afterwards.
 * getInstance wraps the gson returned by EditGlobalConfig.
 */
package com.ss.android.ugc.sicily.publish.edit.ve;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.ss.android.ugc.effectmanager.common.api.JsonConverter;
import com.ss.android.ugc.sicily.publish.edit.EditGlobalConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Gson based serializer
 */
public class GsonSerializer implements JsonConverter {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Every conversion in this instance goes through this gson, so its registered adapters decide
   * the output format.
   */
  public Gson gson;

  /**
   * Builds a new serializer around the shared EditGlobalConfig gson on every call. Instances are not
   * cached.
   */
  public static GsonSerializer getInstance() {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[0], null, changeQuickRedirect, true, 62755);
    if (proxy.isSupported) {
      return (GsonSerializer) proxy.result;
    }
    Gson gson = EditGlobalConfig.getGson();
    return new GsonSerializer(gson);
  }

  public GsonSerializer(Gson gson) {
    this.gson = gson;
  }

  @Override
  public <T> String toJson(T object) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{object}, this, changeQuickRedirect, false, 62753);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    // A null object gives a null string instead of Gson's "null" literal.
    return object == null ? null : this.gson.toJson(object);
  }

  @Override
  public <T> T fromJson(InputStream stream, Class<T> type) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{stream, type}, this, changeQuickRedirect, false, 62754);
    if (proxy.isSupported) {
      return (T) proxy.result;
    }
    JsonReader reader = null;

    Object result;
    try {
      // InputStreamReader without a charset argument decodes using the platform default charset.
      reader = new JsonReader(new InputStreamReader(stream));
      result = this.gson.fromJson(reader, type);
    } finally {
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException e) {
          // A failed close is only printed, and the parsed result is still returned.
          e.printStackTrace();
        }
      }

    }

    return (T) result;
  }
}
