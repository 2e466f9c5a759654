/*
 * Bridge method that reads one stored value by key, from the biz file when the params carry a biz
 * id and from the shared file otherwise. It takes the host Context from the service lookup, routes
 * through StorageHelpersKt and returns the decoded value wrapped in a DataResult.
 */
package com.bytedance.ies.xbridge.storage.methods;

import android.content.Context;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.storage.AbstractGetStorageItemMethod;
import com.bytedance.ies.xbridge.storage.AbstractGetStorageItemMethod.GetStorageItemCallback;
import com.bytedance.ies.xbridge.storage.impl.StorageHelpersKt;
import com.bytedance.ies.xbridge.storage.impl.StorageProvider;
import com.bytedance.ies.xbridge.storage.models.DataResult;
import com.bytedance.ies.xbridge.storage.models.GetStorageParams;

import kotlin.Metadata;

@Metadata
public final class GetStorageMethod
        extends AbstractGetStorageItemMethod {
    @Override
    public void execute(GetStorageParams getStorageParams, GetStorageItemCallback getStorageItemCallback, BridgeContext bridgeContext) {
        Context context = getService(Context.class);
        if (context != null) {
            String str = getStorageParams.getKey();
            String str2 = getStorageParams.biz;
            Object object = StorageHelpersKt.getValue(StorageProvider.getStorage(context), str2, str);
            // Null covers both a missing key and a stored empty string, and both are reported with
            // code 2.
            if (object == null) {
                getStorageItemCallback.onFailure(2, "Key not found in certain storage");
            } else {
                DataResult dataResult = new DataResult();
                dataResult.data = object;
                GetStorageItemCallback.DefaultImpls.onSuccess(getStorageItemCallback, dataResult, null, 2, null);
            }
            return;
        }
        // Code 0 means no Context service was available, and no storage is touched.
        getStorageItemCallback.onFailure(0, "Context not provided in host");
    }
}
