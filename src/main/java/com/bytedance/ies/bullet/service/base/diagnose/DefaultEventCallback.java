/*
 * An EventCallback that ignores events. onEvent reads only the stage's ordinal and drops the
 * result, so it returns nothing but a null stage throws NullPointerException.
 */
package com.bytedance.ies.bullet.service.base.diagnose;

import com.bytedance.ies.bullet.service.base.log.LoadStage;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class DefaultEventCallback implements EventCallback {
    /**
     * A shared Companion instance; Companion itself declares no methods.
     */
    public static final Companion DEFAULT = new Companion(null);

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public
        /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override // com.bytedance.ies.bullet.service.base.diagnose.EventCallback
    public void onEvent(String str, LoadStage loadStage) {
        loadStage.ordinal();
    }
}
