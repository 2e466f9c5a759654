/*
 * Backs the fans-group coupon list. fetchCoupons loads coupons page by page from CouponApi into
 * the list held in getData(). refreshCouponStatus and queryCouponStatus ask the server for current
 * statuses and publish the coupons that changed as a FansCouponUpdateEvent. Completion and errors
 * are reported through the refresh or load-more status objects. bindParams must run first, since
 * each request returns early while groupId, or anchorId for list fetches, is still -1. Requests
 * run on the io scheduler and their callbacks, which update the fields and the list, run on the
 * Android main thread.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon;

import android.content.Context;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.api.CouponApi;
import com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.api.CouponListResponse;
import com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.api.CouponMessage2;
import com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.api.CouponStatusInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.api.CouponStatusResponse;
import com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.api.MultiCouponStatusResponse;
import com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.event.FansCouponUpdateEvent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ProductDetail;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ShopDetail;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupActionHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.BaseListModel;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatLogUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.utils.EventBusUtils;
import com.ss.android.ugc.network.ApiServiceLocator;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 粉丝群优惠券列表model
 */
public final class CouponListModel extends BaseListModel<FansCoupon> {
    public final String logTag = "CouponListModel";
    /**
     * -1 means unbound; fetchCoupons, refreshCouponStatus and queryCouponStatus all return early
     * while it is negative.
     */
    public long groupId = -1;
    /**
     * Only fetchCoupons requires it; a negative value blocks list fetches but not status queries.
     */
    public long anchorId = -1;
    /**
     * Used for toasts and may stay null until bindParams.
     */
    public Context context = null;
    /**
     * Holds the nextCursor of the last successful list response. It is sent only for load-more,
     * since a refresh always asks from 0.
     */
    public long cursor = 0;
    public final long pageSize = 20;
    /**
     * Copied into the refresh or load-more status after each success. It is only overwritten when
     * a response carries hasMore, so a response without it keeps the previous value.
     */
    public boolean hasMore = true;
    /**
     * Set once the history header item is inserted, so later pages don't add a second one; a
     * refresh fetch clears it.
     */
    public boolean hasSectionHeader;

    /**
     * Coupons collected through addCoupon. This is the set whose statuses refreshCouponStatus
     * queries, separate from the displayed list in getData().
     */
    public ArrayList<FansCoupon> coupons = new ArrayList<FansCoupon>();

    public interface Listener {
        void onItemAdded(FansCoupon item);
        void onItemChanged(FansCoupon item);
    }

    /** 上拉分页请求优惠券列表 */
    public final void loadMore() {
        // Requests from the stored cursor and appends the results to the current list.
        fetchCoupons(true);
    }

    /** 刷新优惠券状态 */
    private void refreshCouponStatus() {
        // Nothing is sent before bindParams, or while addCoupon has stored no coupon.
        if (groupId >= 0 && !coupons.isEmpty()) {
            // Each request entry carries only the meta id and server message id; the response is
            // matched back to coupons by server message id.
            List<CouponMessage2> couponList = new ArrayList<CouponMessage2>();
            for(FansCoupon coupon: coupons) {
                CouponMessage2 item = new CouponMessage2();
                item.setCouponMetaId(coupon.getCouponMetaId());
                item.serverMessageId = coupon.getServerMessageId();
                couponList.add(item);
            }
            // The whole list is sent as one JSON string in a single request.
            Single.fromObservable(CouponApi.PROVIDER.getApi().queryCouponStatus(groupId, GsonHelper.toJson(couponList)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<MultiCouponStatusResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(MultiCouponStatusResponse response) {
                            // A failed status code or an empty status list shows the server
                            // message and leaves every coupon as it is.
                            if (response.status_code != 0 || response.getCouponStatusList() == null
                                    || response.getCouponStatusList().length == 0) {
                                GroupActionHelper.showMessageToast(context, response.status_msg);
                                return;
                            }

                            // Keyed by server message id; if two entries share an id, the later
                            // one wins because put overwrites.
                            LongSparseArray<CouponStatusInfo> couponStatusMap = new LongSparseArray<CouponStatusInfo>();
                            for(CouponStatusInfo couponStatus: response.getCouponStatusList()) {
                                couponStatusMap.put(couponStatus.getServerMessageId(), couponStatus);
                            }

                            List<FansCoupon> changeList = new ArrayList<>();
                            // Statuses are applied to the displayed list, not to coupons; a
                            // displayed item with no matching entry is left unchanged and not
                            // reported.
                            List<FansCoupon> couponList = getData().getValue();
                            if (couponList != null) {
                                for (FansCoupon coupon : couponList) {
                                    CouponStatusInfo couponStatus = couponStatusMap.get(coupon.getServerMessageId());
                                    if (couponStatus != null) {
                                        coupon.setCouponStatus(couponStatus.getCouponStatus());
                                        // An empty expire time from the server keeps the coupon's
                                        // existing one.
                                        if (!TextUtils.isEmpty(couponStatus.getShowExpireTime())) {
                                            coupon.setShowExpireTime(couponStatus.getShowExpireTime());
                                        }
                                        changeList.add(coupon);
                                    }
                                }
                            }
                            // One event carries all changed coupons, and none is posted when
                            // nothing matched.
                            if (!changeList.isEmpty()) {
                                FansCouponUpdateEvent event = new FansCouponUpdateEvent(changeList.toArray(new FansCoupon[0]));
                                EventBusUtils.postEvent(event);
                            }

                            // This call does not page, so the refresh status is completed with the
                            // hasMore kept from the last list fetch.
                            getRefreshStatus().hasMore = hasMore;
                            getRefreshStatus().setEmpty(true);

                        }

                        @Override
                        public void onError(Throwable e) {
                            ImLog.logError(logTag, "onResumeRefreshModels Throwable = " + e);
                        }
                    });
        }
    }

