/*
 * Reports whether the user counts as under age, from a status that is always 1 unless the
 * PatchProxy hook intervenes. getStatus reads a Lazy whose loader, UnderAgeStatusDefault, returns
 * the constant 1. isUnderAge compares that status with 1, so without a hook it returns true.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class UnderAgeStatusConfig extends Object {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final UnderAgeStatusConfig instance = new UnderAgeStatusConfig();

    /**
     * This loader has no hook check of its own. It yields a boxed Integer 1, which getStatus
     * unboxes through Number.
     */
    public static final Lazy lazyStatus = LazyKt.lazy(UnderAgeStatusDefault.instance);


    @Metadata
    public static final class UnderAgeStatusDefault extends Lambda implements Function0 {

        public static final UnderAgeStatusDefault instance = new UnderAgeStatusDefault();

        public UnderAgeStatusDefault() {
            super(0);
        }

        public final int getStatus() {
            return 1;
        }

        @Override
        public Object invoke() {
            return Integer.valueOf(this.getStatus());
        }
    }


    public final int getStatus() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10885);
        if (result.isSupported) {
            return ((Integer)result.result);
        }
        return ((Number)lazyStatus.getValue()).intValue();
    }

    public final boolean isUnderAge() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10886);

        if (result.isSupported) {
            return ((Boolean)result.result);
        }
        // isUnderAge goes through getStatus, so if getStatus yields 2 through its hook, this
        // returns false.
        return this.getStatus() == 1 ? true : false;
    }

}
