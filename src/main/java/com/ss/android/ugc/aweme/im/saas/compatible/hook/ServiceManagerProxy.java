/*
 * Serves service lookups for ServiceLocator: getService first asks the registered IServiceGetter
 * for a real instance and, if none comes back, hands out a java.lang.reflect.Proxy for the
 * interface. The proxy's handler answers Object methods by invoking them on the handler itself
 * through a monitored reflective call. It answers every other method with a neutral value: zero or
 * false for primitives, null for void, and the method's annotation default otherwise.
 * realServiceGetter is the only instance state, and registRealServiceGetter must run before
 * lookups can return real instances. Each method first offers the call to the hotfix PatchProxy
 * and returns that result if it reports the call handled.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.hook;

import android.util.Pair;

import com.bytedance.helios.sdk.ApiNames;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ServiceManagerProxy implements ServiceLocator.ServiceHook {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Null until registRealServiceGetter runs; while it is null, every non-null lookup ends in
    * getDynamicProxy.
    */
   public IServiceGetter realServiceGetter;

   public final void registRealServiceGetter(IServiceGetter realServiceGetter) {
      if (PatchProxy.proxy(new Object[]{realServiceGetter}, this, changeQuickRedirect, false, 9942).isSupported) {
         return;
      }

      this.realServiceGetter = realServiceGetter;
   }

   /**
    * Only interfaces can be proxied, so a concrete class yields null; the proxy is built in the
    * interface's own class loader and implements only that one interface.
    */
   public final <T> T getDynamicProxy(Class<?> serviceClass) {
      PatchProxyResult _proxy = PatchProxy.proxy(new Object[]{serviceClass}, this, changeQuickRedirect, false, 9943);
      if (_proxy.isSupported) {
         return (T) _proxy.result;
      } else if (!serviceClass.isInterface()) {
         return null;
      } else {
         Object proxy = Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class[]{serviceClass}, new InvocationHandler() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException,
                  InvocationTargetException {
               PatchProxyResult _proxy = PatchProxy.proxy(new Object[]{proxy, method, args}, this, changeQuickRedirect, false, 9938);
               if (_proxy.isSupported) {
                  return _proxy.result;
               }
               Object defaultResult = null;
               // Methods declared by Object are answered by the handler itself
               if (Intrinsics.areEqual(method != null ? method.getDeclaringClass() : null, Object.class)) {
                  // The receiver is the handler object, not the proxy, so toString, hashCode and
                  // equals reflect the handler instance; for example proxy.equals(proxy) compares
                  // the proxy against the handler and returns false.
                  return com_ss_android_ugc_aweme_im_saas_compatible_hook_ServiceManagerProxy$getDynamicProxy$1_java_lang_reflect_Method_invoke(method,
                        this, args);
               }
               if (method != null) {
                  Class returnType = method.getReturnType();
                  // void.class also counts as primitive and defaultValue maps it to null; an int
                  // method returns 0 and a boolean one false.
                  if (returnType != null && returnType.isPrimitive()) {
                     return ServiceManagerProxy.access$defaultValue(ServiceManagerProxy.this, returnType);
                  }
               }
               if (method != null) {
                  // getDefaultValue is non-null only for annotation members that declare a
                  // default, so ordinary interface methods returning objects give null.
                  defaultResult = method.getDefaultValue();
               }
               return defaultResult;
            }

            // The API monitor may skip the reflective call and supply its own result
            public static Object com_ss_android_ugc_aweme_im_saas_compatible_hook_ServiceManagerProxy$getDynamicProxy$1_java_lang_reflect_Method_invoke(Method method,
                  Object receiver, Object[] args) throws IllegalAccessException, InvocationTargetException {
               PatchProxyResult _proxy = PatchProxy.proxy(new Object[]{method, receiver, args}, null, changeQuickRedirect, true, 9939);
               if (_proxy.isSupported) {
                  return _proxy.result;
               }
               // enter, beforeCall and afterCall share the same id and signature string, which
               // ties all three to this one call site.
               ApiNames.enter(110000);
               Pair pair = ApiNames.beforeCall(method, new Object[]{receiver, args}, 110000, "java.lang.Object", true,
                     "com_ss_android_ugc_aweme_im_saas_compatible_hook_ServiceManagerProxy$getDynamicProxy$1_java_lang_reflect_Method_invoke(Ljava/lang/reflect/Method;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
               // When beforeCall reports false the method really runs, and only then does
               // afterCall see the result.
               if (!(Boolean) pair.first) {
                  Object invokeResult = method.invoke(receiver, args);
                  ApiNames.afterCall(invokeResult, method, new Object[]{receiver, args}, 110000,
                        "com_ss_android_ugc_aweme_im_saas_compatible_hook_ServiceManagerProxy$getDynamicProxy$1_java_lang_reflect_Method_invoke(Ljava/lang/reflect/Method;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
                  return invokeResult;
               }
               return pair.second;
            }
         });
         return (T) proxy;
      }
   }

   /**
    * Maps a primitive class to its boxed zero value; any other class gives null.
    */
   private final <T> T defaultValue(Class<T> type) {
      PatchProxyResult _proxy = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 9940);
      if (_proxy.isSupported) {
         return (T) _proxy.result;
      }
      // number starts as Integer 0, and that is what int.class returns: it fails the four earlier
      // checks, skips the inner block because it equals int.class, and comes back unchanged, while
      // long.class sets 0L instead.
      Number number = 0;
      if (Intrinsics.areEqual(type, boolean.class)) {
         return (T) Boolean.valueOf(false);
      }
      if (Intrinsics.areEqual(type, char.class)) {
         return (T) Character.valueOf('\0');
      }
      if (Intrinsics.areEqual(type, byte.class)) {
         return (T) Byte.valueOf((byte) 0);
      }
      if (Intrinsics.areEqual(type, short.class)) {
         return (T) Short.valueOf((short) 0);
      }
      if (!Intrinsics.areEqual(type, int.class)) {
         if (Intrinsics.areEqual(type, long.class)) {
            number = 0L;
         } else if (Intrinsics.areEqual(type, float.class)) {
            number = 0.0F;
         } else if (Intrinsics.areEqual(type, double.class)) {
            number = 0.0D;
         } else {
            number = null;
         }
      }
      return (T) number;
   }

   /**
    * Static bridge that lets the anonymous handler reach the private defaultValue of the enclosing
    * instance.
    */
   public static final Object access$defaultValue(ServiceManagerProxy proxy, Class type) {
      PatchProxyResult _proxy = PatchProxy.proxy(new Object[]{proxy, type}, null, changeQuickRedirect, true, 9944);
      if (_proxy.isSupported) {
         return _proxy.result;
      }
      return proxy.defaultValue(type);
   }

   @Override
   public <T> T getService(Class<T> serviceClass, boolean supportLazyService) {
      PatchProxyResult _proxy = PatchProxy.proxy(new Object[]{serviceClass, new Byte(supportLazyService ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9941);
      if (_proxy.isSupported) {
         return (T) _proxy.result;
      } else {
         if (serviceClass != null) {
            // A null getter and a null result both fall through to the proxy, so an interface
            // lookup still yields a usable object unless a patch intervenes.
            IServiceGetter getter = this.realServiceGetter;
            if (getter != null) {
               T realInstance = getter.getService(serviceClass);
               if (realInstance != null) {
                  return realInstance;
               }
            }

            if (DynamicProxyWhiteListKt.getDYNAMIC_PROXY_WHITE_LIST().contains(serviceClass)) {
               return this.getDynamicProxy(serviceClass);
            } else {
               return this.getDynamicProxy(serviceClass);
            }
         } else {
            return null;
         }
      }
   }

   @Metadata
   public interface IServiceGetter {
      <T> T getService(Class<T> serviceClass);
   }
}
