/*
 * Gives service kinds codes in steps of 10, read through getValue; codes go from 10 to 50, then
 * jump to 100 and climb by 10 up to 200.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum UniPoiServiceType {
    UniPoiServiceType_ClaimerType(10),
    UniPoiServiceType_BookType(20),
    UniPoiServiceType_QueueType(30),
    UniPoiServiceType_HomeStayType(40),
    UniPoiServiceType_CouponType(50),
    /**
     * 融合通用进店认领入口
     */
    UniPoiServiceType_AppClaimerType(100),
    /**
     * 预售
     */
    UniPoiServiceType_PreOrderType(110),
    UniPoiServiceType_GroupOn(120),
    /**
     * 门票
     */
    UniPoiServiceType_ScenicTicket(130),
    /**
     * C端门店承接
     */
    UniPoiServiceType_CommerceStore(140),
    /**
     * 信息流广告承接
     */
    UniPoiServiceType_ADCard(150),
    /**
     * 信息流广告卡片
     */
    UniPoiServiceType_ADSpuCard(160),
    /**
     * 预约
     */
    UniPoiServiceType_Reserve(170),
    /**
     * 主站外卡券跳转外链
     */
    UniPoiServiceType_ExtCoupon(180),
    /**
     * 外卖
     */
    UniPoiServiceType_DeliveryService(190),
    /**
     * 预售团购
     */
    UniPoiServiceType_PresaleGroupon(200);


    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * No two constants share a code, so an int maps to at most one constant when compared with
     * getValue.
     */
    public final int value;

    public final int getValue() {
        return this.value;
    }

    UniPoiServiceType(int value) {
        this.value = value;
    }
}
