/*
 * Two stateless view actions, Dismiss and Confirm, each exposed as a shared INSTANCE.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class ViewAction {

    @Metadata
    public static final class Dismiss extends ViewAction {
        /**
         * No equals override, so match by type or against INSTANCE, never against a newly built
         * object.
         */
        public static final Dismiss INSTANCE = new Dismiss();

        public Dismiss() {
            super(null);
        }
    }

    @Metadata
    public static final class Confirm extends ViewAction {
        public static final Confirm INSTANCE = new Confirm();

        public Confirm() {
            super(null);
        }
    }

    public ViewAction(DefaultConstructorMarker marker) {
        this();
    }

    public ViewAction() {
    }
}
