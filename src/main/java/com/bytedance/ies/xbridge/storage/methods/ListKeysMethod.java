/*
 * Bridge method that returns the keys of the shared storage file as a list inside a KeysResult.
 * Keys stored under a biz id are not included, because SharedPrefsStorage.keys reads only the
 * shared file.
 */
package com.bytedance.ies.xbridge.storage.methods;

import android.content.Context;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.model.params.ContainerIdParamModel;
import com.bytedance.ies.xbridge.storage.AbstractGetStorageInfoMethod;
import com.bytedance.ies.xbridge.storage.AbstractGetStorageInfoMethod.GetStorageInfoCallback;
import com.bytedance.ies.xbridge.storage.impl.StorageProvider;
import com.bytedance.ies.xbridge.storage.models.KeysResult;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.Metadata;

@Metadata
public final class ListKeysMethod
        extends AbstractGetStorageInfoMethod {
    @Override
    public void execute(ContainerIdParamModel containerIdParamModel, GetStorageInfoCallback getStorageInfoCallback, BridgeContext bridgeContext) {
        Context context = getService(Context.class);
        if (context != null) {
            Set<String> set = StorageProvider.getStorage(context).keys();
            KeysResult keysResult = new KeysResult();
            // Copying into a list gives the result model the List it holds. The order is whatever
            // the set iterates in.
            keysResult.keys = CollectionsKt.toList(set);
            GetStorageInfoCallback.DefaultImpls.onSuccess(getStorageInfoCallback, keysResult, null, 2, null);
            return;
        }
        // Failure code 0 matches the other storage methods when the host supplies no Context.
        getStorageInfoCallback.onFailure(0, "Context not provided in host");
    }
}
