/*
 * Opens the phone call page for a number on the UI thread and reports the outcome to a listener.
 */
package com.bytedance.bdp.appbase.service.protocol.device;

import com.bytedance.bdp.appbase.base.SandboxAppContext;
import com.bytedance.bdp.appbase.base.thread.BdpThreadUtil;
import com.bytedance.bdp.appbase.base.utils.PhoneCallHelper;
import com.bytedance.bdp.appbase.service.protocol.device.manager.ICallManager;
import com.bytedance.bdp.appbase.service.protocol.operate.SimpleOperateListener;
import com.bytedance.bdp.appbase.service.protocol.operate.sync.BaseOperateResult;

import kotlin.Metadata;

@Metadata
public final class DeviceServiceCallManager implements ICallManager {
  public final SandboxAppContext context;

  @Override
  public void jumpPhoneCallPage(final String phoneNumber, final SimpleOperateListener cb) {
    // Returns at once; both the work and the listener call run later on the UI thread.
    BdpThreadUtil.runOnUIThread(new Runnable() {
      @Override
      public final void run() {
        try {
          PhoneCallHelper.markPhoneCall(context.getApplicationContext(), phoneNumber);
          cb.onCompleted(BaseOperateResult.Companion.createOK());
        } catch (Throwable err2) {
          cb.onCompleted(BaseOperateResult.Companion.createNativeException(err2));
        }

      }
    });
  }

  public DeviceServiceCallManager(SandboxAppContext context) {
    this.context = context;
  }
}
