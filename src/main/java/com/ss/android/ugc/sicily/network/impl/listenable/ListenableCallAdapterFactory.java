/*
 * Adapts retrofit calls so that service methods can return Guava ListenableFuture values. The
 * factory method a(...) examines the declared return type and returns null for anything that is
 * not ListenableFuture, which leaves that type to other adapters. A ListenableFuture whose
 * argument is t<X> gets ListenableResponseAdapter, and any other ListenableFuture<X> gets
 * ListenableBodyAdapter. Each adapter wraps a call in an AbstractFuture that enqueues the call
 * while it is being constructed, completes from the callback, and cancels the call on
 * interruption. Every method first runs PatchProxy.proxy and returns that result in place of its
 * own body when isSupported is true.
 */
package com.ss.android.ugc.sicily.network.impl.listenable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.c_2;
import com.bytedance.retrofit2.d_2;
import com.bytedance.retrofit2.p;
import com.bytedance.retrofit2.t;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ListenableCallAdapterFactory extends c_2.a_2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds a new factory on every call instead of caching one, unless PatchProxy supplies the
     * instance.
     */
    public static ListenableCallAdapterFactory getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 54202);
        if (result.isSupported) {
            return (ListenableCallAdapterFactory) result.result;
        }
        return new ListenableCallAdapterFactory();
    }

    /**
     * Chooses the adapter from the declared return type; annotations and retrofit are used only as
     * arguments to PatchProxy.
     */
    @Override
    public c_2<?> a(Type returnType, Annotation[] annotations, p retrofit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{returnType, annotations, retrofit}, this, changeQuickRedirect, false, 54203);
        if (result.isSupported) {
            return (c_2) result.result;
        }
        // Any return type for which a(...) is not ListenableFuture.class is declined with null
        // before the parameterization checks run.
        if (a(returnType) != ListenableFuture.class) {
            return null;
        }

        // A bare ListenableFuture has no type argument to read a response type from, so it fails
        // here instead of yielding an adapter.
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("ListenableFuture return type must be parameterized "
                    + "as ListenableFuture<Foo> or ListenableFuture<? extends Foo>");
        }
        Type innerType = a(0, (ParameterizedType) returnType);

        //ListenableFuture<T>
        if (a(innerType) != t.class) {
            // For ListenableFuture<User> this returns a body adapter that reports User, so callers
            // receive only the body.
            return new ListenableBodyAdapter(innerType);
        }
        if (!(innerType instanceof ParameterizedType)) {
            throw new IllegalStateException("Response must be parameterized"
                    + " as Response<Foo> or Response<? extends Foo>");
        }

        //ListenableFuture<t<T>> responseType is T
        Type responseType = a(0, (ParameterizedType) innerType);
        // For ListenableFuture<t<User>> the reported type is User, while the future still yields
        // the whole t.
        return new ListenableResponseAdapter(responseType);

    }

    /**
     * ListenableFuture<T>
     */
    public static final class ListenableBodyAdapter implements c_2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Body type reported through a(), for example User for ListenableFuture<User>.
         */
        public final Type responseType;

        public ListenableBodyAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type a() {
            return responseType;
        }

        /**
         * Entry point for each call; the raw Call is passed straight to toListenable.
         */
        @Override
        public Object a(Call call) {
            return toListenable(call);
        }

        /**
         * Returns a future that is already tied to a request in flight, because the instance
         * initializer below enqueues the call when the future is created.
         */
        public <R> ListenableFuture<R> toListenable(final Call<R> call) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{call}, this, changeQuickRedirect, false, 54195);
            if (result.isSupported) {
                return (ListenableFuture) result.result;
            }

            return new AbstractFuture<R>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                {
                    // Because the enqueue happens in the initializer, the request starts as soon
                    // as the future exists, whether or not any listener is ever added.
                    call.enqueue(new d_2<R>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onResponse(Call<R> call, t<R> response) {
                            if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 54189).isSupported) {
                                return;
                            }
                            // When c() holds, the future takes response.b; otherwise it fails with
                            // a generic RuntimeException that carries no detail from the response.
                            if (response.c()) {
                                //return t<T>.b
                                set(response.b);
                            } else {
                                setException(new RuntimeException("HttpException"));
                            }
                        }

                        @Override
                        public void onFailure(Call<R> call, Throwable t) {
                            if (PatchProxy.proxy(new Object[]{call, t}, this, changeQuickRedirect, false, 54190).isSupported) {
                                return;
                            }

                            // Transport failures pass through unchanged, so get() throws an
                            // ExecutionException that wraps the original throwable.
                            setException(t);
                        }
                    });
                }

                // AbstractFuture calls this only after cancel(true) succeeds, so cancel(false)
                // leaves the network call running.
                @Override
                protected void interruptTask() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54194).isSupported) {
                        return;
                    }
                    call.cancel();
                }
            };
        }
    }

    /**
     * ListenableFuture<t<T>>
     */
    public static final class ListenableResponseAdapter implements c_2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final Type responseType;

        public ListenableResponseAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type a() {
            return responseType;
        }

        @Override
        public Object a(Call call) {
            return toListenable(call);
        }

        /**
         * Enqueues on creation and cancels in the same way as the body adapter, but the future's
         * value is the whole t.
         */
        public <R> ListenableFuture<t> toListenable(final Call<R> call) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{call}, this, changeQuickRedirect, false, 54201);
            if (result.isSupported) {
                return (ListenableFuture) result.result;
            }

            return new AbstractFuture<t>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                {
                    call.enqueue(new d_2<R>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        // Unlike ListenableBodyAdapter, this callback does not check c(), so an
                        // unsuccessful response still completes the future normally; only
                        // onFailure makes the future fail.
                        @Override
                        public void onResponse(Call<R> call, t<R> response) {
                            if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 54196).isSupported) {
                                return;
                            }
                            //return t<T>

                            set(response);
                        }

                        @Override
                        public void onFailure(Call<R> call, Throwable t) {
                            if (PatchProxy.proxy(new Object[]{call, t}, this, changeQuickRedirect, false, 54197).isSupported) {
                                return;
                            }
                            setException(t);
                        }
                    });
                }

                @Override
                protected void interruptTask() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54198).isSupported) {
                        return;
                    }
                    call.cancel();
                }
            };
        }
    }
}
