/*
 * Declares what a combined page must supply. It reads its launch Bundle, builds a schema URL and a
 * feed data source from it, and provides publish parameters, a layout id and a page name.
 */
package com.ss.android.ugc.sicily.combinepage.impl.model;

import android.os.Bundle;

import com.ss.android.ugc.core.feedapi.data.FeedDataSource;
import com.ss.android.ugc.sicily.common.model.UrlParams;
import com.ss.android.ugc.sicily.gateway.BaseResponse;
import com.ss.android.ugc.sicily.publishapi.ShootPageParams;

import kotlin.Metadata;

@Metadata

public interface CombinePageProvider {


    String buildSchemaUrl(Bundle argument);

    ShootPageParams buildPublishParams();

    /**
     * Reports whether the arguments were usable. PoiPageProvider returns false when the Bundle has
     * no id.
     */
    boolean parseArguments(Bundle argument);

    FeedDataSource<? extends BaseResponse, ? extends UrlParams> createFeed(Bundle argument);

    int getLayoutId();


    String getPageName();

    @Metadata
    final class DefaultImpls {
        /**
         * Gives 0 as the layout id for providers that keep the default.
         */
        public static int getLayoutId(CombinePageProvider provider) {
            return 0;
        }
    }
}
