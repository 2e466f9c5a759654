package com.bytedance.ies.xbridge;

import com.bytedance.ies.xbridge.model.context.HostContextModel;

import java.util.Map;

/**
 * One named bridge method: handle() reads the call's parameters and answers through the callback.
 */
public interface BridgeMethod {
    enum AccessLevel {
        PUBLIC,
        PROTECT,
        PRIVATE
    }

    /**
     * Receives the reply map (code, msg, data) of one call.
     */
    interface BridgeCallback {
        void onResult(Map<String, Object> result);
    }

    /**
     * The host that carries the bridge, looked up as a service by the event methods.
     */
    interface BridgeHost {
    }

    String getName();

    AccessLevel getAccess();

    Class<?> getParamModelType();

    Class<?> getResultModelType();

    void handle(BridgeParams params, BridgeCallback callback, BridgeContext context);

    void setContext(HostContextModel context);

    void onDestroy();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** No typed parameter model: the method reads the raw parameters. */
        public static <T> Class<T> getParamModelType(BridgeMethod method) {
            return null;
        }

        /** No typed result model: the method answers with a raw map. */
        public static <T> Class<T> getResultModelType(BridgeMethod method) {
            return null;
        }

        /** A method that names no access level is private to the host. */
        public static AccessLevel getAccess(BridgeMethod method) {
            return AccessLevel.PRIVATE;
        }
    }
}
