/*
 * Creates runtime implementations of service interfaces through java.lang.reflect.Proxy.
 * Factory.create wraps an interface with a new handler, and invoke answers every call with a
 * default chosen from the method's return type. The checks in invoke run top to bottom and the
 * first match wins, so their order matters. An interface return type gets a further proxy that
 * shares the same handler, so call chains keep returning defaults.
 */
package com.ss.android.ugc.sicily.publishapi;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ServiceProxyHandler implements InvocationHandler {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * This is the instance PublishServiceFacade uses to build all six of its fields.
     */
    public static final Factory FACTORY = new Factory(null);

    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect quickRedirect;

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final <T> T create(Class<T> cls) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cls}, this, quickRedirect, false, 65148);
            if (proxyResult.isSupported) {
                return (T) proxyResult.result;
            }
            // cls must be an interface, since Proxy.newProxyInstance throws
            // IllegalArgumentException for classes. Each call makes a fresh handler.
            return (T) Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, new ServiceProxyHandler());
        }
    }

    // 按返回类型给出默认值，接口类型则继续返回代理
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{proxy, method, args}, this, quickRedirect, false, 65149);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        Class returnType = method.getReturnType();
        // Void.class is assignable to Void and to Object, so methods whose return type is Object,
        // such as those using erased type variables, also get null here.
        if (returnType.isAssignableFrom(Void.class)) {
            return null;
        }
        // Primitive void is matched by its class name, because void.class is not assignable from
        // Void.class.
        if (Intrinsics.areEqual((Object) returnType.getName(), (Object) "void")) {
            return null;
        }
        // This matches primitive int and boxed Integer.
        if (returnType.isAssignableFrom(Integer.TYPE) || returnType.isAssignableFrom(Integer.TYPE) || Intrinsics.areEqual((Object) returnType.getName(), (Object) "java.lang.Integer")) {
            return 0;
        }
        // This covers both boolean and Boolean. It also answers equals on the proxy itself, so a
        // proxy never equals even itself.
        if (returnType.isAssignableFrom(Boolean.class) || Intrinsics.areEqual((Object) returnType.getName(), (Object) "java.lang.Boolean") || returnType.isAssignableFrom(Boolean.TYPE)) {
            return Boolean.FALSE;
        }
        if (returnType.isAssignableFrom(String.class) || Intrinsics.areEqual((Object) returnType.getName(), (Object) "java.lang.String")) {
            // toString on any proxy built here also lands in this branch and yields an empty
            // string, and hashCode reaches the int branch and yields 0.
            return "";
        }
        if (returnType.isAssignableFrom(Float.TYPE) || returnType.isAssignableFrom(Float.TYPE) || Intrinsics.areEqual((Object) returnType.getName(), (Object) "java.lang.Float")) {
            return Float.valueOf(0.0f);
        }
        if (returnType.isAssignableFrom(Long.TYPE) || returnType.isAssignableFrom(Long.TYPE) || Intrinsics.areEqual((Object) returnType.getName(), (Object) "java.lang.Long")) {
            return Long.valueOf(0);
        }
        if (returnType.isInterface()) {
            // The nested proxy reuses this handler and its class loader comes from the return
            // type.
            return Proxy.newProxyInstance(returnType.getClassLoader(), new Class[]{returnType}, this);
        }
        // Any other class type, such as Bitmap or Dialog, ends here.
        return null;
    }
}
