/*
 * Contract for attaching operator views to a SicilyStruct, together with an interaction type, a
 * listener and a bundle source, and for detaching them again. get() goes through the Companion
 * factory. The factory returns the proxy result when PatchProxy handles the call, and otherwise
 * asks OperatorManagerImpl.createIOperatorManagerbyMonsterPlugin(false).
 */
package com.ss.android.ugc.core.operator_api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.interaction.InteractionType;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.operator.OperatorManagerImpl;

public interface IOperatorManager {
    public static final OperatorManagerFactory Companion = OperatorManagerFactory.instance;

    /**
     * Each call asks the factory again. Whether that yields a new manager depends on
     * createIOperatorManagerbyMonsterPlugin.
     */
    static IOperatorManager get() {
        return Companion.createManager();
    }

    void bindView(OperatorViews operatorViews, SicilyStruct sicilyStruct, InteractionType interactionType, OperatorEventListener operatorEventListener, BundleProvider bundleProvider);

    void detachView(OperatorViews operatorViews);

    public static final class OperatorManagerFactory {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The single factory instance, also exposed as Companion.
         */
        public static final OperatorManagerFactory instance = new OperatorManagerFactory();

        private OperatorManagerFactory() {
        }

        public final IOperatorManager createManager() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42502);
            return proxy.isSupported ? (IOperatorManager) proxy.result : OperatorManagerImpl.createIOperatorManagerbyMonsterPlugin(false);
        }
    }
}
