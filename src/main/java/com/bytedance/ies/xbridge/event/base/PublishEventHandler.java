/*
 * Defines the public bridge method "x.publishEvent" and leaves the actual publishing to a
 * subclass. handle parses the incoming BridgeParams into PublishEventParams. If parsing yields
 * null, it replies at once with code -3. Otherwise it calls the abstract handleEvent with a
 * PublishCallback whose onSuccess converts the StorageResult to a map and sends it as a success on
 * the same bridge callback. A subclass finishes the request only by calling onSuccess; until it
 * does, no reply goes out for that request.
 */
package com.bytedance.ies.xbridge.event.base;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeMethod;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.event.model.PublishEventParams;
import com.bytedance.ies.xbridge.handler.BaseBridgeHandler;
import com.bytedance.ies.xbridge.model.results.StorageResult;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public abstract class PublishEventHandler extends BaseBridgeHandler {
    public final BridgeMethod.AccessLevel access;
    public final String name;

    @Override
    public Class<StorageResult> getParamModelType() {
        return StorageResult.class;
    }

    @Override
    public BridgeMethod.AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Class<PublishEventParams> getResultModelType() {
        return PublishEventParams.class;
    }

    @Metadata
    public interface PublishCallback {
        void onSuccess(StorageResult storageResult, String message);

        @Metadata
        final class PublishCallbackDefaults {
            /**
             * Forwards to onSuccess and substitutes an empty string for the message when the mask
             * marks it as omitted; a non-null marker is refused with
             * UnsupportedOperationException. For example, mask 2 with a null message delivers ""
             * rather than null.
             */
            public static void onSuccess$default(PublishCallback callback, StorageResult storageResult, String message, int mask, Object marker) {
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onSuccess");
                }
                // bit 2 of the mask means the message was left out
                callback.onSuccess(storageResult, (mask & 2) != 0 ? "" : message);
            }
        }
    }

    public PublishEventHandler() {
        this.name = "x.publishEvent";
        this.access = BridgeMethod.AccessLevel.PUBLIC;
    }

    @Override
    public void handle(BridgeParams bridgeParams, BridgeMethod.BridgeCallback bridgeCallback, BridgeContext bridgeContext) {
        // A null result covers every parse failure, such as an empty event name or a missing or
        // non-numeric timestamp, so all of them get the same -3 reply.
        PublishEventParams eventParams = PublishEventParams.Companion.parse(bridgeParams);
        if (eventParams == null) {
            // parameters missing or malformed
            BaseBridgeHandler.sendResult$default(this, bridgeCallback, -3, null, null, 12, null);
        } else {
            // The anonymous callback captures this request's bridgeCallback, so the reply reaches
            // the original caller whenever handleEvent calls onSuccess.
            handleEvent(eventParams, new PublishCallback() {
                @Override
                public void onSuccess(StorageResult storageResult, String message) {
                    Map<String, Object> map = StorageResult.Companion.toMap(storageResult);
                    PublishEventHandler publishEventHandler = PublishEventHandler.this;
                    BridgeMethod.BridgeCallback bridgeCallback2 = bridgeCallback;
                    publishEventHandler.sendSuccess(bridgeCallback2, map, message);
                }
            }, bridgeContext);
        }
    }

    /**
     * Receives only parameters that parsed successfully, so the event name is non-empty; the
     * implementation must call onSuccess to answer the caller.
     */
    public abstract void handleEvent(PublishEventParams publishEventParams, PublishCallback publishCallback, BridgeContext bridgeContext);
}
