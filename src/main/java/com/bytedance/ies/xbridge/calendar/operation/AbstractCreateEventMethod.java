/*
 * Bridge handler for the "x.createCalendarEvent" call. handle parses the incoming params into a
 * SetCalendarEventParamModel, answers unparsable input with code -3, and otherwise hands the model
 * to the subclass's createEvent together with a callback. That callback turns the subclass's
 * outcome into the bridge reply: success flattens the result model into a map and forwards the
 * success message, failure forwards the given code and message. Beyond the -3 rejection, handle
 * sends nothing itself, so the request is answered only when the subclass calls one of the
 * callback methods.
 */
package com.bytedance.ies.xbridge.calendar.operation;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.calendar.event.CalendarEmptyResultModel;
import com.bytedance.ies.xbridge.calendar.event.SetCalendarEventParamModel;
import com.bytedance.ies.xbridge.handler.BaseBridgeHandler;

import java.util.Map;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public abstract class AbstractCreateEventMethod extends BaseBridgeHandler {
    @Override
    public void handle(@NotNull BridgeParams params, @NotNull BridgeCallback callback, @NotNull BridgeContext bridgeContext) {
        SetCalendarEventParamModel calendarEventParamModel = SetCalendarEventParamModel.Companion.fromParams(params);
        if (calendarEventParamModel == null) {
            // A null model means the params could not be read as an event. Mask 8 makes
            // sendResult$default keep the message but replace data with an empty map, so the reply
            // is code -3, this message and an empty data map.
            sendResult$default(this, callback, -3, "Your input is invalid. Please check it.", null, 8, null);
            return;
        }
        createEvent(calendarEventParamModel, new CreateEventCallback() {
            @Override
            public void onSuccess(@NotNull CalendarEmptyResultModel model, @NotNull String successMsg) {
                // The result model becomes the data field; sendSuccess adds code 1 and the message
                // supplied by the implementation.
                Map<String, Object> map = CalendarEmptyResultModel.Companion.toMap(model);
                sendSuccess(callback, map, successMsg);
            }

            @Override
            public void onFailure(int code, @NotNull String msg) {
                // AbstractCreateEventMethod.this is required because a bare this inside the
                // anonymous class would be the callback, not the handler.
                sendResult$default(AbstractCreateEventMethod.this, callback, code, msg, null, 8, null);
            }
        }, bridgeContext);
    }

    /**
     * Subclasses do the actual creation here; they receive a non-null parsed model and reply only
     * through the callback.
     */
    public abstract void createEvent(@NotNull SetCalendarEventParamModel paramModel, @NotNull CreateEventCallback callback, @NotNull BridgeContext bridgeContext);

    @NotNull
    @Override
    public String getName() {
        return "x.createCalendarEvent";
    }

    @Metadata
    public interface CreateEventCallback {
        void onFailure(int code, @NotNull String msg);

        void onSuccess(@NotNull CalendarEmptyResultModel model, @NotNull String successMsg);

        @Metadata
        final class DefaultImpls {
            /**
             * Calls onFailure, replacing code (mask bit 1) and msg (mask bit 2) with their defaults.
             */
            public static void onFailure$default(CreateEventCallback callback, int code, String msg, int mask, Object marker) {
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onFailure");
                }
                // Example: mask 1 with code 5 calls onFailure(0, msg). A non-null marker throws
                // before the callback is reached.
                callback.onFailure((mask & 1) != 0 ? 0 : code, (mask & 2) != 0 ? "" : msg);
            }
        }
    }
}
