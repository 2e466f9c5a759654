/*
 * Base for the x.close bridge method at PROTECT access. handle decodes CloseViewParams and wraps
 * the bridge callback in a CloseCallback that converts a StorageResult to a map and sends it as a
 * success. It then hands both to the subclass's execute.
 */
package com.bytedance.ies.xbridge.page.base;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeMethod;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.handler.BaseBridgeHandler;
import com.bytedance.ies.xbridge.model.results.StorageResult;
import com.bytedance.ies.xbridge.params.CloseViewParams;

import kotlin.Metadata;

// x.close 内部桥
@Metadata
public abstract class CloseBridge
        extends BaseBridgeHandler {
    /**
     * Method name the bridge reports through getName.
     */
    public final String name = "x.close";

    @Override
    public String getName() {
        return name;
    }

    @Override
    public BridgeMethod.AccessLevel getAccess() {
        return BridgeMethod.AccessLevel.PROTECT;
    }

    public abstract void execute(CloseViewParams aParams, CloseCallback closeCallback, BridgeContext xContext);

    @Metadata
    public interface CloseCallback {

        void onSuccess(StorageResult aResult, String msg);

        @Metadata
        final class CloseCallbackDefaults {
            /**
             * Helper for calling onSuccess with default arguments: when bit 2 of options is set,
             * the message is replaced with an empty string, so options 2 sends "" and options 0
             * sends msg; a non-null obj throws UnsupportedOperationException.
             */
            public static void onSuccess(CloseCallback closeCallback, StorageResult aResult, String msg, int options, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onSuccess");
                }
                closeCallback.onSuccess(aResult, (options & 2) != 0 ? "" : msg);
            }
        }
    }

    @Override
    public void handle(BridgeParams bridgeParams, BridgeMethod.BridgeCallback callback, BridgeContext bridgeContext) {
        CloseViewParams decode = CloseViewParams.decoder.decode(bridgeParams);
        CloseCallback closeCallback = new CloseCallback() {
            @Override
            public void onSuccess(StorageResult storageResult, String str) {
                sendSuccess(callback, StorageResult.Companion.toMap(storageResult), str);
            }
        };
        // CloseCallback exposes only onSuccess, so execute reports results only as a success.
        execute(decode, closeCallback, bridgeContext);
    }

    @Override
    public Class<CloseViewParams> getResultModelType() {
        return CloseViewParams.class;
    }

    @Override
    public Class<StorageResult> getParamModelType() {
        return StorageResult.class;
    }
}
