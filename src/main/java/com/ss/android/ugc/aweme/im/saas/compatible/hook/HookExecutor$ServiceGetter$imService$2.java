/*
 * A zero-argument function that fetches the IMServiceImpl singleton; ServiceGetter passes its
 * INSTANCE to LazyKt.lazy, so invoke runs only when an IM service key is first requested.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.hook;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.IMServiceImpl;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class HookExecutor$ServiceGetter$imService$2 extends Lambda<IMServiceImpl> implements Function0<IMServiceImpl> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final HookExecutor$ServiceGetter$imService$2 INSTANCE = new HookExecutor$ServiceGetter$imService$2();

    public HookExecutor$ServiceGetter$imService$2() {
        // The 0 passed to Lambda is the function's arity, which matches Function0.
        super(0);
    }

    @Override
    public final IMServiceImpl invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9931);
        if (proxy.isSupported) {
            return (IMServiceImpl) proxy.result;
        }
        // Returns whatever getInstance yields; the lazy wrapper keeps that first result for later
        // calls.
        return IMServiceImpl.getInstance();
    }
}
