/*
 * Assigns each feed scene constant a code from 0 to 18 in declaration order with no gaps, so for
 * now getValue equals ordinal(). getValue still reads the stored field, whose numbers stay fixed
 * even if the constants are reordered.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum PoiFeedScene {
    PoiFeedScene_Aweme(0),
    PoiFeedScene_DetailSimilar(1),
    PoiFeedScene_ExploreDetail(2),
    PoiFeedScene_QueryAccommodation(3),
    PoiFeedSceneType_PoiFeedScene_TravelGuide(4),
    PoiFeedScene_FavoriteRestaurant(5),
    PoiFeedScene_WonderTravel_World(6),
    PoiFeedScene_WonderTravel_Nearby(7),
    PoiFeedScene_Banner_Accommodation(8),
    PoiFeedScene_Recommend_Food(9),
    PoiFeedScene_DouDiscount(10),
    PoiFeedScene_DetailNothingTodo(11),
    PoiFeedScene_Centralization_Product(12),
    PoiFeedScene_BusinessDiscount(13),
    PoiFeedScene_Guide(14),
    PoiFeedScene_PoiRank(15),
    PoiFeedScene_FActivity(16),
    PoiFeedScene_FActivity_Order(17),
    /**
     * The highest code is 18. A new scene needs a code that no constant already uses, passed to
     * the constructor.
     */
    PoiFeedScene_PoiAmwayFeed(18);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    PoiFeedScene(int i) {
        this.value = i;
    }
}
