/*
 * Bridge method that stores one value under a key, scoped by biz when given. It unwraps the
 * BridgeValue by its declared type into a Boolean, Integer, String or Double, or into the bridge's
 * own array or map object. It then hands the value to StorageHelpersKt.setValue through
 * storeValue. An unknown type and a false write result are both reported with code -3.
 */
package com.bytedance.ies.xbridge.storage.methods;

import android.content.Context;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeValue;
import com.bytedance.ies.xbridge.model.results.StorageResult;
import com.bytedance.ies.xbridge.storage.AbstractSetStorageItemMethod;
import com.bytedance.ies.xbridge.storage.AbstractSetStorageItemMethod.SetStorageItemCallback;
import com.bytedance.ies.xbridge.storage.impl.StorageHelpersKt;
import com.bytedance.ies.xbridge.storage.impl.StorageProvider;
import com.bytedance.ies.xbridge.storage.models.SetStorageParams;
import com.bytedance.ies.xbridge.api.KeyValueStore;

import kotlin.Metadata;

@Metadata
public final class SetStorageMethod extends AbstractSetStorageItemMethod {
  @Override
  public void execute(final SetStorageParams param, final SetStorageItemCallback callback,
      BridgeContext bridgeContext) {
    boolean written;
    Context context = getService(Context.class);
    if (context != null) {
      String key = param.getKey();
      BridgeValue data = param.getData();
      String biz = param.biz;
      // The cases mirror the type names encodeValue writes, so a value stored as Int here reads
      // back as an Integer and one stored as Number reads back as a Double.
      switch (data.getType()) {
        case Boolean:
          written = storeValue(context, biz, key, Boolean.valueOf(data.asBoolean()));
          break;
        case Int:
          written = storeValue(context, biz, key, Integer.valueOf(data.asInt()));
          break;
        case String:
          written = storeValue(context, biz, key, data.asString());
          break;
        case Number:
          written = storeValue(context, biz, key, Double.valueOf(data.asDouble()));
          break;
        // encodeValue accepts the array and map objects only if they are an ArrayParam,
        // BridgeParams, List or Map. Anything else is stored as an empty string.
        case Array:
          written = storeValue(context, biz, key, data.asArray());
          break;
        case Map:
          written = storeValue(context, biz, key, data.asMap());
          break;
        default:
          callback.onFailure(-3, "Illegal value type");
          return;
      }

      if (written) {
        SetStorageItemCallback.DefaultImpls.onSuccess(callback, new StorageResult(), null, 2, null);
      } else {
        // The write returns false when the key or value is null or the storage has no context, and
        // this branch reuses the illegal-type message for that case.
        callback.onFailure(-3, "Illegal value type");
      }
    } else {
      callback.onFailure(0, "Context not provided in host");
    }
  }

  /**
   * Fetches the singleton on each call. After the first call, the context argument no longer
   * changes which storage is used.
   */
  private final boolean storeValue(Context context, String bizId, String key, Object value) {
    KeyValueStore storage = StorageProvider.getStorage(context);
    return StorageHelpersKt.setValue(storage, bizId, key, value);
  }

}
