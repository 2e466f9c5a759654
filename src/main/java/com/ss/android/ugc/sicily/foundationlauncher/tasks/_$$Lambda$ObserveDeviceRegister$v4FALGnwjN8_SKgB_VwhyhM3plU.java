/*
 * Holds a stateless RxJava Consumer singleton that discards every value it gets, for a
 * subscription that needs an onNext handler but no action.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$ObserveDeviceRegister$v4FALGnwjN8_SKgB_VwhyhM3plU implements Consumer {
    /**
     * One shared instance is enough because the consumer keeps no state.
     */
    public static final _$$Lambda$ObserveDeviceRegister$v4FALGnwjN8_SKgB_VwhyhM3plU INSTANCE = new _$$Lambda$ObserveDeviceRegister$v4FALGnwjN8_SKgB_VwhyhM3plU();

    @Override
    public final void accept(Object obj) {
        // The emitted value is ignored.
    }
}
