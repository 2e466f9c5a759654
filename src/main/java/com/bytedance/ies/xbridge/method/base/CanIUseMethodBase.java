/*
 * Bridge handler for the protected method "x.canIUse". The generic handle parses the raw request
 * into MethodParams and rejects a null parse with code -3. Otherwise it passes the parsed model to
 * the abstract handle together with a callback. That callback turns the CanIUseParams result into
 * a map and sends it as a success, or sends code -5 when the map is null. Subclasses supply only
 * the lookup and must answer through the callback.
 */
package com.bytedance.ies.xbridge.method.base;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeMethod;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.handler.BaseBridgeHandler;
import com.bytedance.ies.xbridge.method.model.CanIUseParams;
import com.bytedance.ies.xbridge.method.model.MethodParams;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public abstract class CanIUseMethodBase extends BaseBridgeHandler {
    public final String methodName;
    public final BridgeMethod.AccessLevel accessLevel;

    /**
     * The name and access level are fixed here and only read back through getName and getAccess.
     */
    public CanIUseMethodBase() {
        methodName = "x.canIUse";
        accessLevel = BridgeMethod.AccessLevel.PROTECT;
    }

    @Metadata
    public interface CanIUseCallback {

        /* Kotlin default-argument bridge for onSuccess: msg defaults to "" */
        @Metadata
        public static final class DefaultImpls {
            /**
             * Mask value 2 marks the second argument, msg, as omitted; a non-null last argument
             * signals a super call and is rejected. For example, CanIUseMethod passes mask 2 with
             * a null msg, so onSuccess receives an empty message.
             */
            public static void onSuccess$default(CanIUseCallback canIUseCallback, CanIUseParams canIUseParams, String msg, int i, Object obj) {
                if (obj == null) {
                    if ((i & 2) != 0) {
                        msg = "";
                    }
                    canIUseCallback.onSuccess(canIUseParams, msg);
                    return;
                }
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onSuccess");
            }
        }

        void onSuccess(CanIUseParams canIUseParams, String str);
    }

    @Override
    public void handle(BridgeParams bridgeParams, BridgeMethod.BridgeCallback bridgeCallback, BridgeContext bridgeContext) {
        MethodParams targetParams = MethodParams.Companion.fromRequest(bridgeParams);
        if (targetParams == null) {
            // fromRequest returns null when the method name is empty, which is answered with code
            // -3; mask 12 leaves the message and data arguments of sendResult to their defaults.
            BaseBridgeHandler.sendResult$default(this, bridgeCallback, -3, null, null, 12, null);
            return;
        }
        handle(targetParams, new CanIUseCallback() {
            @Override
            public void onSuccess(CanIUseParams result, String msg) {
                Map<String, Object> map = CanIUseParams.Companion.toMap(result);
                // toMap returns null when isAvailable was never set, so a subclass that reports a
                // result without setting it produces code -5 instead of a success.
                if (map == null) {
                    BaseBridgeHandler.sendResult$default(CanIUseMethodBase.this, bridgeCallback, -5, null, null, 12, null);
                    return;
                }
                // The message from the subclass is passed through unchanged; it is empty when
                // onSuccess$default was used.
                CanIUseMethodBase.this.sendSuccess(bridgeCallback, map, msg);
            }
        }, bridgeContext);
    }

    /**
     * Called only with a model whose method name is non-empty; implementations must eventually
     * call onSuccess on the callback, or no reply is sent.
     */
    public abstract void handle(MethodParams methodParams, CanIUseCallback canIUseCallback, BridgeContext bridgeContext);

    @Override
    public Class<CanIUseParams> getParamModelType() {
        return CanIUseParams.class;
    }

    @Override
    public Class<MethodParams> getResultModelType() {
        return MethodParams.class;
    }

    @Override
    public BridgeMethod.AccessLevel getAccess() {
        return this.accessLevel;
    }

    @Override
    public String getName() {
        return this.methodName;
    }
}
