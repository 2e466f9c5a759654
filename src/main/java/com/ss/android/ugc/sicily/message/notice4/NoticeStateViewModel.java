/*
 * Extends the notice view model with two pieces of per-screen state. The first is the latest
 * successful list response, republished through selectedLiveData. The second is a map of
 * per-notice disabled flags keyed by nid string. The constructor uses runWhenReady to register a
 * subscription to the status stream that reacts only to SuccessStatus. The flag map is separate
 * from the aweme-keyed itemDisableMap in the base class.
 */
package com.ss.android.ugc.sicily.message.notice4;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.status.StatusType;
import com.bytedance.ies.fluent.status.SuccessStatus;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyNoticeApiClient;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata
public final class NoticeStateViewModel extends BaseNoticeViewModel {
    public static ChangeQuickRedirect changeQuickRedirect97;
    public static final Companion companion = new Companion(null);
    /**
     * After each success this is set to getLastResponse(), or to null when that response is not a
     * NoticeResponse2.
     */
    public final MutableLiveData<SicilyNoticeApiClient.NoticeResponse2> selectedLiveData = new MutableLiveData<>();
    /**
     * Maps a notice's nid string to its disabled flag. A notice with no entry reads as enabled.
     */
    public final Map<String, Boolean> disabledNotices;

    public NoticeStateViewModel() {
        runWhenReady(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54143).isSupported) {
                    return;
                }
                // The stream is subscribed on the IO scheduler. Errors go to IgnoreErrorConsumer,
                // which drops them.
                NoticeStateViewModel.this.addDisposable(ViewUtilsKt.subscribeOnIo(NoticeStateViewModel.this.getStatusStream()).subscribe(new Consumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void handleStatus(StatusType statusType) {
                        if (PatchProxy.proxy(new Object[]{statusType}, this, changeQuickRedirect, false, 54141).isSupported) {
                            return;
                        }
                        if (statusType instanceof SuccessStatus) {
                            Object latestData = NoticeStateViewModel.this.getLastResponse();
                            NoticeStateViewModel.this.selectedLiveData.setValue(latestData instanceof SicilyNoticeApiClient.NoticeResponse2 ? (SicilyNoticeApiClient.NoticeResponse2) latestData : null);
                        }
                    }

                    @Override
                    public void accept(Object status) {
                        handleStatus((StatusType) status);
                    }
                }, IgnoreErrorConsumer.INSTANCE));
            }
        });
        this.disabledNotices = new LinkedHashMap<>();
    }

    /**
     * Returns false for a null notice, a null or empty nid string, or a nid that was never set.
     * Otherwise it returns the last stored flag; for example, after setItemDisabled(n, true) and
     * then setItemDisabled(n, false), it returns false.
     */
    public final boolean isItemDisabled(BaseNoticeStructV2 baseNoticeStructV2) {
        String nidStr;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseNoticeStructV2}, this, changeQuickRedirect97, false, 54146);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (baseNoticeStructV2 != null) {
            nidStr = baseNoticeStructV2.getNidStr();
        } else {
            nidStr = null;
        }
        if (nidStr == null || nidStr.length() == 0) {
            return false;
        }
        Boolean bool = this.disabledNotices.get(nidStr);
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }

    /**
     * Stores the flag under the notice's nid string, overwriting any earlier value. Null notices
     * and empty ids are ignored.
     */
    public final void setItemDisabled(BaseNoticeStructV2 baseNoticeStructV2, boolean disabled) {
        String nidStr;
        if (PatchProxy.proxy(new Object[]{baseNoticeStructV2, new Byte(disabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect97, false, 54147).isSupported) {
            return;
        }
        if (baseNoticeStructV2 != null) {
            nidStr = baseNoticeStructV2.getNidStr();
        } else {
            nidStr = null;
        }
        if (nidStr == null || nidStr.length() == 0) {
            return;
        }
        this.disabledNotices.put(nidStr, Boolean.valueOf(disabled));
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
