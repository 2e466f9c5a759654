/*
 * Bridge handler for the "x.deleteCalendarEvent" call. handle parses the params into a
 * DeleteCalendarEventParamModel, answers a null result with code -3, and otherwise passes the
 * model to the subclass's deleteEvent along with a callback. On success the callback flattens the
 * result model into the data map and sends it with code 1. On failure it forwards the code and
 * message unchanged. The reply therefore depends on the subclass calling the callback.
 */
package com.bytedance.ies.xbridge.calendar.operation;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.calendar.event.CalendarNoOpResultModel;
import com.bytedance.ies.xbridge.calendar.event.DeleteCalendarEventParamModel;
import com.bytedance.ies.xbridge.handler.BaseBridgeHandler;

import java.util.Map;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public abstract class AbstractDeleteEventMethod extends BaseBridgeHandler {
    @Override
    public void handle(@NotNull BridgeParams params, @NotNull BridgeCallback callback, @NotNull BridgeContext bridgeContext) {
        DeleteCalendarEventParamModel paramModel = DeleteCalendarEventParamModel.Companion.fromParams(params);
        if (paramModel == null) {
            // Mask 8 keeps this message and substitutes an empty data map, giving code -3 with no
            // data entries.
            sendResult$default(this, callback, -3, "your input is invalid. Please check", null, 8, null);
            return;
        }
        deleteEvent(paramModel, new DeleteEventCallback() {
            @Override
            public void onSuccess(@NotNull CalendarNoOpResultModel model, @NotNull String successMsg) {
                Map<String, Object> map = CalendarNoOpResultModel.Companion.toMap(model);
                // The reply message is always the literal "delete success"; the successMsg passed
                // by the implementation is not forwarded.
                sendSuccess(callback, map, "delete success");
            }

            @Override
            public void onFailure(int code, @NotNull String msg) {
                // The qualified this selects the enclosing handler, since the anonymous callback
                // has no sendResult of its own.
                sendResult$default(AbstractDeleteEventMethod.this, callback, code, msg, null, 8, null);
            }
        }, bridgeContext);
    }

    /**
     * Implemented by subclasses with a non-null parsed model; they must report through
     * deleteEventCallback for the bridge to get a reply.
     */
    public abstract void deleteEvent(@NotNull DeleteCalendarEventParamModel paramModel, @NotNull DeleteEventCallback deleteEventCallback, @NotNull BridgeContext bridgeContext);

    @NotNull
    @Override
    public String getName() {
        return "x.deleteCalendarEvent";
    }

    @Metadata
    public interface DeleteEventCallback {
        void onFailure(int code, @NotNull String msg);

        void onSuccess(@NotNull CalendarNoOpResultModel model, @NotNull String successMsg);

        @Metadata
        final class DefaultImpls {
            /**
             * Calls onFailure, replacing code (mask bit 1) with its default.
             */
            public static void onFailure$default(DeleteEventCallback callback, int code, String msg, int mask, Object marker) {
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onFailure");
                }
                // Only the code can fall back to its default of 0. msg is passed through as given
                // whatever the mask, e.g. mask 1 yields onFailure(0, msg).
                callback.onFailure((mask & 1) != 0 ? 0 : code, msg);
            }
        }
    }
}
