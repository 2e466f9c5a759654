/*
 * Exposes the bridge method "x.allowCaptureScreen" at PROTECT access as an abstract handler. The
 * generic handle parses the raw BridgeParams into an AllowParamModel and passes it, together with
 * a Callback2 adapter, to the subclass's typed handle. The adapter sends the subclass's outcome
 * back through the original BridgeCallback: a failure goes out with its code and message, and a
 * success goes out as a map built from the StorageResult. The getters report the fixed name, the
 * access level and the two model classes.
 */
package com.bytedance.ies.xbridge.system.method;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeMethod;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.handler.BaseBridgeHandler;
import com.bytedance.ies.xbridge.model.results.StorageResult;
import com.bytedance.ies.xbridge.system.param.AllowParamModel;

import kotlin.Metadata;

@Metadata
public abstract class CaptureScreenMethod extends BaseBridgeHandler {
    public final String methodName = "x.allowCaptureScreen";
    public final BridgeMethod.AccessLevel accessLevel = BridgeMethod.AccessLevel.PROTECT;

    @Metadata
    public interface Callback2 {
        void onFailure(int i, String str);

        void onSuccess(StorageResult storageResult, String str);

        @Metadata
        final class DefaultImpls {
            // Applies the default message when onSuccess is called without one.
            public static void onSuccess$default(Callback2 callback2, StorageResult storageResult, String str, int mask, Object marker) {
                // A non-null marker signals a super call with default arguments, which this helper
                // rejects.
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onSuccess");
                }
                // Bit value 2 marks the message as omitted, so it becomes the empty string; with
                // mask 2, a passed "ok" is still replaced by "".
                callback2.onSuccess(storageResult, (mask & 2) != 0 ? "" : str);
            }
        }
    }

    /**
     * Subclasses implement the actual work here and report through callback2.
     */
    public abstract void handle(AllowParamModel allowParamModel, Callback2 callback2, BridgeContext bridgeContext);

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
    public Class<AllowParamModel> getParamModelType() {
        return AllowParamModel.class;
    }

    @Override
    public void handle(BridgeParams bridgeParams, final BridgeMethod.BridgeCallback bridgeCallback, BridgeContext bridgeContext) {
        // The parsed model is handed on as returned by parse, with no null check before the call.
        handle(AllowParamModel.Companion.parse(bridgeParams), new Callback2() {
            @Override
            public void onFailure(int i, String str) {
                // Mask 8 defaults only the data argument of sendResult, so the subclass's code and
                // message pass through unchanged.
                BaseBridgeHandler.sendResult$default(CaptureScreenMethod.this, bridgeCallback, i, str, null, 8, null);
            }

            @Override
            public void onSuccess(StorageResult storageResult, String str) {
                // The StorageResult is flattened to a map for sendSuccess, and the subclass's
                // message is sent with it.
                CaptureScreenMethod.this.sendSuccess(bridgeCallback, StorageResult.Companion.toMap(storageResult), str);
            }
        }, bridgeContext);
    }
}
