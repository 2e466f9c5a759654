// Stand-in for the maker's retrofit2 fork (served over TTNet).
// The RxJava 2 call adapter factory: g.a() makes one. It takes Observable, Flowable, Single, Maybe
// and Completable return types, of a body type or of t<body>. Each subscription runs a fresh copy
// of the call on the subscribing thread; disposing cancels it.
package com.bytedance.retrofit2.rxjava2.adapter;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.c_2;
import com.bytedance.retrofit2.p;
import com.bytedance.retrofit2.t;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

public final class g extends c_2.a_2 {
    public static g a() {
        return new g();
    }

    private g() {
    }

    @Override
    public c_2<?> a(Type returnType, Annotation[] annotations, p retrofit) {
        Class<?> rawType = a(returnType);
        if (rawType == Completable.class) {
            return new RxAdapter(Void.class, rawType, false);
        }
        if (rawType != Observable.class && rawType != Flowable.class && rawType != Single.class && rawType != Maybe.class) {
            return null;
        }
        String name = rawType.getSimpleName();
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException(name + " return type must be parameterized as " + name
                    + "<Foo> or " + name + "<? extends Foo>");
        }
        Type observableType = a(0, (ParameterizedType) returnType);
        if (a(observableType) != t.class) {
            return new RxAdapter(observableType, rawType, false);
        }
        if (!(observableType instanceof ParameterizedType)) {
            throw new IllegalStateException("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
        }
        return new RxAdapter(a(0, (ParameterizedType) observableType), rawType, true);
    }

    static final class RxAdapter implements c_2<Object> {
        private final Type responseType;
        private final Class<?> rawType;
        private final boolean wholeResponse;

        RxAdapter(Type responseType, Class<?> rawType, boolean wholeResponse) {
            this.responseType = responseType;
            this.rawType = rawType;
            this.wholeResponse = wholeResponse;
        }

        @Override
        public Type a() {
            return responseType;
        }

        @Override
        public <R> Object a(final Call<R> call) {
            Observable<Object> observable = Observable.create(emitter -> {
                Call<R> copy = call.clone();
                emitter.setCancellable(copy::cancel);
                t<R> response = copy.execute();
                if (!emitter.isDisposed()) {
                    if (wholeResponse) {
                        emitter.onNext(response);
                    } else if (rawType != Completable.class) {
                        // The body is emitted whatever the status code, so a non-2xx answer
                        // reaches the subscriber as an ordinary item; Retrofit's own RxJava 2
                        // adapter instead signals an HttpException in that case when only the body
                        // type was asked for.
                        emitter.onNext(response.b);
                    }
                    emitter.onComplete();
                }
            });
            if (rawType == Flowable.class) {
                return observable.toFlowable(BackpressureStrategy.LATEST);
            }
            if (rawType == Single.class) {
                return observable.singleOrError();
            }
            if (rawType == Maybe.class) {
                return observable.singleElement();
            }
            if (rawType == Completable.class) {
                return observable.ignoreElements();
            }
            return observable;
        }
    }
}
