/*
 * No-op ILuckyService: init does nothing and schemaInterceptor supplies no interceptor, returning
 * null.
 */
package com.ss.android.ugc.sicily.lucky.api;

import com.bytedance.router.interceptor.IInterceptor;

import kotlin.Metadata;

@Metadata
public final class LuckyServiceDefault implements ILuckyService {
    @Override
    public void init() {
    }

    @Override
    public IInterceptor schemaInterceptor() {
        return null;
    }
}
