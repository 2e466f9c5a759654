/*
 * Keeps this view model's copy of the per-group notice lists in step with the status stream from
 * its base class. The constructor queues work with runWhenReady. That work subscribes to
 * getStatusStream, registers the subscription through addDisposable, and sends errors to
 * NoticeErrorConsumer. On each success status the notices field is replaced from getLastResponse,
 * so readers see whatever the last successful load returned. The loading and refreshSignal live
 * data are created here, but this class never writes to them.
 */
package com.ss.android.ugc.sicily.message.notice4;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.status.StatusType;
import com.bytedance.ies.fluent.status.SuccessStatus;
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeListStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyNoticeApiClient;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds the notice lists from the latest successful load of the list and leaves them untouched
 * on other statuses.
 */
@Metadata
public final class NoticeListViewModel extends BaseNoticeViewModel {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until the first success status. It becomes null again after a success whose last
     * response is not a multi-group response.
     */
    public List<BaseNoticeListStruct> notices;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Unit> refreshSignal;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public NoticeListViewModel() {
        runWhenReady(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                // When the proxy hook reports that it handled the call, no subscription is made at
                // all.
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54150).isSupported) {
                    return;
                }
                // Keeps the latest notice lists whenever the status source reports a successful load.
                NoticeListViewModel.this.addDisposable(NoticeListViewModel.this.getStatusStream().subscribe(new Consumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Object obj) {
                        onStatus((StatusType) obj);
                    }

                    public final void onStatus(StatusType statusType) {
                        if (PatchProxy.proxy(new Object[]{statusType}, this, changeQuickRedirect, false, 54148).isSupported) {
                            return;
                        }
                        if (statusType instanceof SuccessStatus) {
                            NoticeListViewModel noticeListViewModel = NoticeListViewModel.this;
                            Object latest = noticeListViewModel.getLastResponse();
                            // A success whose last response is some other type, or null, clears
                            // notices to null rather than keeping the old lists.
                            if (!(latest instanceof SicilyNoticeApiClient.NoticeMultiResponse)) {
                                latest = null;
                            }
                            SicilyNoticeApiClient.NoticeMultiResponse noticeMultiResponse = (SicilyNoticeApiClient.NoticeMultiResponse) latest;
                            noticeListViewModel.notices = noticeMultiResponse != null ? noticeMultiResponse.noticeLists : null;
                        }
                    }
                }, NoticeErrorConsumer.INSTANCE));
            }
        });
        loading = new MutableLiveData<>();
        refreshSignal = new MutableLiveData<>();
    }
}
