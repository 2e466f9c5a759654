/*
 * Result of a finished publish, passed to PublishCallback.onFinish: a cancellation, a successful
 * creation carrying a PublishResponse, or a failure carrying a PublishError. Each subclass calls
 * the marker constructor, in the style of a Kotlin sealed class. toString gives a short text for
 * each outcome.
 */
package com.ss.android.ugc.sicily.publishapi.publishservice;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class PublishResult {

    public PublishResult() {
    }

    /**
     * Marker overload that the subclasses below call with null; it only delegates to the
     * no-argument constructor.
     */
    public PublishResult(DefaultConstructorMarker marker) {
        this();
    }

    @Metadata
    public static final class CancelResult extends PublishResult {
        /**
         * Shared instance with no state. The public constructor still allows other instances, so
         * test for a cancel by type rather than by identity.
         */
        public static final CancelResult INSTANCE = new CancelResult();

        public CancelResult() {
            super(null);
        }

        @Override
        public String toString() {
            return "Cancel";
        }
    }

    @Metadata
    public static final class CreateSuccess extends PublishResult {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The response passed to the constructor.
         */
        public final PublishResponse response;

        @Override
        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65326);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            // Concatenation calls the response's toString, or prints null when there is no
            // response.
            return "Success response:" + this.response;
        }

        /**
         * The response is stored as given, without a null check.
         */
        public CreateSuccess(PublishResponse publishRequest) {
            super(null);
            this.response = publishRequest;
        }
    }

    @Metadata
    public static final class FailureResult extends PublishResult {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final PublishError error;

        @Override
        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65325);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            // Delegates to PublishError.toString, giving text such as Failed error:errorCode:E1
            // stage:upload.
            return "Failed error:" + this.error;
        }

        /**
         * The error is stored as given, without a null check.
         */
        public FailureResult(PublishError publishError) {
            super(null);
            this.error = publishError;
        }
    }
}
