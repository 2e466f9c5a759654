/*
 * Adapts retrofit calls so that service methods can return Bolts Task values. The factory's a(...)
 * returns null for any return type whose a(...) is not Task.class. It sends Task<t<X>> to
 * TaskResponseAdapter and any other Task<X> to TaskBodyAdapter. Each adapter creates a
 * TaskCompletionSource, enqueues the call before returning the source's task, and completes the
 * task from either the success callback or the failure callback. Every method first runs
 * PatchProxy.proxy and returns that result instead when isSupported is true.
 */
package com.ss.android.ugc.sicily.network.impl.task;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.c_2;
import com.bytedance.retrofit2.d_2;
import com.bytedance.retrofit2.p;
import com.bytedance.retrofit2.t;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TaskCallAdapterFactory extends c_2.a_2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Creates a new factory on each call unless PatchProxy returns one.
     */
    public static TaskCallAdapterFactory getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 54169);
        if (result.isSupported) {
            return (TaskCallAdapterFactory) result.result;
        }
        return new TaskCallAdapterFactory();
    }

    @Override
    public c_2<?> a(Type returnType, Annotation[] annotations, p retrofit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{returnType, annotations, retrofit}, this, changeQuickRedirect, false, 54170);
        if (result.isSupported) {
            return (c_2) result.result;
        }
        // Null leaves the method to other adapters; the parameterization checks below apply only
        // to Task return types.
        if (a(returnType) != Task.class) {
            return null;
        }

        // A raw Task has no argument to take the result type from, so it is rejected outright.
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("Task return type must be parameterized "
                    + "as Task<Foo> or Task<? extends Foo>");
        }
        Type innerType = a(0, (ParameterizedType) returnType);

        //Task<T>
        if (a(innerType) != t.class) {
            // For Task<User> this yields a body adapter that reports User, and the task resolves
            // to the body alone.
            return new TaskBodyAdapter(innerType);
        }
        if (!(innerType instanceof ParameterizedType)) {
            throw new IllegalStateException("Response must be parameterized"
                    + " as Response<Foo> or Response<? extends Foo>");
        }

        //Task<t<T>> responseType is T
        Type responseType = a(0, (ParameterizedType) innerType);
        // For Task<t<User>> the reported type is User, yet the task resolves to the whole t.
        return new TaskResponseAdapter(responseType);

    }

    /**
     * Task<T>
     */
    public static final class TaskBodyAdapter implements c_2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final Type responseType;

        public TaskBodyAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type a() {
            return responseType;
        }

        @Override
        public Object a(Call call) {
            return toTask(call);
        }

        /**
         * The returned task is already bound to a request in flight, because enqueue runs before
         * getTask, and the task offers no path back to call.cancel.
         */
        public <R> Task<R> toTask(final Call<R> call) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{call}, this, changeQuickRedirect, false, 54165);
            if (result.isSupported) {
                return (Task) result.result;
            }
            final TaskCompletionSource completion = new TaskCompletionSource<>();

            call.enqueue(new d_2<R>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResponse(Call<R> call, t<R> response) {
                    if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 54163).isSupported) {
                        return;
                    }
                    // A response without c() becomes an error task holding a plain
                    // RuntimeException, so the caller never sees the response itself.
                    if (response.c()) {
                        //return t<T>.b
                        completion.setResult(response.b);
                    } else {
                        completion.setError(new RuntimeException("HttpException"));
                    }
                }

                @Override
                public void onFailure(Call<R> call, Throwable t) {
                    if (PatchProxy.proxy(new Object[]{call, t}, this, changeQuickRedirect, false, 54164).isSupported) {
                        return;
                    }
                    // TaskCompletionSource.setError takes an Exception, so an Error or any other
                    // non-Exception Throwable is wrapped in a RuntimeException that keeps the
                    // original as its cause.
                    if (t instanceof Exception) {
                        completion.setError((Exception) t);
                    } else {
                        completion.setError(new RuntimeException(t));
                    }
                }
            });

            return completion.getTask();
        }
    }

    /**
     * Task<t<T>>
     */
    public static final class TaskResponseAdapter implements c_2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final Type responseType;

        public TaskResponseAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type a() {
            return responseType;
        }

        @Override
        public Object a(Call call) {
            return toTask(call);
        }

        /**
         * Mirrors TaskBodyAdapter but resolves to the whole response object.
         */
        public <R> Task<t> toTask(final Call<R> call) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{call}, this, changeQuickRedirect, false, 54168);
            if (result.isSupported) {
                return (Task) result.result;
            }
            final TaskCompletionSource completion = new TaskCompletionSource<>();

            call.enqueue(new d_2<R>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResponse(Call<R> call, t<R> response) {
                    if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 54166).isSupported) {
                        return;
                    }
                    // Unlike the ListenableFuture response adapter, this callback checks c() and
                    // fails the task when it is false, so any result set here has passed c().
                    if (response.c()) {
                        //return t<T>
                        completion.setResult(response);
                    } else {
                        completion.setError(new RuntimeException("HttpException"));
                    }
                }

                @Override
                public void onFailure(Call<R> call, Throwable t) {
                    if (PatchProxy.proxy(new Object[]{call, t}, this, changeQuickRedirect, false, 54167).isSupported) {
                        return;
                    }
                    // Uses the same wrapping as TaskBodyAdapter: a throwable that is not an
                    // Exception becomes the cause of a RuntimeException.
                    if (t instanceof Exception) {
                        completion.setError((Exception) t);
                    } else {
                        completion.setError(new RuntimeException(t));
                    }
                }
            });

            return completion.getTask();
        }
    }
}
