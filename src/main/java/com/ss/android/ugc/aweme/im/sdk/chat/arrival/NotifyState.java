/*
 * Holds an immutable notification state made of an int type and a timestamp.
 * Companion.isPlainStatus reads the newMessageArriveMetrics state from push parameters. It is true
 * only when that state exists and its type is 0; a null state yields false.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.arrival;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.notification.push.InnerPushMobParams;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NotifyState {

    public final int type;
    public final long timestamp;
    public static final Companion COMPANION = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {

        public static ChangeQuickRedirect quickRedirect;

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isPlainStatus(InnerPushMobParams innerPushMobParams) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{innerPushMobParams}, this, quickRedirect, false, 12282);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            NotifyState notifyState = innerPushMobParams.newMessageArriveMetrics;
            return notifyState != null && notifyState.type == 0;
        }
    }

    public NotifyState(int type, long timestamp) {
        this.type = type;
        this.timestamp = timestamp;
    }
}
