/*
 * Loads the album list on an IO thread and publishes it to getAlbumList() on the main thread, at
 * most once per instance after a success. refreshMediaData returns without work when the external
 * storage write permission is missing or an earlier load succeeded; otherwise it runs
 * doRealLoad(-1) inside an Observable and keeps the subscription in getDisposable(). Success sets
 * loadSuccess so later refreshes are skipped; failure logs the throwable and publishes an empty
 * list but leaves loadSuccess false, so the next refresh loads again.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.picker;

import android.content.Context;
import android.content.pm.PackageManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.AlbumData;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.RxObserverUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

/**
 * 在后台线程加载相册列表，结果写入 getAlbumList()
 */
@Metadata
public final class MediaDataLoader extends MediaChooseViewModel implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否已经完成加载
     */
    public boolean loadSuccess;

    public final boolean isLoadSuccess() {
        return loadSuccess;
    }

    @Override
    public void refreshMediaData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21720).isSupported) {
            return;
        }
        Context context = AppContextManager.INSTANCE.getApplicationContext();
        // Without this permission nothing is loaded and getAlbumList() keeps whatever value it
        // already had.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // A call made while an earlier load is still running passes this check, because the flag
        // is set only once a result arrives.
        if (loadSuccess) {
            return;
        }
        // The query runs on Schedulers.io() and both consumers run on the Android main thread,
        // where LiveData.setValue may be called.
        io.reactivex.disposables.Disposable disposable = Observable.create(new ObservableOnSubscribe() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void subscribe(ObservableEmitter emitter) {
                if (PatchProxy.proxy(new Object[]{emitter}, this, patchRedirect, false, 21716).isSupported) {
                    return;
                }
                try {
                    // Any throwable from the query is caught and sent as an error, so it reaches
                    // the error consumer instead of escaping subscribe.
                    List list = doRealLoad(-1);
                    RxObserverUtils.emitAndComplete(emitter, list);
                } catch (Throwable e) {
                    RxObserverUtils.emitError(emitter, e);
                }
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void accept(Object o) {
                this.onSuccess((List) o);
            }

            public final void onSuccess(List<AlbumData> it) {
                if (PatchProxy.proxy(new Object[]{it}, this, patchRedirect, false, 21717).isSupported) {
                    return;
                }
                // The flag is set before the list is published, so an observer that calls
                // refreshMediaData in response is already skipped.
                setLoadSuccess(true);
                getAlbumList().setValue(it);
            }
        }, new Consumer() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void accept(Object o) {
                this.onError((Throwable) o);
            }

            public final void onError(Throwable throwable) {
                if (PatchProxy.proxy(new Object[]{throwable}, this, patchRedirect, false, 21718).isSupported) {
                    return;
                }
                AppLogger.logException(throwable);
                // An empty list is published so observers still receive a value when loading
                // fails.
                getAlbumList().setValue(new ArrayList());
            }
        });
        // The container is cleared before the new disposable is added to it.
        getDisposable().clear();
        getDisposable().add(disposable);
    }

    public final void setLoadSuccess(boolean loadSuccess) {
        this.loadSuccess = loadSuccess;
    }
}
