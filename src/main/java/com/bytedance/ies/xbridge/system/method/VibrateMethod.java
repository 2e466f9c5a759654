/*
 * Exposes the bridge method "x.vibrate" at PROTECT access as an abstract handler that parses raw
 * BridgeParams into a DurationStyleModel. A null parse result is answered with code -3 without
 * reaching the subclass. A valid model goes to the subclass's typed handle along with a Callback2
 * adapter. The adapter relays failures with their code and message, and relays successes as a map
 * built from the StorageResult, to the original BridgeCallback.
 */
package com.bytedance.ies.xbridge.system.method;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeMethod;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.handler.BaseBridgeHandler;
import com.bytedance.ies.xbridge.model.results.StorageResult;
import com.bytedance.ies.xbridge.system.param.DurationStyleModel;

import kotlin.Metadata;

@Metadata
public abstract class VibrateMethod extends BaseBridgeHandler {
    public final String methodName = "x.vibrate";
    public final BridgeMethod.AccessLevel accessLevel = BridgeMethod.AccessLevel.PROTECT;

    @Metadata
    public interface Callback2 {
        void onFailure(int i, String str);

        void onSuccess(StorageResult storageResult, String str);

        @Metadata
        final class DefaultImpls {
            // Applies the default code and message when onFailure is called without them.
            public static void onFailure$default(Callback2 callback2, int i, String str, int mask, Object marker) {
                // A non-null marker means a super call with default arguments, which this helper
                // refuses.
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onFailure");
                }
                // Bit value 1 defaults the code to 0 and bit value 2 defaults the message to "";
                // mask 2 with (4, "busy") sends onFailure(4, "").
                callback2.onFailure((mask & 1) != 0 ? 0 : i, (mask & 2) != 0 ? "" : str);
            }
        }
    }

    /**
     * Receives a non-null DurationStyleModel, since null parses are answered before delegation.
     */
    public abstract void handle(DurationStyleModel durationStyleModel, Callback2 callback2, BridgeContext bridgeContext);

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
    public Class<DurationStyleModel> getParamModelType() {
        return DurationStyleModel.class;
    }

    @Override
    public void handle(BridgeParams bridgeParams, final BridgeMethod.BridgeCallback bridgeCallback, BridgeContext bridgeContext) {
        DurationStyleModel parse = DurationStyleModel.Companion.parse(bridgeParams);
        // A null model ends the request before the subclass is invoked.
        if (parse == null) {
            // Mask 12 defaults both message and data, so the reply holds only code -3.
            BaseBridgeHandler.sendResult$default(this, bridgeCallback, -3, null, null, 12, null);
            return;
        }
        handle(parse, new Callback2() {
            @Override
            public void onFailure(int i, String str) {
                // Mask 8 defaults only the data argument, so the subclass's code and message are
                // sent as given.
                BaseBridgeHandler.sendResult$default(VibrateMethod.this, bridgeCallback, i, str, null, 8, null);
            }

            @Override
            public void onSuccess(StorageResult storageResult, String str) {
                // Flattens the success result to a map and sends it with the message.
                VibrateMethod.this.sendSuccess(bridgeCallback, StorageResult.Companion.toMap(storageResult), str);
            }
        }, bridgeContext);
    }
}
