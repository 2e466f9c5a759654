/*
 * Base bridge handler for "x.getStorageItem", a PRIVATE method whose result is a DataResult.
 * handle first parses the raw BridgeParams into GetStorageParams and answers code -3 at once if
 * that gives null. Otherwise it calls the subclass's execute with a callback that maps the outcome
 * to a bridge reply. Failures pass through as they are. Successes become a map that is sent as the
 * success payload, unless the map is null, in which case code -5 is sent.
 */
package com.bytedance.ies.xbridge.storage;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeMethod;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.handler.BaseBridgeHandler;
import com.bytedance.ies.xbridge.storage.models.DataResult;
import com.bytedance.ies.xbridge.storage.models.GetStorageParams;

import java.util.Map;

import kotlin.Metadata;

public abstract class AbstractGetStorageItemMethod extends BaseBridgeHandler {

    /**
     * Set once in the constructor and returned by getName as the bridge method name.
     */
    public final String name;
    /**
     * PRIVATE, fixed in the constructor and reported through getAccess.
     */
    public final BridgeMethod.AccessLevel access;

    @Override
    public Class<DataResult> getResultModelType() {
        return DataResult.class;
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
    public Class<GetStorageParams> getParamModelType() {
        return GetStorageParams.class;
    }

    public AbstractGetStorageItemMethod() {
        name = "x.getStorageItem";
        access = BridgeMethod.AccessLevel.PRIVATE;
    }

    /**
     * Receives only a non-null parsed model; replies must go through callback, because handle
     * sends nothing after calling execute.
     */
    public abstract void execute(GetStorageParams params, GetStorageItemCallback callback, BridgeContext context);

    @Override
    public void handle(BridgeParams params, BridgeMethod.BridgeCallback callback, BridgeContext context) {
        GetStorageParams model = GetStorageParams.Companion.parse(params);
        // When parse gives null, execute is never called and the only reply is code -3.
        if (model == null) {
            BaseBridgeHandler.sendResult$default(this, callback, -3, null, null, 12, null);
        } else {
            execute(model, new GetStorageItemCallback() {
                @Override
                public void onFailure(int code, String message) {
                    // Forwards the subclass's code and message unchanged to the bridge callback.
                    BaseBridgeHandler.sendResult$default(AbstractGetStorageItemMethod.this, callback, code, message, null, 8, null);
                }

                @Override
                public void onSuccess(DataResult result, String message) {
                    Map<String, Object> data = DataResult.Companion.toMap(result);
                    // A null map from toMap is answered with code -5 and no message, so no success
                    // payload is sent.
                    if (data == null) {
                        BaseBridgeHandler.sendResult$default(AbstractGetStorageItemMethod.this, callback, -5, null, null, 12, null);
                    } else {
                        // The message passed to onSuccess travels with the data map in the success
                        // reply.
                        sendSuccess(callback, data, message);
                    }
                }
            }, context);
        }
    }

    public interface GetStorageItemCallback {

        void onSuccess(DataResult result, String msg);

        void onFailure(int code, String msg);

        @Metadata
        final class DefaultImpls {
            /**
             * Applies the default for msg. When bit 2 of i is set, msg becomes an empty message,
             * so i = 2 with msg "x" calls onSuccess(result, ""), while i = 0 keeps "x". A non-null
             * obj throws UnsupportedOperationException.
             */
            public static void onSuccess(GetStorageItemCallback getStorageItemCallback, DataResult result, String msg, int i, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onSuccess");
                } else {
                    getStorageItemCallback.onSuccess(result, (i & 2) != 0? "" : msg);
                }
            }
        }
    }
}
