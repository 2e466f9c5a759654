/*
 * Bridge method that deletes one key, from the biz file when biz is set and from the shared file
 * otherwise. Success carries an empty StorageResult. Code 2 is returned when removal reports
 * false, which SharedPrefsStorage does for an absent key, and code 0 when no Context is available.
 */
package com.bytedance.ies.xbridge.storage.methods;

import android.content.Context;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.model.results.StorageResult;
import com.bytedance.ies.xbridge.storage.AbstractRemoveStorageItemMethod;
import com.bytedance.ies.xbridge.storage.AbstractRemoveStorageItemMethod.RemoveStorageItemCallback;
import com.bytedance.ies.xbridge.storage.impl.StorageHelpersKt;
import com.bytedance.ies.xbridge.storage.impl.StorageProvider;
import com.bytedance.ies.xbridge.storage.models.RemoveStorageParams;
import com.bytedance.ies.xbridge.api.KeyValueStore;

import kotlin.Metadata;

@Metadata
public final class RemoveStorageMethod extends AbstractRemoveStorageItemMethod {
  @Override
  public void execute(final RemoveStorageParams param, final RemoveStorageItemCallback callback,
      BridgeContext bridgeContext) {
    Context context = getService(Context.class);
    if (context != null) {
      KeyValueStore storage = StorageProvider.getStorage(context);
      String key = param.getKey();
      String biz = param.biz;
      // A key that exists only in the other file (shared or biz) still counts as not found here.
      if (StorageHelpersKt.removeValue(storage, biz, key)) {
        RemoveStorageItemCallback.DefaultImpls.onSuccess(callback, new StorageResult(), null, 2, null);
      } else {
        callback.onFailure(2, "Key not found in certain storage");
      }
    } else {
      callback.onFailure(0, "Context not provided in host");
    }
  }
}
