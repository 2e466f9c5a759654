/*
 * Single-method supplier of a T, used by MetaSecHolder to obtain an OkHttp Interceptor on demand.
 */
package com.ss.android.ugc.aweme.security;

public interface Provider<T> {
    T get();
}
