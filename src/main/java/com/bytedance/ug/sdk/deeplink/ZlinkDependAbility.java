/*
 * Holds the host's setup for the deep link SDK: the application, its dependency object, the
 * clipboard switches, the app link callback and a map of services keyed by class. A Builder
 * collects the values through chained with-calls. build() then copies them into the final fields,
 * so they are fixed once the instance exists. Consumers read the public fields directly and look
 * up optional services with getService.
 */
package com.bytedance.ug.sdk.deeplink;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's setup of the deep link SDK, made with its Builder.
 */
public class ZlinkDependAbility {
    public final Application application;
    public final IZlinkDepend zlinkDepend;
    public final boolean autoCheck;
    public final boolean enableClipboardOutside;
    public final boolean forbiddenCheckClipboard;
    public final CallBackForAppLink callBackForAppLink;
    private final Map<Class<?>, Object> services;

    private ZlinkDependAbility(Builder builder) {
        this.application = builder.application;
        this.zlinkDepend = builder.zlinkDepend;
        this.autoCheck = builder.autoCheck;
        this.enableClipboardOutside = builder.enableClipboardOutside;
        this.forbiddenCheckClipboard = builder.forbiddenCheckClipboard;
        this.callBackForAppLink = builder.callBackForAppLink;
        this.services = builder.services;
    }

    /** The service the host gave for the type, or null. */
    public <T> T getService(Class<T> clazz) {
        // Returns null when nothing was registered for the class. The cast cannot fail for values
        // put through withService, whose signature ties each value to its key's type.
        return clazz.cast(services.get(clazz));
    }

    public static class Builder {
        private Application application;
        private IZlinkDepend zlinkDepend;
        /**
         * Auto check starts on and the two clipboard flags start off. The application, dependency
         * and callback stay null unless set.
         */
        private boolean autoCheck = true;
        private boolean enableClipboardOutside;
        private boolean forbiddenCheckClipboard;
        private CallBackForAppLink callBackForAppLink;
        /**
         * Keyed by the class passed to withService; a second call with the same class replaces the
         * first service.
         */
        private final Map<Class<?>, Object> services = new HashMap<>();

        public Builder withApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder withZlinkDepend(IZlinkDepend zlinkDepend) {
            this.zlinkDepend = zlinkDepend;
            return this;
        }

        /** Whether the clipboard is read each time the app comes to the front. */
        public Builder withAutoCheck(boolean autoCheck) {
            this.autoCheck = autoCheck;
            return this;
        }

        public <T> Builder withService(Class<T> clazz, T service) {
            services.put(clazz, service);
            return this;
        }

        /** Whether the clipboard is read through the host's clipboard service. */
        public Builder withEnableClipboardOutside(boolean enable) {
            this.enableClipboardOutside = enable;
            return this;
        }

        public Builder withForbiddenCheckClipBoard(boolean forbidden) {
            this.forbiddenCheckClipboard = forbidden;
            return this;
        }

        public Builder withCallBackForAppLink(CallBackForAppLink callBack) {
            this.callBackForAppLink = callBack;
            return this;
        }

        /**
         * Unset fields keep the Builder defaults; build does not check that an application or
         * dependency was given.
         */
        public ZlinkDependAbility build() {
            return new ZlinkDependAbility(this);
        }
    }
}
