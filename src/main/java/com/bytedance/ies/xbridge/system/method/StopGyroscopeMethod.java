/*
 * Exposes the bridge method "x.stopGyroscope" at PROTECT access as an abstract handler that parses
 * raw BridgeParams into a NoParamModel. When parse returns null, the reply is code -3 and the
 * subclass is not called. Otherwise the subclass runs with a Callback2 adapter. The adapter
 * forwards failures with their code and message, and forwards successes as a map from the
 * StorageResult, both to the original BridgeCallback.
 */
package com.bytedance.ies.xbridge.system.method;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeMethod;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.handler.BaseBridgeHandler;
import com.bytedance.ies.xbridge.model.results.StorageResult;
import com.bytedance.ies.xbridge.system.param.NoParamModel;

import kotlin.Metadata;

@Metadata
public abstract class StopGyroscopeMethod extends BaseBridgeHandler {
    public final String methodName = "x.stopGyroscope";
    public final BridgeMethod.AccessLevel accessLevel = BridgeMethod.AccessLevel.PROTECT;

    @Metadata
    public interface Callback2 {
        void onFailure(int i, String str);

        void onSuccess(StorageResult storageResult, String str);

        @Metadata
        final class DefaultImpls {
            // Applies the default code and message when onFailure is called without them.
            public static void onFailure$default(Callback2 callback2, int i, String str, int mask, Object marker) {
                // A non-null marker marks an unsupported super call with default arguments and
                // throws.
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onFailure");
                }
                // Bit value 1 replaces the code with 0 and bit value 2 replaces the message with
                // ""; mask 1 with (7, "x") sends onFailure(0, "x").
                callback2.onFailure((mask & 1) != 0 ? 0 : i, (mask & 2) != 0 ? "" : str);
            }
        }
    }

    /**
     * Called only with a non-null NoParamModel, because null parses return early.
     */
    public abstract void handle(NoParamModel noParamModel, Callback2 callback2, BridgeContext bridgeContext);

    @Override
    public Class<StorageResult> getResultModelType() {
        return StorageResult.class;
    }

    @Override
    public BridgeMethod.AccessLevel getAccess() {
        return this.accessLevel;
    }

    @Override
    public String getName() {
        return this.methodName;
    }

    @Override
    public Class<NoParamModel> getParamModelType() {
        return NoParamModel.class;
    }

    @Override
    public void handle(BridgeParams bridgeParams, final BridgeMethod.BridgeCallback bridgeCallback, BridgeContext bridgeContext) {
        NoParamModel parse = NoParamModel.Companion.parse(bridgeParams);
        // Even a parameterless call is refused if parsing yields null.
        if (parse == null) {
            // Mask 12 defaults message and data, so code -3 is the only value supplied.
            BaseBridgeHandler.sendResult$default(this, bridgeCallback, -3, null, null, 12, null);
            return;
        }
        handle(parse, new Callback2() {
            @Override
            public void onFailure(int i, String str) {
                // Mask 8 defaults only the data, keeping the subclass's code and message.
                BaseBridgeHandler.sendResult$default(StopGyroscopeMethod.this, bridgeCallback, i, str, null, 8, null);
            }

            @Override
            public void onSuccess(StorageResult storageResult, String str) {
                // The success result is sent as a map, together with the subclass's message.
                StopGyroscopeMethod.this.sendSuccess(bridgeCallback, StorageResult.Companion.toMap(storageResult), str);
            }
        }, bridgeContext);
    }
}
