/*
 * Maps content kinds to fixed int codes read through getValue; the codes form separate ranges
 * (0–4, 11–15, 22–23, 29–34, 51–70 and 101–123) with gaps between them, so a constant's ordinal
 * and its code differ for most entries.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum AwemeType {
    GENERAL(0),
    GDAD(1),
    IMAGE(2),
    /**
     * Code 3 is skipped, so ordinal and code part here: VIDEO has ordinal 3 but value 4.
     */
    VIDEO(4),
    STORY(11),
    VR(12),
    FORWARD(13),
    LIFE_VIDEO_STORY(14),
    LIFE_IMAGE_STORY(15),
    STORY_LIVE(22),
    STORY_PIC(23),
    /**
     * 非原生广告
     */
    NON_NATIVE_AD(29),
    /**
     * 原生广告
     */
    NATIVE_AD(30),
    /**
     * 原生广告 DSP过来的
     */
    NATIVE_AD_FROM_DSP(31),
    /**
     * 软植入广告
     */
    SOFT_MARKET_AD(32),
    /**
     * 广告素材
     */
    AWEME_MATERIAL_AD(33),
    NON_NATIVE_ADX(34),
    DUET_VIDEO(51),
    REACT_VIDEO(52),
    MV(53),
    INTERACTION_STICKERS(54),
    STICK_POINT_VIDEO(55),
    /**
     * 视频动态，动态特供
     */
    STATUS(56),
    ZAO(57),
    STITCH(58),
    LIVE_REPLAY(59),
    GREEN_SCREEN(60),
    IMAGE_VIDEO(61),
    MOMENT(62),
    LIVE_RECORD(63),
    BACK_RECORD(64),
    ADMIN_PROXY_POST(65),
    RECOMMEND_TMPL_MV(66),
    /**
     * 音乐模版MV
     */
    MUSIC_RECOMMEND_TMPL_MV(67),
    IMAGE_PUBLISH(68),
    CAMERA_RECOGNITION(69),
    /**
     * 话题拍摄
     */
    TOPIC_SHOOT(70),
    /**
     * A second block of codes starts at 101; no constant uses a value from 71 to 100.
     */
    ROOM(101),
    USER_VERIFY_ID_CARD(102),
    COMMERCE_LICENSE(103),
    HOT_SEARCH_CARD(104),
    VARIETY(105),
    HOT_SEARCH_DISCUSS(106),
    XIGUA(107),
    SURVEY(108),
    CANVAS(109),
    KARAOKE(110),
    /**
     * 范围推荐兴趣切换
     */
    FEED_DIVERSITY(111),
    /**
     * 带货卡片视频
     */
    SHOP_CARD(112),
    /**
     * groot讲解视频
     */
    GROOT_GUIDE(113),
    /**
     * 热点文章详情
     */
    HOT_SEARCH_ARTICLE_DETAIL(114),
    COMMENTARY_REPLAY(115),
    FEED_EVENT_CARD(116),
    MUSIC_CARD(117),
    AUDIO(118),
    /**
     * 智能电影
     */
    SMART_MOVIE(119),
    LIFE_NEARBY_RANK_CARD(120),
    NEARBY_LIFE_CARD(121),
    CLOSE_FRIEND(122),
    /**
     * 融合POI商城视频卡片
     */
    POI_MALL_CARD(123);


    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * No two constants share a code, so an int matches at most one constant; when mapping an int
     * back, compare it with getValue and not with ordinal.
     */
    public final int value;

    public final int getValue() {
        return this.value;
    }

    AwemeType(int value) {
        this.value = value;
    }
}
