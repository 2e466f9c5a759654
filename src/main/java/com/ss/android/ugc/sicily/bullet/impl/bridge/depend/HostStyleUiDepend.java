/*
 * Serves the bridge's UI hooks: toasts, loading indicators, dialogs and action sheets. showLoading
 * and hideLoading read a Context from the model's ServiceContainer and turn it into an Activity.
 * They then act either on a BulletContainerActivity or on a BulletContainerView registered as the
 * container's BulletContainer. Dialogs are reported as not shown, and action sheets use the
 * interface default. Each method first consults PatchProxy and returns the proxied result when
 * supported.
 */
package com.ss.android.ugc.sicily.bullet.impl.bridge.depend;

import android.app.Activity;
import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.bullet.core.cache.ServiceContainer;
import com.bytedance.ies.bullet.core.container.BulletContainer;
import com.bytedance.ies.bullet.ui.common.BulletContainerActivity;
import com.bytedance.ies.bullet.ui.common.BulletContainerView;
import com.bytedance.ies.xbridge.base.runtime.depend2.ActionSheetBuilder;
import com.bytedance.ies.xbridge.base.runtime.depend2.DialogBuilder;
import com.bytedance.ies.xbridge.base.runtime.depend2.IHostStyleUIDepend;
import com.bytedance.ies.xbridge.base.runtime.depend2.ShowActionSheetListener;
import com.bytedance.ies.xbridge.base.runtime.depend2.ToastBuilder;
import com.bytedance.ies.xbridge.model.context.HostContextModel;
import com.bytedance.ies.xbridge.utils.ContextUtils;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;

import kotlin.Metadata;

@Metadata
public final class HostStyleUiDepend implements IHostStyleUIDepend {

  public static ChangeQuickRedirect patchRedirect;

  @Override
  public Boolean showDialog(DialogBuilder dialog) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dialog}, this, patchRedirect, false, 46597);
    if (proxyResult.isSupported) return (Boolean) proxyResult.result;

    // Returning false reports that the host did not show the dialog.
    return false;
  }

  @Override
  public Boolean showToast(ToastBuilder builder) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{builder}, this, patchRedirect, false, 46599);
    if (proxyResult.isSupported) return (Boolean) proxyResult.result;

    // A toast appears only for a non-null message, using the builder's own context; a null message
    // returns false.
    String msg = builder.getMessage();
    if (msg != null) {
      ToastUtils.show(builder.getContext(), msg);
      return true;
    }
    return false;
  }

  @Override
  public Boolean hideLoading(HostContextModel model) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 46598);
    if (proxyResult.isSupported) return (Boolean) proxyResult.result;

    ServiceContainer provider;
    Context context;
    // When the model or its ServiceContainer is missing, context stays null and is passed to
    // getActivity as is.
    if (model != null && (provider = model.getService(ServiceContainer.class)) != null) {
      context = provider.get(Context.class);
    } else {
      context = null;
    }
    Activity activity = ContextUtils.getActivity(context);
    if (activity != null) {
      // The container activity type is checked first. The container path is reached only for
      // other activity types.
      if (activity instanceof BulletContainerActivity) {
        // A finishing activity is left alone, yet true is still returned, so the caller sees the
        // request as handled.
        if (!activity.isFinishing()) {
          ((BulletContainerActivity) activity).hideLoading();
        }
        return true;
      }

      if (model != null) {
        // The service container is looked up again here to find the registered BulletContainer.
        ServiceContainer containerProvider = model.getService(ServiceContainer.class);
        if (containerProvider != null) {
          Object containerService = containerProvider.get(BulletContainer.class);
          if (containerService != null && containerService instanceof BulletContainerView) {
            if (!activity.isFinishing()) {
              ((BulletContainerView) containerService).hideLoading();
            }
            return true;
          }
        }
      }
    }
    // False means no activity was found or no BulletContainerView was registered.
    return false;
  }

  @Override
  public Boolean showLoading(HostContextModel model) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 46600);
    if (proxyResult.isSupported) return (Boolean) proxyResult.result;

    ServiceContainer provider;
    Context context;
    if (model != null && (provider = model.getService(ServiceContainer.class)) != null) {
      context = provider.get(Context.class);
    } else {
      context = null;
    }
    Activity activity = ContextUtils.getActivity(context);
    if (activity != null) {
      // The container activity type is preferred. A BulletContainerView container is tried only
      // when the activity is not of that type.
      if (activity instanceof BulletContainerActivity) {
        BulletContainerActivity activity2 = (BulletContainerActivity) activity;
        // As in hideLoading, a finishing activity gets no indicator, but the method still reports
        // true.
        if (!activity2.isFinishing()) {
          activity2.showLoading();
        }
        return true;
      }

      if (model != null) {
        ServiceContainer containerProvider = model.getService(ServiceContainer.class);
        if (containerProvider != null) {
          BulletContainer c = containerProvider.get(BulletContainer.class);
          if (c != null && c instanceof BulletContainerView) {
            // The finishing check uses the resolved activity, not the container view.
            if (!activity.isFinishing()) {
              ((BulletContainerView) c).showLoading();
            }
            return true;
          }
        }
      }
    }
    // False when neither the activity type nor a container view could take the loading indicator.
    return false;
  }

  @Override
  public Boolean showActionSheet(ActionSheetBuilder builder, ShowActionSheetListener listener) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{builder, listener}, this, patchRedirect, false, 46601);
    if (proxyResult.isSupported) return (Boolean) proxyResult.result;
    return IHostStyleUIDepend.DefaultImpls.showActionSheet(this, builder, listener);
  }
}
