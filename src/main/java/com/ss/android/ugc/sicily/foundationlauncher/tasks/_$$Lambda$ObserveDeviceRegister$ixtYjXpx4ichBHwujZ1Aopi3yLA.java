/*
 * Holds a stateless RxJava Consumer singleton that discards every value it gets, for a
 * subscription that needs an onNext handler but no action.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$ObserveDeviceRegister$ixtYjXpx4ichBHwujZ1Aopi3yLA implements Consumer {
    /**
     * One shared instance is enough because the consumer keeps no state.
     */
    public static final _$$Lambda$ObserveDeviceRegister$ixtYjXpx4ichBHwujZ1Aopi3yLA INSTANCE = new _$$Lambda$ObserveDeviceRegister$ixtYjXpx4ichBHwujZ1Aopi3yLA();

    @Override
    public final void accept(Object obj) {
        // The emitted value is ignored.
    }
}
