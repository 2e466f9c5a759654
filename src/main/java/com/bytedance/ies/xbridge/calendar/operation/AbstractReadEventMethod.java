/*
 * Bridge handler for the "x.readCalendarEvent" call. handle converts the params into a
 * ReadCalendarEventParamModel and answers code -3 if that yields null. Otherwise it delegates to
 * the subclass's readEvent with a callback. The callback maps a CalendarEventResultModel into the
 * data field of a code-1 reply, or relays a failure code and message as they are. No reply is sent
 * for valid input until the subclass invokes the callback.
 */
package com.bytedance.ies.xbridge.calendar.operation;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.calendar.event.CalendarEventResultModel;
import com.bytedance.ies.xbridge.calendar.event.ReadCalendarEventParamModel;
import com.bytedance.ies.xbridge.handler.BaseBridgeHandler;

import java.util.Map;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public abstract class AbstractReadEventMethod extends BaseBridgeHandler {
    @Override
    public void handle(@NotNull BridgeParams params, @NotNull BridgeCallback callback, @NotNull BridgeContext bridgeContext) {
        ReadCalendarEventParamModel paramModel = ReadCalendarEventParamModel.Companion.fromParams(params);
        if (paramModel == null) {
            // With mask 8 the message survives and data becomes an empty map, so the caller sees
            // code -3 and this text.
            sendResult$default(this, callback, -3, "Your input is invalid, please check it out.", null, 8, null);
            return;
        }
        readEvent(paramModel, new ReadEventCallback() {
            @Override
            public void onSuccess(@NotNull CalendarEventResultModel eventResult, @NotNull String msg) {
                // The event result is converted to a map so it can sit under the data key of the
                // reply.
                Map<String, Object> map = CalendarEventResultModel.Companion.toMap(eventResult);
                // The message is fixed to "read success"; the msg argument from the implementation
                // is not used.
                sendSuccess(callback, map, "read success");
            }

            @Override
            public void onFailure(int code, @NotNull String msg) {
                // The qualified this points to the handler rather than the anonymous callback
                // instance.
                sendResult$default(AbstractReadEventMethod.this, callback, code, msg, null, 8, null);
            }
        }, bridgeContext);
    }

    /**
     * Subclasses perform the lookup here with a non-null parsed model and answer through
     * readEventCallback.
     */
    public abstract void readEvent(@NotNull ReadCalendarEventParamModel paramModel, @NotNull ReadEventCallback readEventCallback, @NotNull BridgeContext bridgeContext);

    @NotNull
    @Override
    public String getName() {
        return "x.readCalendarEvent";
    }

    @Metadata
    public interface ReadEventCallback {
        void onFailure(int code, @NotNull String msg);

        void onSuccess(@NotNull CalendarEventResultModel eventResult, @NotNull String msg);

        @Metadata
        final class DefaultImpls {
            /**
             * Calls onFailure, replacing code (mask bit 1) with its default.
             */
            public static void onFailure$default(ReadEventCallback callback, int code, String msg, int mask, Object marker) {
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onFailure");
                }
                // msg is never replaced; only the code defaults to 0 when mask bit 1 is set.
                callback.onFailure((mask & 1) != 0 ? 0 : code, msg);
            }
        }
    }
}