    /**
     * 拉取优惠券列表
     *
     * @param isLoadMore 是否是上拉分页
     */
    private void fetchCoupons(final boolean isLoadMore) {
        // Without both ids no request is made and no status object is updated.
        if (groupId < 0 || anchorId < 0) {
            return;
        }
        // Example: a refresh sends cursor 0 and stores a returned nextCursor of 20, then the next
        // loadMore sends 20 with pageSize 20.
        long lastCursor = 0;
        if (isLoadMore) {
            lastCursor = cursor;
        }
        Single.fromObservable(CouponApi.PROVIDER.getApi().listCoupons(groupId, anchorId, lastCursor, pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CouponListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(CouponListResponse response) {
                        // On a non-zero status code the list, cursor and status objects stay
                        // untouched and only a toast is shown.
                        if (response.status_code != 0) {
                            GroupActionHelper.showMessageToast(context, response.status_msg);
                            return;
                        }

                        // A null nextCursor keeps the previous cursor, so the next load-more sends
                        // the same value again.
                        if (response.nextCursor != null) {
                            cursor = response.nextCursor.longValue();
                        }

                        if (response.hasMore != null) {
                            hasMore = response.hasMore;
                        }

                        Collection<FansCoupon> couponUnreadList = response.couponUnreadList;
                        Collection<FansCoupon> couponHistoryList = response.couponHistoryList;

                        // 如果列表为空，重新初始化
                        if (getData().getValue() == null) {
                            getData().setValue(new ArrayList<FansCoupon>());
                        }

                        if (!isLoadMore) {
                            // 下拉刷新，清空列表，重置分组头标记
                            if (getData().getValue() != null) {
                                // Clears in place, so the same list instance stays in getData().
                                getData().getValue().clear();
                            }
                            hasSectionHeader = false;
                        }
                        // 设置优惠券
                        if (couponUnreadList != null && !couponUnreadList.isEmpty()) {
                            if (getData().getValue() != null) {
                                // Unread coupons go first, ahead of the header and the history
                                // coupons.
                                getData().getValue().addAll(CollectionsKt.toMutableList(couponUnreadList));
                            }
                        }

                        if (couponHistoryList != null && !couponHistoryList.isEmpty()) {
                            // Example: a page with history adds the header and then its history
                            // items; a later page with more history appends straight after, since
                            // the flag is already true. A page without history leaves the flag
                            // false, so the header comes with the first page that has history.
                            if (!hasSectionHeader) {
                                FansCoupon header = new FansCoupon();
                                // The inserted item has only show type 2 set and carries no coupon
                                // data.
                                header.setShowType(2);
                                if(getData().getValue() != null) {
                                    getData().getValue().add(header);
                                }
                                hasSectionHeader = true;
                            }
                            if(getData().getValue() != null) {
                                getData().getValue().addAll(CollectionsKt.toMutableList(couponHistoryList));
                            }
                        }
                        // The list is changed directly on getData()'s value; completion is
                        // reported on the status object that matches the request kind.
                        if (isLoadMore) {
                            getLoadMoreStatus().hasMore = hasMore;
                            getLoadMoreStatus().setEmpty(true);
                        } else {
                            getRefreshStatus().hasMore = hasMore;
                            getRefreshStatus().setEmpty(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error goes to the status of the request kind and leaves the list,
                        // cursor and hasMore untouched.
                        if (isLoadMore) {
                            getLoadMoreStatus().setError(e);
                        } else {
                            getRefreshStatus().setError(e);
                        }
                        ImLog.logError(logTag, "getGroupCouponList isLoadMore = " + isLoadMore + " Throwable = " + e);
                    }
                });
    }

    /** 将有效优惠券放入列表 */
    public final void addCoupon(FansCoupon coupon) {
        // 过滤无效优惠券
        if (!TextUtils.isEmpty(coupon == null ? null : coupon.getCouponMetaId())
                && CouponUtils.isActiveStatus(coupon == null ? null : coupon.getCouponStatus())
                && coupon != null) {
            // Reached only for a non-null coupon with a non-empty meta id and a status that
            // isActiveStatus accepts; a null coupon already fails the first check, because
            // TextUtils.isEmpty(null) is true. Duplicates are not filtered.
            coupons.add(coupon);
        }
    }

    /** 下拉刷新优惠券列表 */
    public final void refresh(boolean showLoading) {
        // true fetches the first page again; false only re-queries statuses of the coupons
        // gathered by addCoupon and leaves list order and paging as they are.
        if (showLoading) {
            fetchCoupons(false);
        } else {
            refreshCouponStatus();
        }
    }

    /**
     * 刷新单个优惠券状态
     *
     * @param coupon 优惠券
     */
    public final void queryCouponStatus(final FansCoupon coupon) {
        // A null coupon yields a null meta id, which counts as empty, so past this check the
        // coupon is non-null and groupId is bound.
        if (groupId < 0 || TextUtils.isEmpty(coupon == null ? null : coupon.getCouponMetaId())) {
            return;
        }
        // Gets the API from ApiServiceLocator, while the other requests go through
        // CouponApi.PROVIDER.
        CouponApi couponApi = ApiServiceLocator.get(CouponApi.class);
        CouponMessage2 param = new CouponMessage2();
        String couponMetaId = coupon == null ? null : coupon.getCouponMetaId();
        param.setCouponMetaId(couponMetaId == null ? "" : couponMetaId);
        param.serverMessageId = coupon != null ? coupon.getServerMessageId() : 0;
        // Sends the single coupon as JSON to applyCoupon; the response carries that coupon's
        // status and an optional toast.
        Single.fromObservable(couponApi.applyCoupon(groupId, GsonHelper.toJson(param)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CouponStatusResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(CouponStatusResponse response) {
                        // A null status info counts as failure, so nothing below runs, including
                        // the click event.
                        if (response.status_code != 0 || response.getCouponStatus() == null) {
                            GroupActionHelper.showMessageToast(context, response.status_msg);
                            return;
                        }
                        // 更新优惠券状态
                        if (!Intrinsics.areEqual(response.getCouponStatus() == null ? null : response.getCouponStatus().getCouponStatus(),
                            coupon == null ? null : coupon.getCouponStatus())) {
                            if (response.getCouponStatus() != null) {
                                if(coupon != null) {
                                    coupon.setCouponStatus(response.getCouponStatus().getCouponStatus());
                                }
                                if (!TextUtils.isEmpty(response.getCouponStatus().getShowExpireTime())) {
                                    // 消息中的结束时间要用服务端返回的时间替代
                                    if(coupon != null) {
                                        coupon.setShowExpireTime(response.getCouponStatus().getShowExpireTime());
                                    }
                                }
                            }
                            if (coupon != null) {
                                FansCouponUpdateEvent event = new FansCouponUpdateEvent(new FansCoupon[]{coupon});
                                EventBusUtils.postEvent(event);
                            }

                            // Completes the refresh status without fetching, as
                            // refreshCouponStatus does.
                            getRefreshStatus().setEmpty(true);
                        }

                        // 领取优惠券提示
                        if (context != null && !TextUtils.isEmpty(response.getToast())) {
                            DmtToast mDmtToast = DmtToast.makeText(context, response.getToast());
                            mDmtToast.show();
                        }

                        // 优惠券点击 埋点
                        if (coupon != null) {
                            // Looks up the conversation by the group id as a string; it supplies
                            // the owner id and group type label for the event.
                            Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(groupId + "");
                            ProductDetail productDetail = coupon.getProductDetail();
                            // The product and shop ids default to empty strings when absent.
                            String productId = "";
                            if (productDetail != null && productDetail.getProductId() != null) {
                                productId = productDetail.getProductId();
                            }
                            ShopDetail shopDetail = coupon.getShopDetail();
                            String shopId = "";
                            if (shopDetail != null && shopDetail.getShopId() != null) {
                                shopId = shopDetail.getShopId();
                            }
                            // Logs the status after any update above; types 41 to 43 are reported
                            // as product, every other type as shop.
                            ChatLogUtils.logTemaiCouponEvent("fansgroup_coupon_click", productId, shopId,
                                ImCoreUtils.getOwnerIdString(conversation), coupon.getCouponMetaId(),
                                groupId + "", ImCoreUtils.getGroupTypeLabel(conversation),
                                "coupon_page", coupon.getCouponStatus() + "",
                                CouponUtils.isValidCouponType(coupon.getCouponType()) ? "product" : "shop");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        GroupActionHelper.showMessageToast(context, "");

                        ImLog.logError(logTag, "getGroupCoupon couponMetaId = " + (coupon == null ? null : coupon.getCouponMetaId()) + " Throwable = " + e);

                    }
                });
    }

    /**
     * 绑定参数
     */
    public final void bindParams(long groupId, long anchorId, Context context) {
        // Must be called before any fetch or status query. Calling it again rebinds the ids and
        // context but keeps the current list, cursor and header flag.
        this.groupId = groupId;
        this.anchorId = anchorId;
        this.context = context;
    }
}
