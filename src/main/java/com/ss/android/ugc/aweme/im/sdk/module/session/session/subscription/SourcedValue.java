/*
 * Pairs a value with the SourceType it came from, in two final fields set once by the constructor.
 * Factory.create is the static-style way to build one, and the marker constructor only forwards to
 * the no-argument one.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SourcedValue<T> {
    /**
     * One shared Factory; create builds a new SourcedValue on every call and keeps nothing.
     */
    public static final Factory Factory = new Factory(null);
    public final SourceType source;
    public final T value;

    public SourcedValue(SourceType sourceType, T value) {
        this.source = sourceType;
        this.value = value;
    }

    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Factory() {
        }

        /**
         * The marker argument is ignored.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final <T> SourcedValue<T> create(SourceType sourceType, T value) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{sourceType, value}, this, changeQuickRedirect, false, 22896);
            if (result.isSupported) {
                return (SourcedValue) result.result;
            }
            return new SourcedValue<T>(sourceType, value);
        }
    }
}
