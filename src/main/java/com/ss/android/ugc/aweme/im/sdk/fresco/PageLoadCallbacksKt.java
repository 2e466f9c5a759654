/*
 * Builds a PageLoadCallback from three Kotlin functions, one each for finish, page and error.
 * CallbackAdapter stores the functions, and each of its callback methods forwards its arguments to
 * the matching one after a PatchProxy check that can skip it. The $default variant first replaces
 * any function selected by a bit mask with a shared no-op.
 */
package com.ss.android.ugc.aweme.im.sdk.fresco;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Metadata;

@Metadata
public final class PageLoadCallbacksKt {
    public static ChangeQuickRedirect redirect;

    @Metadata
    public static final class CallbackAdapter<T> implements PageLoadCallback<T> {
        public static ChangeQuickRedirect redirect;
        final Function2<? super List<T>, ? super Boolean, Unit> pageListener;
        final Function0<Unit> finishAction;
        final Function1<? super Throwable, Unit> errorListener;

        public void onFinish() {
            if (PatchProxy.proxy(new Object[0], this, redirect, false, 16513).isSupported) {
                return;
            }
            this.finishAction.invoke();
        }

        /**
         * The flag is boxed before it reaches the page listener, so onPage(list, true) calls
         * pageListener.invoke(list, Boolean.TRUE).
         */
        public void onPage(List<T> list, boolean z) {
            if (PatchProxy.proxy(new Object[]{list, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, redirect, false, 16514).isSupported) {
                return;
            }
            this.pageListener.invoke(list, Boolean.valueOf(z));
        }

        public void onError(Throwable th) {
            if (PatchProxy.proxy(new Object[]{th}, this, redirect, false, 16512).isSupported) {
                return;
            }
            this.errorListener.invoke(th);
        }

        /**
         * Parameter order is page, finish, error, unlike createPageLoadCallback's finish, page,
         * error; the factory reorders them when it calls this constructor.
         */
        CallbackAdapter(Function2<? super List<T>, ? super Boolean, Unit> function2, Function0<Unit> function0, Function1<? super Throwable, Unit> function1) {
            this.pageListener = function2;
            this.finishAction = function0;
            this.errorListener = function1;
        }
    }

    /**
     * The arguments go straight into the adapter without null checks.
     */
    public static final <T> PageLoadCallback<T> createPageLoadCallback(Function0<Unit> function0, Function2<? super List<T>, ? super Boolean, Unit> function2, Function1<? super Throwable, Unit> function1) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{function0, function2, function1}, (Object) null, redirect, true, 16515);
        if (proxy.isSupported) {
            return (PageLoadCallback) proxy.result;
        }
        return new CallbackAdapter<T>(function2, function0, function1);
    }

    // Fills the parameters flagged in the mask with no-op listeners.
    public static PageLoadCallback createPageLoadCallback$default(Function0 function0, Function2 function2, Function1 function1, int i, Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{function0, function2, function1, Integer.valueOf(i), obj}, (Object) null, redirect, true, 16516);
        if (proxy.isSupported) {
            return (PageLoadCallback) proxy.result;
        }
        // For example, mask 5 (bits 1 and 4) swaps in NoopAction and NoopErrorListener but keeps
        // the given page listener; mask 0 changes nothing.
        if ((i & 1) != 0) {
            function0 = NoopAction.INSTANCE;
        }
        if ((i & 2) != 0) {
            function2 = NoopPageListener.INSTANCE;
        }
        if ((i & 4) != 0) {
            function1 = NoopErrorListener.INSTANCE;
        }
        return createPageLoadCallback(function0, function2, function1);
    }
}
