/*
 * Base type for a notification widget's content. It holds a text string that toString prints
 * inside NotificationWidget{...}.
 */
package com.ss.android.ugc.aweme.im.service.widget;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class NotificationWidget {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion COMPANION = new Companion(null);
    public String text;

    @Override
    public final String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31277);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null text prints as NotificationWidget{null}.
        return "NotificationWidget{" + this.text + '}';
    }

    @Metadata
    public static final class Companion {

        public Companion() {
        }

        /**
         * Ignores the marker argument and delegates to the no-arg constructor; COMPANION is built
         * this way with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
