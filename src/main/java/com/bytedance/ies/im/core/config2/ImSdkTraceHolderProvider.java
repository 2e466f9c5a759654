/*
 * Loads the IMSdkTraceConfig behind ImSdkTraceHolder's lazy and never returns null, because the
 * built-in default stands in whenever loading does not produce an object.
 */
package com.bytedance.ies.im.core.config2;

import com.bytedance.im.core.client.IMSdkTraceConfig;
import imsaas.com.bytedance.a.a.d_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImSdkTraceHolderProvider extends Lambda implements Function0 {
    public static final ImSdkTraceHolderProvider instance;

    static {
        instance = new ImSdkTraceHolderProvider();
    }

    public ImSdkTraceHolderProvider() {
        super(0);
    }

    public final IMSdkTraceConfig loadImSdkTrace() {
        IMSdkTraceConfig config;

        // The cast is inside the try, so a result of the wrong type is caught like any other
        // Throwable. Since nothing escapes, the lazy stores even the fallback and never tries the
        // load again.
        try {
            config = (IMSdkTraceConfig) d_2.a().e(ImSdkTraceHolder.class);
        } catch (Throwable throwable) {
            config = ImSdkTraceHolder.instance.getImSdkTrace();
        }


        // A call that completes but yields null gets the same built-in default.
        if (config == null) {
            config = ImSdkTraceHolder.instance.getImSdkTrace();
        }

        return config;
    }

    @Override
    public Object invoke() {
        return loadImSdkTrace();
    }
}
