/*
 * Holds a notifier that answers a result request by invoking the given callback, unless PatchProxy
 * handles the call first.
 */
package com.ss.android.ugc.aweme.result;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ResultHolder {

    public static class ResultNotifier {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void notifyResult(boolean flag, Function2<? super Boolean, ? super Long, Unit> callback) {
            // For the proxy arguments the boolean is boxed as a Byte, 1 for true and 0 for false;
            // the callback itself does not receive it.
            if (PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0), callback}, this, changeQuickRedirect, false, 31560).isSupported) {
                return;
            }
            // Always reports success, with -1 as the value
            callback.invoke(true, -1L);
        }
    }
}
