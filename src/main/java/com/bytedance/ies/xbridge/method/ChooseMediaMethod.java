/*
 * Bridge handler for the "x.chooseMedia" call. handle converts the raw bridge params into
 * ChooseMediaParams and passes them to the subclass's execute with a callback. It then relays
 * whatever that callback reports to the bridge callback. A successful result is turned into a map
 * and sent with sendSuccess, while a failure goes out with the implementation's own code and
 * message. Conversion failures on either side are answered with fixed negative codes, so they
 * never reach execute or sendSuccess.
 */
package com.bytedance.ies.xbridge.method;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeMethod.AccessLevel;
import com.bytedance.ies.xbridge.BridgeMethod.BridgeCallback;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.handler.BaseBridgeHandler;
import com.bytedance.ies.xbridge.file.ChooseMediaParams;
import com.bytedance.ies.xbridge.file.TempFilesResult;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public abstract class ChooseMediaMethod extends BaseBridgeHandler {
    public final String name = "x.chooseMedia";
    /**
     * getAccess returns this field, and because it is final every instance reports PRIVATE access.
     */
    public final AccessLevel access = AccessLevel.PRIVATE;

    /**
     * Subclasses do the media picking here; the bridge callback receives nothing until they call
     * onSuccess or onFailure on the given callback.
     */
    public abstract void execute(ChooseMediaParams chooseMediaParams, ChooseMediaCallback chooseMediaCallback, BridgeContext bridgeContext);

    @Override
    public Class<TempFilesResult> getParamModelType() {
        return TempFilesResult.class;
    }

    @Override
    public Class<ChooseMediaParams> getResultModelType() {
        return ChooseMediaParams.class;
    }

    @Override
    public AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void handle(BridgeParams params, BridgeCallback callback, BridgeContext context) {
        ChooseMediaParams convert = ChooseMediaParams.Companion.convert(params);
        if (convert == null) {
            // Params that fail to convert stop here with code -3, and mask 12 leaves both the
            // message and the data to sendResult's defaults.
            BaseBridgeHandler.sendResult$default(this, callback, -3, null, null, 12, null);
        } else {
            execute(convert, new ChooseMediaCallback() {
                @Override
                public void onSuccess(TempFilesResult result, String msg) {
                    Map<String, Object> it = TempFilesResult.converter.toMap(result);
                    // A result the converter cannot map is reported as code -5 rather than sent as
                    // a success with no data.
                    if (it == null) {
                        ChooseMediaMethod chooseMediaMethod = ChooseMediaMethod.this;
                        BridgeCallback bridgeCallback = callback;
                        BaseBridgeHandler.sendResult$default(chooseMediaMethod, bridgeCallback, -5, null, null, 12, null);
                        return;
                    }
                    ChooseMediaMethod.this.sendSuccess(callback, it, msg);
                }

                @Override
                public void onFailure(int code, String msg) {
                    ChooseMediaMethod chooseMediaMethod = ChooseMediaMethod.this;
                    BridgeCallback bridgeCallback = callback;
                    // Mask 8 passes the implementation's message through but leaves the data at
                    // its default, so a failure carries no result map.
                    BaseBridgeHandler.sendResult$default(chooseMediaMethod, bridgeCallback, code, msg, null, 8, null);
                }
            }, context);
        }
    }

    @Metadata
    public interface ChooseMediaCallback {
        void onFailure(int code, String msg);

        void onSuccess(TempFilesResult result, String msg);

        @Metadata
        final class DefaultImpls {
            // Falls back to an empty message when bit 2 of the mask marks it as omitted.
            public static void onSuccess$default(ChooseMediaCallback callback, TempFilesResult result, String msg, int mask, Object marker) {
                // A non-null marker throws, so this helper serves only direct calls that leave out
                // the message.
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onSuccess");
                }
                callback.onSuccess(result, (mask & 2) != 0 ? "" : msg);
            }
        }
    }
}
