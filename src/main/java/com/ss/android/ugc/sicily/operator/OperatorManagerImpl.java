/*
 * Implements IOperatorManager by passing bindView and detachView unchanged to an OperatorManager
 * it owns. The factory returns a provider registered with ServiceLookup when there is one,
 * otherwise one shared OperatorManagerImpl created under the IOperatorManager class lock, so
 * callers using the factory share one delegate.
 */
package com.ss.android.ugc.sicily.operator;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.core.operator_api.BundleProvider;
import com.ss.android.ugc.core.operator_api.IOperatorManager;
import com.ss.android.ugc.core.operator_api.OperatorEventListener;
import com.ss.android.ugc.core.operator_api.OperatorViews;
import com.ss.android.ugc.sicily.common.interaction.InteractionType;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;

@Metadata
public final class OperatorManagerImpl implements IOperatorManager {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Each instance builds its own delegate; callers share a delegate only by using the factory's
   * cached instance.
   */
  public final OperatorManager delegate = new OperatorManager();

  public static IOperatorManager createIOperatorManagerbyMonsterPlugin(boolean z) {
    Object providerService = ServiceLookup.getProviderService(IOperatorManager.class, z);
    if (providerService != null) {
      return (IOperatorManager) providerService;
    }
    if (ServiceLookup.cachedOperatorManager == null) {
      synchronized (IOperatorManager.class) {
        // Second check under the lock keeps racing threads from creating two managers.
        if (ServiceLookup.cachedOperatorManager == null) {
          ServiceLookup.cachedOperatorManager = new OperatorManagerImpl();
        }
      }
    }
    return (OperatorManagerImpl) ServiceLookup.cachedOperatorManager;
  }

  @Override
  public void bindView(OperatorViews view, SicilyStruct struct, InteractionType type, OperatorEventListener listener, BundleProvider host) {
    if (PatchProxy.proxy(new Object[]{view, struct, type, listener, host}, this, changeQuickRedirect, false, 54307).isSupported) {
      return;
    }
    // All five arguments are passed through as given, nulls included.
    this.delegate.bindView(view, struct, type, listener, host);
  }

  @Override
  public void detachView(OperatorViews operatorViews) {
    if (PatchProxy.proxy(new Object[]{operatorViews}, this, changeQuickRedirect, false, 54306).isSupported) {
      return;
    }
    this.delegate.detachView(operatorViews);
  }
}
