/*
 * Decides a boolean switch once, through a Kotlin lazy, by combining a kill switch, a flag stored
 * in TokenStore and an experiment value. The stored flag makes the switch sticky: once the
 * experiment turns it on, later resolves read true back even if the experiment is off. Only the
 * kill switch clears it.
 */
package com.bytedance.ies.im.core.config2;

import com.bytedance.ies.abmock.annotations.ExperimentGroup;
import com.bytedance.ies.im.core.utils.TokenStore;
import imsaas.com.bytedance.abtest.core.ExperimentClient;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SwitchConfig {
    @ExperimentGroup
    public static final boolean enabled = true;
    public static final SwitchConfig INSTANCE = new SwitchConfig();
    public static final Lazy lazyValue = LazyKt.lazy(SwitchLoader.INSTANCE);

    public static final boolean isEnabled() {
        return ((Boolean) lazyValue.getValue()).booleanValue();
    }

    public static final class SwitchLoader extends Lambda<Boolean> implements Function0<Boolean> {
        public static final SwitchLoader INSTANCE = new SwitchLoader();

        public SwitchLoader() {
            super(0);
        }

        // The kill switch clears the stored flag; otherwise the experiment can only turn it on.
        public final boolean resolve() {
            if (KillSwitchConfig.INSTANCE.isEnabled()) {
                TokenStore.INSTANCE.setOptStrangerSyncExp(false);
                return false;
            }
            // Example: experiment off with a stored true returns true; experiment on with a stored
            // false writes true and returns true; both off returns false.
            boolean isOptStrangerSyncExp = TokenStore.INSTANCE.isOptStrangerSyncExp();
            boolean experimentOn = ExperimentClient.getInstance().getBoolean(SwitchConfig.class);
            if (experimentOn && !isOptStrangerSyncExp) {
                TokenStore.INSTANCE.setOptStrangerSyncExp(true);
                isOptStrangerSyncExp = true;
            }
            return isOptStrangerSyncExp;
        }

        @Override
        public Boolean invoke() {
            return resolve();
        }
    }
}
