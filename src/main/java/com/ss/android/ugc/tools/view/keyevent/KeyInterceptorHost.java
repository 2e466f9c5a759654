/*
 * Object that lets key interceptors be added to and removed from it.
 */
package com.ss.android.ugc.tools.view.keyevent;

public interface KeyInterceptorHost {
    void addKeyInterceptor(KeyInterceptor keyInterceptor);

    void removeKeyInterceptor(KeyInterceptor keyInterceptor);
}
