/*
 * Gives a new, empty, mutable list of IMContact on every call, for use as a Kotlin Lazy
 * initializer.
 */
package com.ss.android.ugc.aweme.im.sdk.share.landscapepanel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MemberListInitializer extends Lambda<List<IMContact>> implements Function0<List<IMContact>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One shared instance is enough because the lambda holds no state; each invoke still returns a
     * fresh list, so owners never share one.
     */
    public static final MemberListInitializer INSTANCE = new MemberListInitializer();

    @Override
    public final List<IMContact> invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28092);
        if (result.isSupported) {
            return (List<IMContact>) result.result;
        }
        // Callers get a mutable ArrayList, so they can clear it and add to it.
        return new ArrayList<>();
    }

    public MemberListInitializer() {
        super(0);
    }
}
