// Stand-in for the carrier one-click sign-in SDK's helper: the reset hook of its platform object.
package com.bytedance.sdk.auth.phone.oneclick.carrier;

public final class CarrierAuthHelper {
    private CarrierAuthHelper() {
    }

    /** A platform object whose cached carrier tokens can be dropped. */
    public interface Resettable {
        void reset();
    }
}
