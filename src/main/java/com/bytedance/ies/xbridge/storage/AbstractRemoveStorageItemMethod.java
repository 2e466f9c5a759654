/*
 * Follows the same parse, execute and callback sequence as the other storage handlers. If
 * RemoveStorageParams.parse gives null, the subclass is never called and code -3 is sent. On
 * success the StorageResult is converted by StorageResult.Companion.toMap and passed to
 * sendSuccess with no null check, unlike the get handlers, which answer -5 for a null map.
 * Failures forward the subclass's code and message unchanged.
 */
package com.bytedance.ies.xbridge.storage;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeMethod;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.handler.BaseBridgeHandler;
import com.bytedance.ies.xbridge.model.results.StorageResult;
import com.bytedance.ies.xbridge.storage.models.RemoveStorageParams;

import java.util.Map;

import kotlin.Metadata;

/**
 * Handler for "x.removeStorageItem" with PRIVATE access. It decodes RemoveStorageParams, runs the
 * subclass's execute, and turns the callback into a bridge success or failure.
 */
public abstract class AbstractRemoveStorageItemMethod extends BaseBridgeHandler {

    /**
     * Set once in the constructor and returned by getName as the bridge method name.
     */
    public final String name;
    /**
     * PRIVATE, fixed in the constructor and reported through getAccess.
     */
    public final BridgeMethod.AccessLevel access;

    @Override
    public Class<StorageResult> getResultModelType() {
        return StorageResult.class;
    }

    @Override
    public BridgeMethod.AccessLevel getAccess() {
        return access;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Class<RemoveStorageParams> getParamModelType() {
        return RemoveStorageParams.class;
    }

    public AbstractRemoveStorageItemMethod() {
        name = "x.removeStorageItem";
        access = BridgeMethod.AccessLevel.PRIVATE;
    }

    /**
     * Called only with a non-null parsed model; the callback is the only way a reply is sent once
     * execute runs.
     */
    public abstract void execute(RemoveStorageParams params, RemoveStorageItemCallback callback, BridgeContext context);

    @Override
    public void handle(BridgeParams params, BridgeMethod.BridgeCallback callback, BridgeContext context) {
        RemoveStorageParams model = RemoveStorageParams.Companion.parse(params);
        // A null parse result short-circuits with code -3; execute does not run.
        if (model == null) {
            BaseBridgeHandler.sendResult$default(this, callback, -3, null, null, 12, null);
        } else {
            execute(model, new RemoveStorageItemCallback() {
                @Override
                public void onFailure(int code, String message) {
                    // Code and message pass straight through to the bridge callback.
                    BaseBridgeHandler.sendResult$default(AbstractRemoveStorageItemMethod.this, callback, code, message, null, 8, null);
                }

                @Override
                public void onSuccess(StorageResult result, String message) {
                    // No null check on the map: whatever toMap returns goes to sendSuccess as the
                    // payload.
                    Map<String, Object> map = StorageResult.Companion.toMap(result);
                    sendSuccess(callback, map, message);
                }
            }, context);
        }
    }

    public interface RemoveStorageItemCallback {

        void onSuccess(StorageResult result, String msg);

        void onFailure(int code, String msg);

        @Metadata
        final class DefaultImpls {
            /**
             * Applies the default for msg. With bit 2 of i set, msg becomes an empty message, so i
             * = 2 and msg "x" call onSuccess(result, ""), while i = 0 keeps "x". A non-null obj
             * throws UnsupportedOperationException.
             */
            public static void onSuccess(RemoveStorageItemCallback removeStorageItemCallback, StorageResult result, String msg, int i, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onSuccess");
                } else {
                    removeStorageItemCallback.onSuccess(result, (i & 2) != 0? "" : msg);
                }
            }
        }
    }
}
