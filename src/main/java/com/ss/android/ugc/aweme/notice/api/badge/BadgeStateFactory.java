/*
 * Builds BadgeState instances. The static create forwards to the Companion singleton, whose create
 * looks up the application context and passes it with the class to createImpl. Each of these steps
 * first calls PatchProxy.proxy and, when that result is marked supported, returns its result
 * instead of running its own body. Without such an override, createImpl ignores both arguments and
 * returns a new DefaultBadgeState, whose getCount reads the shared static defaultCount.
 */
package com.ss.android.ugc.aweme.notice.api.badge;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class BadgeStateFactory {

    /**
     * Built once through the marker constructor; the static create relies on it.
     */
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Shared by every DefaultBadgeState. It starts at 0 and is public and mutable, so any caller
     * that writes it changes what every instance's getCount returns.
     */
    public static int defaultCount;

    public static final <T> BadgeState create(Class<T> clazz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clazz}, null, quickRedirect, true, 33535);
        if (result.isSupported) {
            return (BadgeState) result.result;
        }

        return Companion.create(clazz);
    }


    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect quickRedirect;

        public Companion() {
        }

        /**
         * The marker argument only selects this overload; construction is delegated to the
         * no-argument constructor.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final <T> BadgeState create(Class<T> clazz) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{clazz}, this, quickRedirect, false, 33531);
            if (result.isSupported) {
                return (BadgeState) result.result;
            }

            return createImpl(AppContextManager.INSTANCE.getApplicationContext(), clazz);
        }

        private final <T> BadgeState createImpl(Context context, Class<T> clazz) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context, clazz}, this, quickRedirect, false, 33530);
            if (result.isSupported) {
                return (BadgeState) result.result;
            }

            // Each call yields a fresh instance, and neither the context nor the class affects the
            // result.
            return new DefaultBadgeState();
        }

        @Metadata
        public static final class DefaultBadgeState implements BadgeState {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public int getMinCount() {
                return 0;
            }

            @Override
            public int getCount() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33529);
                if (result.isSupported) {
                    return (Integer) result.result;
                }

                // Reads the static field on every call, so instances never hold their own count.
                return defaultCount;
            }

            @Override
            public int getCountByType(int type) {
                // Returns 1 for every type, even while getCount reports 0.
                return 1;
            }

            /**
             * Does nothing, so getCount stays tied to defaultCount whatever is passed here.
             */
            @Override
            public void setCount(int count) {
            }

            @Override
            public String getLabel() {
                // The four-letter string "null", not a null reference.
                return "null";
            }
        }
    }
}
