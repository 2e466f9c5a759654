/*
 * Exposes the bridge method "x.startGyroscope" at PROTECT access as an abstract handler that
 * parses raw BridgeParams into an IntervalModel. A null parse result is answered with code -3 and
 * goes no further. A valid model is passed to the subclass with a Callback2 adapter. The adapter
 * sends failures to the original BridgeCallback with their code and message, and sends successes
 * as a map built from the StorageResult.
 */
package com.bytedance.ies.xbridge.system.method;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeMethod;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.handler.BaseBridgeHandler;
import com.bytedance.ies.xbridge.model.results.StorageResult;
import com.bytedance.ies.xbridge.system.param.IntervalModel;

import kotlin.Metadata;

@Metadata
public abstract class StartGyroscopeMethod extends BaseBridgeHandler {
    public final String methodName = "x.startGyroscope";
    public final BridgeMethod.AccessLevel accessLevel = BridgeMethod.AccessLevel.PROTECT;

    @Metadata
    public interface Callback2 {
        void onFailure(int i, String str);

        void onSuccess(StorageResult storageResult, String str);

        @Metadata
        final class DefaultImpls {
            // Applies the default code and message when onFailure is called without them.
            public static void onFailure$default(Callback2 callback2, int i, String str, int mask, Object marker) {
                // Super calls with default arguments arrive with a non-null marker and are
                // rejected.
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onFailure");
                }
                // Bit value 1 defaults the code to 0 and bit value 2 defaults the message to "";
                // mask 3 therefore sends onFailure(0, "") whatever was passed.
                callback2.onFailure((mask & 1) != 0 ? 0 : i, (mask & 2) != 0 ? "" : str);
            }
        }
    }

    /**
     * Receives a non-null IntervalModel, since a null parse is answered before delegation.
     */
    public abstract void handle(IntervalModel intervalModel, Callback2 callback2, BridgeContext bridgeContext);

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
    public Class<IntervalModel> getParamModelType() {
        return IntervalModel.class;
    }

    @Override
    public void handle(BridgeParams bridgeParams, final BridgeMethod.BridgeCallback bridgeCallback, BridgeContext bridgeContext) {
        IntervalModel parse = IntervalModel.Companion.parse(bridgeParams);
        // A failed parse ends the request before the subclass is reached.
        if (parse == null) {
            // Mask 12 leaves message and data at their defaults, so only code -3 is sent.
            BaseBridgeHandler.sendResult$default(this, bridgeCallback, -3, null, null, 12, null);
            return;
        }
        handle(parse, new Callback2() {
            @Override
            public void onFailure(int i, String str) {
                // Mask 8 defaults only the data argument, passing the subclass's code and message
                // through.
                BaseBridgeHandler.sendResult$default(StartGyroscopeMethod.this, bridgeCallback, i, str, null, 8, null);
            }

            @Override
            public void onSuccess(StorageResult storageResult, String str) {
                // Converts the success result to a map and sends it with the subclass's message.
                StartGyroscopeMethod.this.sendSuccess(bridgeCallback, StorageResult.Companion.toMap(storageResult), str);
            }
        }, bridgeContext);
    }
}
