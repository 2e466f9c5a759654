/*
 * IServiceCenter whose string-keyed bind overloads forward to withService and withConfig, which
 * return this container so calls can chain. get(String, Class) returns findService's result, which
 * is null, and both store lookups return null. The class-based bind and get go through
 * IServiceCenter.DefaultImpls.
 */
package com.bytedance.ies.bullet.service.base.impl;

import android.content.Context;

import com.bytedance.ies.bullet.service.base.api.IBaseService;
import com.bytedance.ies.bullet.service.base.api.IServiceCenter;
import com.bytedance.ies.bullet.service.store.IStore;

import kotlin.Metadata;

@Metadata
public final class ServiceContainer implements IServiceCenter {
    @Override
    public <T extends IBaseService> IServiceCenter bind(Class<T> cls, T t) {
        // Hands this container to the interface's default implementation.
        return IServiceCenter.DefaultImpls.bind(this, cls, t);
    }

    @Override
    public IServiceCenter bind(String str, Class cls, IBaseService service) {
        return withService(str, cls, service);
    }

    @Override
    public IStore<String, Object> getStore(String str) {
        return null;
    }

    @Override
    public void attachContext(String str, Context context) {
    }

    @Override
    public <T extends IBaseService> T get(Class<T> cls) {
        return IServiceCenter.DefaultImpls.get(this, cls);
    }

    @Override
    public IBaseService get(String str, Class cls) {
        // findService is typed as returning Void, which here is always null, so this cast yields
        // null.
        return (IBaseService) (Object) findService(str, cls);
    }

    @Override
    public IServiceCenter bind(String str, ServiceBundle serviceBundle) {
        return withConfig(str, serviceBundle);
    }

    @Override
    public IStore<String, Object> findStore(String str) {
        return null;
    }

    public <T extends IBaseService> ServiceContainer withService(String str, Class<T> cls, T service) {
        return this;
    }

    public ServiceContainer withConfig(String str, ServiceBundle serviceBundle) {
        return this;
    }

    public <T extends IBaseService> Void findService(String str, Class<T> cls) {
        return null;
    }
}
