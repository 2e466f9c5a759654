/*
 * Base for the x.open bridge method at PROTECT access. handle decodes OpenSchemaParams and answers
 * with code -3 when decoding yields null. Otherwise it passes subclasses an OpenCallback that maps
 * a success to a StorageResult map and an error to its code and message.
 */
package com.bytedance.ies.xbridge.page.base;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeMethod;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.handler.BaseBridgeHandler;
import com.bytedance.ies.xbridge.model.results.StorageResult;
import com.bytedance.ies.xbridge.params.OpenSchemaParams;

import kotlin.Metadata;

// x.open 内部桥，返回打开结果
@Metadata
public abstract class OpenBridge
        extends BaseBridgeHandler {
    public final String name;
    public final BridgeMethod.AccessLevel accessLevel;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public BridgeMethod.AccessLevel getAccess() {
        return accessLevel;
    }

    /**
     * Name and access level are set once here and exposed through getName and getAccess.
     */
    public OpenBridge() {
        name = "x.open";
        accessLevel = BridgeMethod.AccessLevel.PROTECT;
    }

    @Metadata
    public interface OpenCallback {
        void onError(int code, String msg);

        void onSuccess(StorageResult result, String msg);

        @Metadata
        final class OpenCallbackDefaults {
            /**
             * Default-argument helper: bit 2 of options replaces msg with "", so options 2 yields
             * an empty message and options 0 keeps msg; any non-null obj throws
             * UnsupportedOperationException.
             */
            public static void onSuccess(OpenCallback openCallback, StorageResult result, String msg, int options, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onSuccess");
                }
                openCallback.onSuccess(result, (options & 2) != 0 ? "" : msg);
            }
        }
    }

    public abstract void execute(OpenSchemaParams openSchemaParams, OpenCallback openCallback, BridgeContext bridgeContext);

    @Override
    public void handle(BridgeParams params, BridgeMethod.BridgeCallback callback, BridgeContext bridgeContext) {
        OpenSchemaParams openParams = OpenSchemaParams.decoder.decode(params);
        if (openParams == null) {
            // Returns right away so execute never receives null params; code -3 is sent with no
            // message.
            BaseBridgeHandler.sendResult$default(this, callback, -3, null, null, 12, null);
            return;
        }

        OpenCallback openCallback = new OpenCallback() {
            @Override
            public void onSuccess(StorageResult storageResult, String str) {
                // The qualified OpenBridge.this is needed because, inside the anonymous class,
                // plain this is the callback.
                OpenBridge.this.sendSuccess(callback, StorageResult.Companion.toMap(storageResult), str);
            }

            @Override
            public void onError(int code, String str) {
                // Forwards the subclass's error code and message unchanged to the bridge callback.
                BaseBridgeHandler.sendResult$default(OpenBridge.this, callback, code, str, null, 8, null);
            }
        };
        execute(openParams, openCallback, bridgeContext);
    }

    @Override
    public Class<StorageResult> getParamModelType() {
        return StorageResult.class;
    }

    @Override
    public Class<OpenSchemaParams> getResultModelType() {
        return OpenSchemaParams.class;
    }
}
