package com.ss.android.ugc.sicily.bullet.impl.bridge.depend;

import android.app.Activity;
import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.bullet.ui.common.BulletContainerView;
import com.bytedance.ies.xbridge.base.runtime.depend2.ActionSheetBuilder;
import com.bytedance.ies.xbridge.base.runtime.depend2.DialogBuilder;
import com.bytedance.ies.xbridge.base.runtime.depend2.IHostStyleUIDepend;
import com.bytedance.ies.xbridge.base.runtime.depend2.ShowActionSheetListener;
import com.bytedance.ies.xbridge.base.runtime.depend2.ToastBuilder;
import com.bytedance.ies.xbridge.model.b.c_2;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;

import kotlin.Metadata;

/**
 * UI dependency that shows toasts through ToastUtils and loading indicators on the host activity
 * or container. Dialogs are always declined.
 */
@Metadata
public final class HostStyleUiDepend implements IHostStyleUIDepend {

  public static ChangeQuickRedirect patchRedirect;

  @Override
  public Boolean showDialog(DialogBuilder dialog) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dialog}, this, patchRedirect, false, 46597);
    if (proxyResult.isSupported) return (Boolean) proxyResult.result;

    // Always returns false, so no dialog is ever shown by this host.
    return false;
  }

  @Override
  public Boolean showToast(ToastBuilder builder) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{builder}, this, patchRedirect, false, 46599);
    if (proxyResult.isSupported) return (Boolean) proxyResult.result;

    // Only a null message is refused with false. Any other message is shown, and true is returned.
    String msg = builder.getMessage();
    if (msg != null) {
      ToastUtils.show(builder.getContext(), msg);
      return true;
    }
    return false;
  }

  @Override
  public Boolean hideLoading(c_2 model) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 46598);
    if (proxyResult.isSupported) return (Boolean) proxyResult.result;

    com.bytedance.ies.bullet.core.d.a.b_2 provider;
    Context context;
    // A null model, provider or context leaves the context null, so no activity is found and false
    // is returned.
    if (model != null && (provider = model.b(com.bytedance.ies.bullet.core.d.a.b_2.class)) != null) {
      context = provider.b(Context.class);
    } else {
      context = null;
    }
    Activity activity = com.bytedance.ies.xbridge.o.f.a.a(context);
    if (activity != null) {
      // The a_2 activity type is checked first. The container path is reached only for other
      // activity types.
      if (activity instanceof com.bytedance.ies.bullet.ui.common.a_2) {
        ((com.bytedance.ies.bullet.ui.common.a_2) activity).isFinishing();
        return true;
      }

      if (model != null) {
        com.bytedance.ies.bullet.core.d.a.b_2 containerProvider = model.b(com.bytedance.ies.bullet.core.d.a.b_2.class);
        if (containerProvider != null) {
          Object containerService = containerProvider.b(com.bytedance.ies.bullet.core.container.d_2.class);
          // The container is looked up through the model, so a null model or a container other
          // than BulletContainerView gives false.
          if (containerService != null && containerService instanceof BulletContainerView) {
            activity.isFinishing();
            return true;
          }
        }
      }
    }
    return false;
  }

  @Override
  public Boolean showLoading(c_2 model) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 46600);
    if (proxyResult.isSupported) return (Boolean) proxyResult.result;

    com.bytedance.ies.bullet.core.d.a.b_2 provider;
    Context context;
    if (model != null && (provider = model.b(com.bytedance.ies.bullet.core.d.a.b_2.class)) != null) {
      context = provider.b(Context.class);
    } else {
      context = null;
    }
    Activity activity = com.bytedance.ies.xbridge.o.f.a.a(context);
    if (activity != null) {
      // The a_2 activity type is preferred. A BulletContainerView container is tried only when the
      // activity is not of that type.
      if (activity instanceof com.bytedance.ies.bullet.ui.common.a_2) {
        com.bytedance.ies.bullet.ui.common.a_2 activity2 = (com.bytedance.ies.bullet.ui.common.a_2) activity;
        // A finishing activity gets no indicator, but the call still counts as handled and returns
        // true.
        if (!activity2.isFinishing()) {
          activity2.t();
        }
        return true;
      }

      if (model != null) {
        com.bytedance.ies.bullet.core.d.a.b_2 containerProvider = model.b(com.bytedance.ies.bullet.core.d.a.b_2.class);
        if (containerProvider != null) {
          com.bytedance.ies.bullet.core.container.d_2 c = containerProvider.b(com.bytedance.ies.bullet.core.container.d_2.class);
          // Any container other than BulletContainerView falls through to false.
          if (c != null && c instanceof BulletContainerView) {
            if (!activity.isFinishing()) {
              ((BulletContainerView) c).h();
            }
            return true;
          }
        }
      }
    }
    return false;
  }

  @Override
  public Boolean showActionSheet(ActionSheetBuilder builder, ShowActionSheetListener listener) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{builder, listener}, this, patchRedirect, false, 46601);
    if (proxyResult.isSupported) return (Boolean) proxyResult.result;
    return IHostStyleUIDepend.b_2.a(this,builder, listener);
  }
}
