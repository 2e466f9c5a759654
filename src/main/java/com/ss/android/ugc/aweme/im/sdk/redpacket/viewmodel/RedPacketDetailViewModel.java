/*
 * Holds the detail list of a red packet for one activity and pages through the users who received
 * it. onDetailLoaded or onRedPacketOpened stores a detail response in the lazily created detail
 * live data. refreshDetailInfo then turns that stored response into list items without a network
 * call and sets cursor and hasMore. loadMoreDetailInfo sends cursor to RedPacketApi.queryDetail;
 * LoadMoreSuccessAction advances cursor and appends header-less rows to the base list data, while
 * LoadMoreErrorAction logs and passes on the error. Both refresh and load-more are refused while
 * isLoading reports true.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiCallback;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;
import com.ss.android.ugc.aweme.im.sdk.redpacket.api.RedPacketApi;
import com.ss.android.ugc.aweme.im.sdk.redpacket.enums.RedPacketType;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketLogger;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketDetail;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketDetailResponse;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketInfo2;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketOpenEnv;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketOpenResponse;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketReceivedUser;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketUserInfo;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class RedPacketDetailViewModel extends RedPacketViewModel<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DetailViewModelProvider Companion = new DetailViewModelProvider(null);
    /**
     * Paging cursor, taken from minTime of the last response and passed to queryDetail. As a long
     * field it stays 0 until refreshDetailInfo or a load-more sets it.
     */
    public long cursor;
    /**
     * hasMore from the last response, passed to the base class with each refresh or load-more
     * result.
     */
    public boolean hasMore;
    /**
     * Created by DetailDataFactory on the first getDetailData call and reused afterwards. It holds
     * the raw response, not the list items.
     */
    public final Lazy detailData$delegate = LazyKt.lazy(DetailDataFactory.INSTANCE);

    @Metadata
    public static final class DetailViewModelProvider {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DetailViewModelProvider() {
        }

        public final RedPacketDetailViewModel getViewModel(FragmentActivity fragmentActivity) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragmentActivity}, this, changeQuickRedirect, false, 25907);
            // ViewModelProviders.of(activity) scopes the instance to the activity, so every caller
            // with the same activity gets the same view model and its paging state.
            return proxy.isSupported ? (RedPacketDetailViewModel) proxy.result : ViewModelProviders.of(fragmentActivity).get(RedPacketDetailViewModel.class);
        }

        public DetailViewModelProvider(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final VersionedLiveData<RedPacketDetailResponse> getDetailData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25915);
        return (VersionedLiveData) (proxy.isSupported ? proxy.result : this.detailData$delegate.getValue());
    }

    /**
     * Turns one response into list rows. When z is false (refresh), a RedPacketDetail header built
     * from the response comes first, followed by the received users. For a SINGLE_FIXED packet
     * whose userInfo.secUid isn't the current user, the list stops after the header, so it holds
     * one row on refresh and none on load-more.
     */
    private final List<Object> buildItems(RedPacketDetailResponse redPacketDetailResponse, boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{redPacketDetailResponse, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25912);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList arrayList = new ArrayList();
        if (!z) {
            arrayList.add(RedPacketDetail.Companion.fromDetailResponse(redPacketDetailResponse));
        }
        RedPacketInfo2 redPacketInfo2 = redPacketDetailResponse.info;
        RedPacketUserInfo redPacketUserInfo = redPacketDetailResponse.userInfo;
        // Missing info or userInfo doesn't stop the build: the problem is logged and the users are
        // still appended.
        if (redPacketInfo2 != null && redPacketUserInfo != null) {
            if (redPacketInfo2.getRedPacketType() == RedPacketType.SINGLE_FIXED.getValue() && !ImUserUtils.isCurrentUser(redPacketUserInfo.secUid)) {
                return arrayList;
            }
        } else {
            RedPacketLogger.INSTANCE.logError("RedPacketDetailViewModel", "packDetailModel invalid: " + (redPacketInfo2 == null ? null : redPacketInfo2.toDebugString()) + ", " + redPacketUserInfo);
        }
        // A null users list adds nothing, so on refresh the header alone remains.
        List<RedPacketReceivedUser> list = redPacketDetailResponse.users;
        if (list != null) {
            arrayList.addAll(list);
        }
        return arrayList;
    }

    public final void loadMoreDetailInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25917).isSupported) {
            return;
        }
        // While a refresh or load-more is pending, the call is only logged. This keeps a second
        // query from going out with a cursor that the pending one will replace.
        if (isLoading()) {
            RedPacketLogger.INSTANCE.logError("RedPacketDetailViewModel", "loadMoreDetailInfo loading now");
            return;
        }
        // The loading state is set before the request so that a repeated call hits the guard
        // above. The success or error action then reports through setLoadMoreResult or
        // setLoadMoreError.
        setLoadMoreLoading();
        RedPacketApi.CLIENT.queryDetail(getPacketToken(), this.cursor, new LoadMoreSuccessAction(), new LoadMoreErrorAction());
    }

    /**
     * Entry point when the detail was fetched elsewhere. It records the open environment in the
     * base class, publishes the response and passes its info to updateRedPacketMessage. It builds
     * no list items; refreshDetailInfo does that from the stored response.
     */
    public final void onDetailLoaded(RedPacketDetailResponse redPacketDetailResponse, RedPacketOpenEnv redPacketOpenEnv) {
        if (PatchProxy.proxy(new Object[]{redPacketDetailResponse, redPacketOpenEnv}, this, changeQuickRedirect, false, 25916).isSupported) {
            return;
        }
        super.setRedPacket(redPacketOpenEnv);
        getDetailData().setValue(redPacketDetailResponse);
        updateRedPacketMessage(redPacketDetailResponse.info);
    }

    public final void onRedPacketOpened(RedPacketOpenResponse redPacketOpenResponse, RedPacketOpenEnv redPacketOpenEnv) {
        if (PatchProxy.proxy(new Object[]{redPacketOpenResponse, redPacketOpenEnv}, this, changeQuickRedirect, false, 25918).isSupported) {
            return;
        }
        super.setRedPacket(redPacketOpenEnv);
        // The open response is converted with fromOpenResponse, so refreshDetailInfo handles the
        // stored value the same way for both entry points.
        getDetailData().setValue(RedPacketDetailResponse.Companion.fromOpenResponse(redPacketOpenResponse));
        updateRedPacketMessage(redPacketOpenResponse.info);
    }

    public final void refreshDetailInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25911).isSupported) {
            return;
        }
        // Requires onDetailLoaded or onRedPacketOpened to have run first; with no stored response,
        // the refresh is only logged.
        RedPacketDetailResponse value = getDetailData().getValue();
        if (value == null) {
            RedPacketLogger.INSTANCE.logError("RedPacketDetailViewModel", "refreshDetailInfo detail response null");
        } else if (isLoading()) {
            RedPacketLogger.INSTANCE.logError("RedPacketDetailViewModel", "refreshDetailInfo loading now");
        } else {
            // The loading state and the result are set in the same call, because the items come
            // from the stored response rather than from a request.
            setRefreshLoading();
            RedPacketLogger.INSTANCE.logWarning("RedPacketDetailViewModel", "refreshDetailInfo: response=" + value);
            // Seeds paging. For example, a stored response with minTime 1000 and hasMore true
            // makes the next loadMoreDetailInfo query from cursor 1000.
            this.cursor = value.minTime;
            this.hasMore = value.hasMore;
            setRefreshResult(buildItems(value, false), this.hasMore);
        }
    }

    /**
     * Error callback for queryDetail. It is an inner class so it can hand the error to the view
     * model's load-more state. cursor and hasMore stay unchanged, so a retry asks for the same
     * page.
     */
    @Metadata
    public final class LoadMoreErrorAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Unit invoke(Throwable th) {
            handleError(th);
            return Unit.INSTANCE;
        }

        public LoadMoreErrorAction() {
            super(1);
        }

        public final void handleError(Throwable th) {
            if (!PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 25910).isSupported) {
                RedPacketLogger redPacketLogger = RedPacketLogger.INSTANCE;
                // Only an ApiCallback carries a server response to log; for any other throwable,
                // null is logged in its place.
                ApiCallback apiCallback = (ApiCallback) (!(th instanceof ApiCallback) ? null : th);
                redPacketLogger.logError("RedPacketDetailViewModel", "loadMoreDetailInfo: error=" + th.getMessage() + ", response=" + (apiCallback != null ? apiCallback.getResponse() : null));
                RedPacketDetailViewModel.this.setLoadMoreError(th);
            }
        }
    }

    /**
     * Success callback for queryDetail. It advances the cursor to the response's minTime, builds
     * rows without the header (z true) and appends them to the list currently held by the base
     * data.
     */
    @Metadata
    public final class LoadMoreSuccessAction extends Lambda<Unit> implements Function1<RedPacketDetailResponse, Unit> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Unit invoke(RedPacketDetailResponse redPacketDetailResponse) {
            handleResponse(redPacketDetailResponse);
            return Unit.INSTANCE;
        }

        public LoadMoreSuccessAction() {
            super(1);
        }

        public final void handleResponse(RedPacketDetailResponse redPacketDetailResponse) {
            if (!PatchProxy.proxy(new Object[]{redPacketDetailResponse}, this, changeQuickRedirect, false, 25909).isSupported) {
                RedPacketLogger.INSTANCE.logWarning("RedPacketDetailViewModel", "loadMoreDetailInfo: response=" + redPacketDetailResponse);
                RedPacketDetailViewModel.this.cursor = redPacketDetailResponse.minTime;
                RedPacketDetailViewModel.this.hasMore = redPacketDetailResponse.hasMore;
                // Goes through buildItemsFor because buildItems is private to the outer class.
                List buildItemsFor = RedPacketDetailViewModel.buildItemsFor(RedPacketDetailViewModel.this, redPacketDetailResponse, true);
                // Reads the base list data through the static accessor, not the detail-response
                // live data that the instance getDetailData returns.
                List<Object> list = (List) RedPacketDetailViewModel.getDetailData(RedPacketDetailViewModel.this).getValue();
                // If there is no list yet, for example on a load-more before any refresh, the new
                // rows become the whole list.
                if (list == null) {
                    list = new ArrayList<>();
                }
                // Appends in place to the list object taken from the live data, then publishes it
                // again with the new hasMore.
                list.addAll(buildItemsFor);
                RedPacketDetailViewModel redPacketDetailViewModel = RedPacketDetailViewModel.this;
                redPacketDetailViewModel.setLoadMoreResult(list, redPacketDetailViewModel.hasMore);
            }
        }
    }

    /**
     * Static bridge to the private buildItems. It takes the view model as an explicit argument so
     * the inner action classes can call it, and it passes z through unchanged. PatchProxy gets a
     * null target and true here because the method is static.
     */
    public static final List buildItemsFor(RedPacketDetailViewModel redPacketDetailViewModel, RedPacketDetailResponse redPacketDetailResponse, boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{redPacketDetailViewModel, redPacketDetailResponse, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 25913);
        return proxy.isSupported ? (List) proxy.result : redPacketDetailViewModel.buildItems(redPacketDetailResponse, z);
    }

    // Returns the list data of the base view model, which holds the items shown in the detail list.
    public static final VersionedLiveData getDetailData(RedPacketDetailViewModel redPacketDetailViewModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{redPacketDetailViewModel}, null, changeQuickRedirect, true, 25914);
        return proxy.isSupported ? (VersionedLiveData) proxy.result : redPacketDetailViewModel.getData();
    }
}
