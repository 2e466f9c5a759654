// Stands for the maker's network SDK: API services on the app's API host, and requests run on
// the IO threads with their answer delivered to a ResponseCallback on the main thread.
package com.ss.android.ugc.network;

import com.bytedance.ies.ugc.aweme.network.IRetrofit;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.config.ApiHosts;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class ApiServiceLocator {
    private static IRetrofit retrofit;

    private ApiServiceLocator() {
    }

    public static synchronized <T> T get(Class<T> service) {
        if (retrofit == null) {
            retrofit = new RetrofitFactory().createRetrofit(ApiHosts.API_HOST);
        }
        return retrofit.create(service);
    }

    public static <T> Disposable subscribe(Observable<T> observable, final ResponseCallback<T> callback) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T response) {
                        callback.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onError(throwable);
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        callback.onComplete();
                    }
                });
    }

    public static <T> void execute(Observable<T> observable, ResponseCallback<T> callback) {
        subscribe(observable, callback);
    }
}
