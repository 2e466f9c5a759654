/*
 * Exposes the bridge method "x.makePhoneCall" at PROTECT access as an abstract handler that parses
 * raw BridgeParams into a PhoneNumberModel. A null parse result is answered at once with code -3,
 * and in that case the subclass's typed handle is not invoked. Otherwise the subclass gets the
 * model plus a Callback2 adapter. The adapter forwards failures with their code and message, and
 * forwards successes as a map built from the StorageResult.
 */
package com.bytedance.ies.xbridge.system.method;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeMethod;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.handler.BaseBridgeHandler;
import com.bytedance.ies.xbridge.model.results.StorageResult;
import com.bytedance.ies.xbridge.system.param.PhoneNumberModel;

import kotlin.Metadata;

@Metadata
public abstract class MakePhoneCallMethod extends BaseBridgeHandler {
    public final String methodName = "x.makePhoneCall";
    public final BridgeMethod.AccessLevel accessLevel = BridgeMethod.AccessLevel.PROTECT;

    @Metadata
    public interface Callback2 {
        void onFailure(int i, String str);

        void onSuccess(StorageResult storageResult, String str);

        @Metadata
        final class DefaultImpls {
            // Applies the default message when onSuccess is called without one.
            public static void onSuccess$default(Callback2 callback2, StorageResult storageResult, String str, int mask, Object marker) {
                // A non-null marker indicates a super call with default arguments, which is not
                // supported and throws.
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onSuccess");
                }
                // Bit value 2 in the mask substitutes "" for the message, leaving the result
                // object as passed.
                callback2.onSuccess(storageResult, (mask & 2) != 0 ? "" : str);
            }
        }
    }

    /**
     * Always receives a non-null PhoneNumberModel, since the generic handle stops on a null parse.
     */
    public abstract void handle(PhoneNumberModel phoneNumberModel, Callback2 callback2, BridgeContext bridgeContext);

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
    public Class<PhoneNumberModel> getParamModelType() {
        return PhoneNumberModel.class;
    }

    @Override
    public void handle(BridgeParams bridgeParams, final BridgeMethod.BridgeCallback bridgeCallback, BridgeContext bridgeContext) {
        PhoneNumberModel parse = PhoneNumberModel.Companion.parse(bridgeParams);
        // Parsing failure ends the request before the subclass is reached.
        if (parse == null) {
            // Mask 12 defaults the message and data arguments of sendResult, so only code -3 is
            // given.
            BaseBridgeHandler.sendResult$default(this, bridgeCallback, -3, null, null, 12, null);
            return;
        }
        handle(parse, new Callback2() {
            @Override
            public void onFailure(int i, String str) {
                // Mask 8 defaults just the data argument, so the code and message come from the
                // subclass.
                BaseBridgeHandler.sendResult$default(MakePhoneCallMethod.this, bridgeCallback, i, str, null, 8, null);
            }

            @Override
            public void onSuccess(StorageResult storageResult, String str) {
                // The success result is converted to a map and sent with the subclass's message.
                MakePhoneCallMethod.this.sendSuccess(bridgeCallback, StorageResult.Companion.toMap(storageResult), str);
            }
        }, bridgeContext);
    }
}
