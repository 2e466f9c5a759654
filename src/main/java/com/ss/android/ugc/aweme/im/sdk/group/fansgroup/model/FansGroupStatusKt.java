/*
 * Provides static predicates on a possibly null FansGroup, each asking PatchProxy.proxy first and
 * returning its result when supported. A null group gives true from isTypeEnabled and false from
 * the other two.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FansGroupStatusKt {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * True for a null group or any type other than 0; for example, type 2 gives true and type 0
     * gives false.
     */
    public static final boolean isTypeEnabled(FansGroup fansGroup) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fansGroup}, null, patchRedirect, true, 19932);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (!(fansGroup != null && fansGroup.type == 0)) {
            return true;
        }
        return false;
    }

    /**
     * True only when showStatus is 1; a null group or a null status gives false.
     */
    public static final boolean isShowing(FansGroup fansGroup) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fansGroup}, null, patchRedirect, true, 19933);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (fansGroup == null || fansGroup.showStatus == null) {
            return false;
        }
        Integer status = fansGroup.showStatus;
        if (status != null && status.intValue() == 1) {
            return true;
        }
        return false;
    }

    /**
     * True only when allowShow is Boolean true; null, false or a null group give false, because
     * areEqual(null, true) is false.
     */
    public static final boolean isAllowShow(FansGroup fansGroup) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fansGroup}, null, patchRedirect, true, 19931);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (fansGroup != null) {
            return Intrinsics.areEqual((Object) fansGroup.allowShow, (Object) Boolean.valueOf(true));
        }
        return false;
    }
}
