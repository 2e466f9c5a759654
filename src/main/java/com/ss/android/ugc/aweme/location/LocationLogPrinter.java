/*
 * Adapts the location SDK's Printer logging interface to ALog. Each level, i, w, v, d and e, maps
 * to the ALog call of the same name. Each method first lets the hotfix redirect take over and
 * returns early if it does. Otherwise only the tag and message are passed on, so a Throwable given
 * to the printer does not reach ALog.
 */
package com.ss.android.ugc.aweme.location;

import com.bytedance.bdlocation.log.Printer;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.agilelogger.ALog;

public final class LocationLogPrinter implements Printer {

    /**
     * The other levels below share this exact shape and differ only in the ALog method and the
     * redirect id.
     */
    @Override
    public void i(String tag, String msg, Throwable tr) {
        if (PatchProxy.proxy(new Object[]{tag, msg, tr}, this, changeQuickRedirect, false, 32238).isSupported) {
            return;
        }
        ALog.i(tag, msg);
    }

    @Override
    public void w(String tag, String msg, Throwable tr) {
        if (PatchProxy.proxy(new Object[]{tag, msg, tr}, this, changeQuickRedirect, false, 32237).isSupported) {
            return;
        }
        ALog.w(tag, msg);
    }

    @Override
    public void v(String tag, String msg, Throwable tr) {
        if (PatchProxy.proxy(new Object[]{tag, msg, tr}, this, changeQuickRedirect, false, 32240).isSupported) {
            return;
        }
        ALog.v(tag, msg);
    }

    @Override
    public void d(String tag, String msg, Throwable tr) {
        if (PatchProxy.proxy(new Object[]{tag, msg, tr}, this, changeQuickRedirect, false, 32239).isSupported) {
            return;
        }
        ALog.d(tag, msg);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        if (PatchProxy.proxy(new Object[]{tag, msg, tr}, this, changeQuickRedirect, false, 32241).isSupported) {
            return;
        }
        ALog.e(tag, msg);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
