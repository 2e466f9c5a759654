/*
 * Adapts a Kotlin no-argument function to Runnable so that GlobalUtils.runOnUiThread can post it
 * to a Handler; run invokes the wrapped function once per call.
 */
package com.ss.android.ugc.aweme.im.saas.tools;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata
public final class GlobalUtils$sam$java_lang_Runnable$0 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function0 function;

    public GlobalUtils$sam$java_lang_Runnable$0(Function0 function0) {
        this.function = function0;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10023).isSupported) {
            return;
        }
        this.function.invoke();
    }
}
