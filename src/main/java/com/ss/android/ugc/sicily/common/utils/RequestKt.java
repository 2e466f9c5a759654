package com.ss.android.ugc.sicily.common.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RequestKt {
    // A request runs on the io scheduler and delivers its result on the main thread.
    public static final <T> Observable<T> request(Observable<T> source) {
        return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
