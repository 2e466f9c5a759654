/*
 * Two-argument Kotlin lambda for load errors from a ResourceLoader: when the boolean flag is true
 * it retries the same src through LynxLottieView.loadSource, otherwise it ignores the error.
 */
package com.bytedance.ies.xelement;

import com.bytedance.ies.xelement.resource.ResourceLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LoadErrorHandler extends Lambda implements Function2 {
    public final ResourceLoader $loader;
    public final LynxLottieView this$0;
    public final String $src;

    public LoadErrorHandler(ResourceLoader resourceLoader, LynxLottieView lynxLottieView, String str) {
        super(2);
        this.$loader = resourceLoader;
        this.this$0 = lynxLottieView;
        this.$src = str;
    }

    public final void onLoadError(Throwable th, boolean z) {
        if (z) {
            this.this$0.loadSource(this.$src);
        }
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // The second argument is unboxed, so it must be a non-null Boolean.
        onLoadError((Throwable) o1, (Boolean) o2);
        return Unit.INSTANCE;
    }
}
