/*
 * Singleton that fetches grouped notice lists from NoticeApiManager and hands each response to a
 * FetchCallback on the Android main thread. fetchMultiNotice filters and requests on the io
 * scheduler, then on the main thread schedules a delayed monitor report and passes the response to
 * NoticeSessionManager before the observer calls back. fetchAsyncMultiNoticeData requests without
 * filtering or reporting. handleMsg takes WeakHandler messages keyed by message.what and drops
 * that key from pendingRequests on errors. Fetch failures are logged, not passed to the callback.
 */
package com.ss.android.ugc.aweme.notification.fetch;

import android.os.Message;
import android.text.TextUtils;

import bolts.Task;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiCallback;
import com.ss.android.ugc.aweme.debug.DebugConfig;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeGroupCount;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListResponse;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeResponse;
import com.ss.android.ugc.aweme.notification.api.NoticeApiManager;
import com.ss.android.ugc.aweme.notification.NoticeLogger.NoticeListLog;
import com.ss.android.ugc.aweme.notification.session.NoticeSessionManager;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements WeakHandler.IHandler so that messages sent through the handler field below arrive in
 * handleMsg.
 */
public class NoticeFetcher implements WeakHandler.IHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reset to null once a message with what 9984 or 9985 carries a BaseResponse.
     */
    public ResultCallback2 callback;
    /**
     * Reset to null when a NoticeResponse arrives with what 9986 while this is set.
     */
    public ItemsCallback itemsCallback;
    /**
     * Built with this object as its target, so its messages reach handleMsg.
     */
    public WeakHandler handler = new WeakHandler(this);
    /**
     * Maps a request key, the same int later seen as message.what, to its NoticeCallback. Entries
     * leave one at a time through removePending or all together through clearPending.
     */
    public HashMap<Integer, NoticeCallback> pendingRequests = new HashMap<>();

    /**
     * Private, so the instance held by SingletonHolder is the one every caller gets.
     */
    private NoticeFetcher() {
    }

    /**
     * Holder idiom: the JVM creates INSTANCE the first time SingletonHolder is touched, and class
     * initialization makes that thread-safe.
     */
    public static NoticeFetcher getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 34961);
        if (result.isSupported) {
            return (NoticeFetcher) result.result;
        }
        return SingletonHolder.INSTANCE;
    }

    public void clearPending() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34954).isSupported) {
            return;
        }
        this.pendingRequests.clear();
    }

    /**
     * Removing a key that is absent leaves the map unchanged.
     */
    private void removePending(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 34955).isSupported) {
            return;
        }
        this.pendingRequests.remove(i);
    }

    @Override
    public void handleMsg(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 34957).isSupported) {
            return;
        }
        Object obj = message.obj;
        int i = message.what;
        if (obj instanceof ApiCallback) {
            ApiCallback apiCallback = (ApiCallback) obj;
            // The toast appears only for a non-empty server message, but the pending key is
            // dropped either way.
            if (!TextUtils.isEmpty(apiCallback.getErrorMsg())) {
                DmtToast.makeToast(AppContextManager.INSTANCE.getApplicationContext(), apiCallback.getErrorMsg()).show();
            }
            removePending(i);
            return;
        }
        if (obj instanceof Exception) {
            // Every exception gets the same string resource, not its own message.
            DmtToast.makeToast(AppContextManager.INSTANCE.getApplicationContext(),
                    AppContextManager.INSTANCE.getApplicationContext().getString(2131757368)).show();
            removePending(i);
            return;
        }
        if (obj instanceof NoticeResponse) {
            if (i == 9986 && this.itemsCallback != null) {
                this.itemsCallback = null;
                return;
            }
            if (this.pendingRequests.get(i) != null) {
                List<BaseNotice> items = ((NoticeResponse) obj).getItems();
                if (items != null && !items.isEmpty()) {
                    items.get(0);
                }
                return;
            }
        }
        // Only codes 9984 and 9985 enter here, and callback is reset whatever the status code.
        if ((9984 == i || 9985 == i) && obj instanceof BaseResponse) {
            if (((BaseResponse) obj).status_code == 0) {
                ResultCallback2 resultCallback2 = this.callback;
            } else if (this.callback != null) {
                new Exception("bad status code");
            }
            this.callback = null;
        }
    }

    /**
     * Requests the groups on io and delivers on the main thread. It skips filtering, monitor
     * reporting and NoticeSessionManager. With a null list or callback, the response is only
     * logged.
     */
    public void fetchAsyncMultiNoticeData(List<NoticeGroupCount> list, FetchCallback fetchCallback) {
        if (PatchProxy.proxy(new Object[]{list, fetchCallback}, this, changeQuickRedirect, false, 34960).isSupported) {
            return;
        }
        // onSubscribe keeps no Disposable, so nothing here can cancel the request once it starts.
        NoticeApiManager.getMultiNotice(list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            public void handleResponse(NoticeListResponse noticeListResponse) {
                if (PatchProxy.proxy(new Object[]{noticeListResponse}, this, changeQuickRedirect, false, 34953).isSupported) {
                    return;
                }
                NoticeListLog.logMultiResponse(noticeListResponse, "fetchAsyncMultiNoticeData");
                if (fetchCallback != null && list != null) {
                    fetchCallback.onFetch(noticeListResponse);
                }
            }

            @Override
            public void onNext(Object obj) {
                handleResponse((NoticeListResponse) obj);
            }

            @Override
            public void onError(Throwable th) {
                if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 34952).isSupported) {
                    return;
                }
                AppLogger.logException(th);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * z goes both to NoticeSessionManager.filterNotices and to
     * NoticeApiManager.getMultiNoticeList. i is used only as the key for the delayed monitor
     * report.
     */
    public void fetchMultiNotice(List<NoticeGroupCount> list, boolean z, int i, FetchCallback fetchCallback) {
        if (PatchProxy.proxy(new Object[]{list, new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), fetchCallback}, this,
                changeQuickRedirect, false, 34962).isSupported) {
            return;
        }
        SingleObserver observer = new SingleObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            public void handleResponse(NoticeListResponse noticeListResponse) {
                if (PatchProxy.proxy(new Object[]{noticeListResponse}, this, changeQuickRedirect, false, 34950).isSupported) {
                    return;
                }
                NoticeListLog.logMultiFetch(noticeListResponse);
                if (fetchCallback != null && list != null) {
                    fetchCallback.onFetch(noticeListResponse);
                }
            }

            @Override
            public void onSuccess(Object obj) {
                handleResponse((NoticeListResponse) obj);
            }

            @Override
            public void onError(Throwable th) {
                if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 34949).isSupported) {
                    return;
                }
                // Failures go to NoticeMonitor2 and the log; fetchCallback is not called.
                NoticeMonitor2.reportFailure(th);
                AppLogger.logException(th);
            }
        };
        // The steps run in this order: wrap the list, filter it on io, and flatMap it into the
        // request. Single.fromObservable then takes the one item, so an empty or multi-item source
        // ends in onError. The chain then switches to the main thread, schedules the monitor
        // report, calls NoticeSessionManager.handleEvent, and finally calls the observer's
        // onSuccess.
        Single.fromObservable(Observable.just((Object) list).subscribeOn(Schedulers.io())
                .map(items -> filterNotices(z, (List) items))
                .flatMap(items -> (ObservableSource<NoticeListResponse>) requestNotices(z, items)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(response -> dispatchNotice(i, response))
                .doOnSuccess((Consumer<NoticeListResponse>) NoticeSessionManager::handleEvent)
                .subscribe(observer);
    }

    // Rethrows the given exception so that filter failures surface in debug builds
    public static Object rethrow(Exception e) throws Exception {
        throw e;
    }

    public static List filterNotices(boolean z, List list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), list}, null,
                changeQuickRedirect, true, 34956);
        if (result.isSupported) {
            return (List) result.result;
        }
        // If filtering throws, the unfiltered input list is returned, so the request still goes
        // out. In debug builds a bolts Task that rethrows the exception is also started on the UI
        // thread.
        try {
            list = NoticeSessionManager.filterNotices(list, z);
        } catch (Exception e) {
            if (DebugConfig.isDebug()) {
                Task.call(() -> rethrow(e), Task.UI_THREAD_EXECUTOR);
            }
        }
        return list;
    }

    /**
     * A patch result replaces the API call; otherwise the flatMap in fetchMultiNotice subscribes
     * to the source returned here.
     */
    public static ObservableSource requestNotices(boolean z, List list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), list}, null,
                changeQuickRedirect, true, 34958);
        if (result.isSupported) {
            return (ObservableSource) result.result;
        }
        return NoticeApiManager.getMultiNoticeList(list, z);
    }

    /**
     * Runs inside doOnSuccess on the main thread, but it only schedules work on the computation
     * scheduler, so the chain goes on at once. When monitoring is off, nothing is scheduled.
     */
    private void dispatchNotice(int i, NoticeListResponse noticeListResponse) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), noticeListResponse}, this, changeQuickRedirect, false, 34963).isSupported) {
            return;
        }
        if (!NoticeMonitor2.isMonitorEnabled()) {
            return;
        }
        // The response is reported one second after it arrives
        Observable.just(noticeListResponse).delay(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.computation()).subscribe(response -> cacheNotice(i, response),
                new Consumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Reporting errors are logged here and never reach the fetch observer.
                    @Override
                    public void accept(Object obj) {
                        handleError((Throwable) obj);
                    }

                    public void handleError(Throwable th) {
                        if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 34951).isSupported) {
                            return;
                        }
                        AppLogger.logException(th);
                    }
                });
    }

    /**
     * Passes the response and the key i, unchanged, to NoticeMonitor2.reportResponse, one second
     * after the response arrived.
     */
    public static void cacheNotice(int i, NoticeListResponse noticeListResponse) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), noticeListResponse}, null, changeQuickRedirect, true, 34959).isSupported) {
            return;
        }
        NoticeMonitor2.reportResponse(noticeListResponse, i);
    }

    public interface ItemsCallback {
        void onItems(List<BaseNotice> notices);
    }

    public interface ResultCallback2 {
        void onSuccess();

        void onFailure(Exception e);
    }

    public interface FetchCallback {
        void onFetch(NoticeListResponse noticeListResponse);
    }

    public interface NoticeCallback {
        void onNotice(BaseNotice notice);
    }

    public static class SingletonHolder {
        public static final NoticeFetcher INSTANCE = new NoticeFetcher();
    }
}
