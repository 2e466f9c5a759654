/*
 * Supplies the operator manager for OperatorCardPresenter's lazy field by calling
 * IOperatorManager.Companion.createManager, unless PatchProxy provides a result. One shared
 * INSTANCE serves every presenter, but each presenter's Lazy invokes it once, so createManager is
 * called once per presenter.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.presenter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.operator_api.IOperatorManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OperatorManagerLoader extends Lambda<IOperatorManager> implements Function0<IOperatorManager> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final OperatorManagerLoader INSTANCE = new OperatorManagerLoader();

    public OperatorManagerLoader() {
        super(0);
    }

    @Override
    public final IOperatorManager invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67380);
        return (IOperatorManager) (proxy.isSupported ? proxy.result : IOperatorManager.Companion.createManager());
    }
}
