/*
 * Classifies throwables as network-type failures, decides whether to print, rethrow or report
 * them, and shows failure toasts. handleException uses isNetworkError for that decision and
 * unwrapCause to pick the throwable it rethrows. showError and showErrorResId show a non-empty
 * server status message in preference to a fallback string. Every method besides the constructor
 * first offers its arguments to PatchProxy, and returns the proxy result instead when isSupported
 * is set.
 */
package com.ss.android.ugc.sicily.common.utils;

import android.content.Context;
import android.util.MalformedJsonException;

import com.bytedance.article.common.monitor.exception.ExceptionReporter;
import com.bytedance.common.utility.Logger;
import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetNetworkException;
import com.bytedance.frameworks.baselib.network.http.exception.HttpRequestException;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.R;
import com.ss.android.ugc.sicily.common.model.ApiException;

import java.net.BindException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Iterator;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ConnectTimeoutException;

public final class ErrorHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The single shared instance: the private constructor prevents others, and unwrapCause
     * recurses through it.
     */
    public static final ErrorHandler instance = new ErrorHandler();

    private ErrorHandler() {
    }

    // Takes the first exception of a composite one, descending while that is composite too.
    private final Throwable unwrapCause(Throwable th) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 49360);
        if (proxy.isSupported) {
            return (Throwable) proxy.result;
        }
        if (th instanceof io.reactivex.exceptions.CompositeException) {
            Iterator<Throwable> iterator = ((io.reactivex.exceptions.CompositeException) th).getExceptions().iterator();
            // An empty composite falls through and is returned unchanged.
            if (iterator.hasNext()) {
                th = iterator.next();
                if (th instanceof io.reactivex.exceptions.CompositeException) {
                    // Recursion goes on while the first element is itself a CompositeException. A null result
                    // keeps the element already taken.
                    Throwable inner = instance.unwrapCause(th);
                    if (inner != null) {
                        th = inner;
                    }
                }
            }
        }
        return th;
    }

    /**
     * Returns true for the listed transport, TLS, JSON, API and HTTP exceptions, or when any cause
     * down the chain is one. For a CompositeException, every contained exception must qualify. Null returns
     * false.
     */
    private final boolean isNetworkError(Throwable th) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 49362);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Matches by instanceof, so subclasses of each listed type count too.
        if (th instanceof ConnectTimeoutException) {
            return true;
        }
        if (th instanceof SocketTimeoutException) {
            return true;
        }
        if (th instanceof BindException) {
            return true;
        }
        if (th instanceof ConnectException) {
            return true;
        }
        if (th instanceof NoRouteToHostException) {
            return true;
        }
        if (th instanceof PortUnreachableException) {
            return true;
        }
        if (th instanceof SocketException) {
            return true;
        }
        if (th instanceof ProtocolException) {
            return true;
        }
        if (th instanceof SSLException) {
            return true;
        }
        if (th instanceof io.reactivex.exceptions.UndeliverableException) {
            return true;
        }
        if (th instanceof MalformedJsonException) {
            return true;
        }
        if (th instanceof ApiException) {
            return true;
        }
        if (th instanceof CronetNetworkException) {
            return true;
        }
        if (th instanceof HttpResponseException) {
            return true;
        }
        if (th instanceof HttpRequestException) {
            return true;
        }
        if (th instanceof UnknownHostException) {
            return true;
        }
        // Anything that is neither listed nor composite is judged by its cause, so a
        // RuntimeException wrapping an UnknownHostException counts. The chain ends at a null
        // cause, which yields false.
        if (!(th instanceof io.reactivex.exceptions.CompositeException)) {
            return th != null ? isNetworkError(th.getCause()) : false;
        }
        // A single non-network member prints its trace and makes the whole composite false; an
        // empty list of exceptions yields true.
        for (Throwable th2 : ((io.reactivex.exceptions.CompositeException) th).getExceptions()) {
            if (!isNetworkError(th2)) {
                th2.printStackTrace(System.err);
                return false;
            }
        }
        return true;
    }

    /**
     * When Logger.debug() is true and either z is false or th is a network error, the trace is
     * only printed. With z true and any other error, the first composite member is unwrapped and
     * thrown inside a RuntimeException, unless that member is itself a network error. For example,
     * a composite of SocketTimeoutException and IllegalStateException fails isNetworkError as a
     * whole, but its first member passes, so nothing is thrown. When Logger.debug() is false, only
     * non-network errors with z2 set go to ExceptionReporter.
     */
    public final void handleException(Throwable th, boolean z, boolean z2) {
        if (PatchProxy.proxy(new Object[]{th, Byte.valueOf(z ? (byte) 1 : (byte) 0), Byte.valueOf(z2 ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 49364).isSupported) {
            return;
        }
        if (Logger.debug()) {
            if (!z || isNetworkError(th)) {
                th.printStackTrace(System.err);
                return;
            }
            Throwable unwrapCause = unwrapCause(th);
            if (!isNetworkError(unwrapCause)) {
                throw new RuntimeException(unwrapCause);
            }
        } else if (z2 && !isNetworkError(th)) {
            ExceptionReporter.reportThrowable(th);
        }
    }

    /**
     * Returns -1 unless PatchProxy supplies a result; context and th are otherwise unused.
     */
    public final int getErrorCode(Context context, Throwable th) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, th}, this, changeQuickRedirect, false, 49363);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : -1;
    }

    /**
     * A null context shows nothing. An ApiException with a non-empty status message shows that
     * message; every other case, including an empty message, falls back to the request_failed
     * string.
     */
    public final void showError(Context context, Throwable th) {
        if (PatchProxy.proxy(new Object[]{context, th}, this, changeQuickRedirect, false, 49359).isSupported || context == null) {
            return;
        }
        if (th instanceof ApiException) {
            ApiException apiException = (ApiException) th;
            if (apiException.getStatusMsg().length() > 0) {
                ToastUtils.show(context, apiException.getStatusMsg());
                return;
            }
        }
        ToastUtils.show(context, DisplayUtils.getString(R.string.request_failed));
    }

    /**
     * Follows the same rules as showError, except that the fallback toast uses the caller's
     * resource id i.
     */
    public final void showErrorResId(Context context, Throwable th, int i) {
        if (PatchProxy.proxy(new Object[]{context, th, Integer.valueOf(i)}, this, changeQuickRedirect, false, 49361).isSupported || context == null) {
            return;
        }
        if (th instanceof ApiException) {
            ApiException apiException = (ApiException) th;
            if (apiException.getStatusMsg().length() > 0) {
                ToastUtils.show(context, apiException.getStatusMsg());
                return;
            }
        }
        ToastUtils.show(context, i);
    }
}
