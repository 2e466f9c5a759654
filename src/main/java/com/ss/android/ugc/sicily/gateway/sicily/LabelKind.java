/*
 * Tags label kinds with fixed int codes read through getValue; codes run 0 to 41, skip 42, run 43
 * to 51, and LABEL_FOR_COMMON then jumps to 100000.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum LabelKind {
    Label_Following(0),
    Label_Forward(1),
    LABEL_DIGG_LIST(2),
    LABEL_FORWARD_WITH_AVATAR(3),
    LABEL_COMMENT_WITH_AVATAR(4),
    LABEL_RECOMMEND_FOLLOW(5),
    LABEL_SUGGESTED_ACCOUNT(6),
    LABEL_FOLLOWED_BY_SINGLE(7),
    LABEL_FOLLOWED_BY_MULTI(8),
    LABEL_YOUR_CONTACT(9),
    /**
     * The hex literals are plain ints: 0x0000000a is 10, and this run climbs by one up to
     * 0x0000001d, which is 29, before decimal codes resume at 30.
     */
    LABEL_FROM_YOUR_CONTACTS(0x0000000a),
    LABEL_PEOPLE_MAY_KNOW(0x0000000b),
    LABEL_YOUR_CONNECTIONS(0x0000000c),
    LABEL_CONNECTED_TO_YOU(0x0000000d),
    LABEL_SUGGESTED_FOU_YOU(0x0000000e),
    LABEL_FOLLOWED_BY_WITH_AVATAR(0x0000000f),
    LABEL_COMMON_FROM_DISTRICT(0x00000010),
    LABEL_ANCHOR_FROM_HOTSPOT(0x00000011),
    LABEL_TT_FOLLOWING(0x00000012),
    LABEL_TT_RECENTLY_FOLLOWED(0x00000013),
    LABEL_TT_YOUR_FRIEND(0x00000014),
    LABEL_POI_NEARBY(0x00000015),
    LABEL_DIGG_LIST_WITH_AVATAR(0x00000016),
    LABEL_TT_FOLLOWS_YOU(0x00000017),
    LABEL_TT_TWITTER_CONNECTION(0x00000018),
    LABEL_FIRST_SUBMISSION(0x00000019),
    LABEL_NEARBY_CIRCLE(0x0000001a),
    LABEL_NEARBY_CHOSEN(0x0000001b),
    LABEL_RED_PACKET(0x0000001c),
    LABEL_POI_COLLECTED(0x0000001d),
    LABEL_HOMETOWN(30),
    LABEL_SCHOOL(31),
    LABEL_CELEBRITIES(32),
    LABEL_MARK_FRIEND(33),
    LABEL_FAMILIAR_FEED_DIGG_DETAIL(34),
    LABEL_FAMILIAR_FEED_DIGG_AGGREGATION(35),
    LABEL_FAMILIAR_FEED_COMMENT_DETAIL(36),
    LABEL_FAMILIAR_FEED_COMMENT_AGGREGATION(37),
    LABEL_FAMILIAR_FEED_COMMENT_DETAIL_NOT_EXPOSE(38),
    LABEL_NEARBY_FEED_EXPOSURE(39),
    LABEL_POI_FRIEND(40),
    LABEL_URGED_ITEM(41),
    /**
     * Code 42 is unused, so from here ordinal and code differ: LABEL_PRODUCT_TAG has ordinal 42
     * but value 43.
     */
    LABEL_PRODUCT_TAG(43),
    LABEL_PRODUCT_TAG_OFTEN(44),
    LABEL_NEARBY_FRIEND(45),
    LABEL_YOU_SEE(46),
    LABEL_YOU_COMMENT(47),
    LABEL_YOU_DIGG(48),
    LABEL_NEARBY_ROOM(49),
    LABEL_COLLECT_MIX_ITEMS(50),
    LABEL_COLLECT_ITEM(51),
    /**
     * Its code lies far above all the others, so it cannot be derived from its position;
     * LABEL_FOR_COMMON has ordinal 51 but value 100000.
     */
    LABEL_FOR_COMMON(100000);


    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * No two constants share a code, so compare an incoming int with getValue to find at most one
     * match.
     */
    public final int value;

    public final int getValue() {
        return this.value;
    }

    LabelKind(int value) {
        this.value = value;
    }
}
