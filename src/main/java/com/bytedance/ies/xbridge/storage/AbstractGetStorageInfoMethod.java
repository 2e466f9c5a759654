/*
 * Base bridge handler for "x.getStorageInfo", a PRIVATE method that returns a KeysResult. handle
 * builds a ContainerIdParamModel from the raw BridgeParams and passes it to the subclass's execute
 * together with a callback. That callback turns the outcome into the bridge reply. A failure
 * forwards its code and message. A success is converted to a map and sent, unless the map is null,
 * in which case code -5 is sent.
 */
package com.bytedance.ies.xbridge.storage;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeMethod;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.handler.BaseBridgeHandler;
import com.bytedance.ies.xbridge.model.params.ContainerIdParamModel;
import com.bytedance.ies.xbridge.storage.models.KeysResult;

import java.util.Map;

import kotlin.Metadata;

public abstract class AbstractGetStorageInfoMethod extends BaseBridgeHandler {

    /**
     * Set once in the constructor and returned by getName as the bridge method name.
     */
    public final String name;
    /**
     * PRIVATE, fixed in the constructor and reported through getAccess.
     */
    public final BridgeMethod.AccessLevel access;

    @Override
    public Class<KeysResult> getResultModelType() {
        return KeysResult.class;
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
    public Class<ContainerIdParamModel> getParamModelType() {
        return ContainerIdParamModel.class;
    }

    public AbstractGetStorageInfoMethod() {
        name = "x.getStorageInfo";
        access = BridgeMethod.AccessLevel.PRIVATE;
    }

    /**
     * Subclasses reply only through callback; handle sends nothing itself once execute is called.
     */
    public abstract void execute(ContainerIdParamModel params, GetStorageInfoCallback callback, BridgeContext context);

    @Override
    public void handle(BridgeParams params, BridgeMethod.BridgeCallback callback, BridgeContext context) {
        // fromRequest output goes straight to execute, with no separate parse step as in the other
        // storage handlers.
        execute(ContainerIdParamModel.Companion.fromRequest(params), new GetStorageInfoCallback() {
            @Override
            public void onFailure(int code, String message) {
                // Code and message pass through unchanged to the bridge callback.
                BaseBridgeHandler.sendResult$default(AbstractGetStorageInfoMethod.this, callback, code, message, null, 8, null);
            }

            @Override
            public void onSuccess(KeysResult result, String message) {
                Map<String, Object> map = KeysResult.Companion.toMap(result);
                // When toMap gives null, the reply is code -5 with no message instead of a
                // success.
                if (map == null) {
                    BaseBridgeHandler.sendResult$default(AbstractGetStorageInfoMethod.this, callback, -5, null, null, 12, null);
                } else {
                    sendSuccess(callback, map, message);
                }
            }
        }, context);
    }

    public interface GetStorageInfoCallback {

        void onSuccess(KeysResult keys, String msg);

        void onFailure(int code, String msg);

        @Metadata
        final class DefaultImpls {
            /**
             * Applies the default for msg. When bit 2 of i is set, msg is replaced by an empty
             * message, so i = 2 with msg "x" calls onSuccess(keys, ""), while i = 0 keeps "x". A
             * non-null obj throws UnsupportedOperationException.
             */
            public static void onSuccess(GetStorageInfoCallback getStorageInfoCallback, KeysResult keys, String msg, int i, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onSuccess");
                } else {
                    getStorageInfoCallback.onSuccess(keys, (i & 2) != 0? "" : msg);
                }
            }
        }
    }
}
