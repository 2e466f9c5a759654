/*
 * Exposes the bridge method "x.sendSMS" at PROTECT access as an abstract handler that parses raw
 * BridgeParams into a PhoneContentModel. If parse returns null, the request is answered with code
 * -3 and the subclass is skipped. Otherwise the subclass's typed handle runs with a Callback2
 * adapter. The adapter relays failures with their code and message, and relays successes as a map
 * made from the StorageResult, all to the original BridgeCallback.
 */
package com.bytedance.ies.xbridge.system.method;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeMethod;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.handler.BaseBridgeHandler;
import com.bytedance.ies.xbridge.model.results.StorageResult;
import com.bytedance.ies.xbridge.system.param.PhoneContentModel;

import kotlin.Metadata;

@Metadata
public abstract class SendSmsMethod extends BaseBridgeHandler {
    public final String methodName = "x.sendSMS";
    public final BridgeMethod.AccessLevel accessLevel = BridgeMethod.AccessLevel.PROTECT;

    @Metadata
    public interface Callback2 {
        void onFailure(int i, String str);

        void onSuccess(StorageResult storageResult, String str);

        @Metadata
        final class DefaultImpls {
            // Applies the default message when onSuccess is called without one.
            public static void onSuccess$default(Callback2 callback2, StorageResult storageResult, String str, int mask, Object marker) {
                // A non-null marker means a super call with default arguments, which throws
                // instead of being dispatched.
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onSuccess");
                }
                // With bit value 2 set, the message becomes ""; for example mask 2 and "sent"
                // yields onSuccess(result, "").
                callback2.onSuccess(storageResult, (mask & 2) != 0 ? "" : str);
            }
        }
    }

    /**
     * Gets a non-null PhoneContentModel; null parses are answered before this is called.
     */
    public abstract void handle(PhoneContentModel phoneContentModel, Callback2 callback2, BridgeContext bridgeContext);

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
    public Class<PhoneContentModel> getParamModelType() {
        return PhoneContentModel.class;
    }

    @Override
    public void handle(BridgeParams bridgeParams, final BridgeMethod.BridgeCallback bridgeCallback, BridgeContext bridgeContext) {
        PhoneContentModel parse = PhoneContentModel.Companion.parse(bridgeParams);
        // A null model means the parameters did not parse, so the call ends here.
        if (parse == null) {
            // Mask 12 defaults message and data, so the reply carries only code -3.
            BaseBridgeHandler.sendResult$default(this, bridgeCallback, -3, null, null, 12, null);
            return;
        }
        handle(parse, new Callback2() {
            @Override
            public void onFailure(int i, String str) {
                // Mask 8 defaults only the data argument, so the subclass's code and message are
                // kept.
                BaseBridgeHandler.sendResult$default(SendSmsMethod.this, bridgeCallback, i, str, null, 8, null);
            }

            @Override
            public void onSuccess(StorageResult storageResult, String str) {
                // Success results are flattened to a map before being sent with the message.
                SendSmsMethod.this.sendSuccess(bridgeCallback, StorageResult.Companion.toMap(storageResult), str);
            }
        }, bridgeContext);
    }
}
