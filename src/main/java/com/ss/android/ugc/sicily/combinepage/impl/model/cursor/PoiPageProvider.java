/*
 * Supplies the POI page. parseArguments reads the POI name and id from the launch Bundle and
 * reports whether an id was present. buildSchemaUrl appends those values and an address to a fixed
 * page URL, and createFeed builds a feed backed by PoiDataLoader. The feed's interceptor stores
 * the INIT response in poiResponse, so buildPublishParams returns null until the first page has
 * loaded. buildSchemaUrl and the feed's page name both read poiName, so parseArguments is expected
 * to run before them.
 */
package com.ss.android.ugc.sicily.combinepage.impl.model.cursor;

import android.net.Uri;
import android.os.Bundle;

import com.bytedance.ies.fluent.b.Interceptor;
import com.bytedance.ies.fluent.c.LoadType;
import com.ss.android.ugc.aweme.poi.model.PoiStruct;
import com.ss.android.ugc.core.feedapi.data.FeedDataSource;
import com.ss.android.ugc.core.feedapi.data.FeedRequest;
import com.ss.android.ugc.sicily.combinepage.R;
import com.ss.android.ugc.sicily.combinepage.impl.CombinePageType;
import com.ss.android.ugc.sicily.combinepage.impl.model.CombinePageProvider;
import com.ss.android.ugc.sicily.common.model.UrlParams;
import com.ss.android.ugc.sicily.gateway.BaseResponse;
import com.ss.android.ugc.sicily.gateway.sicily.LogPbStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.publishapi.ShootPageParams;

import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PoiPageProvider implements CombinePageProvider {

    public final CombinePageType pageType = CombinePageType.POI;
    public String poiName;
    public String poiId;

    /**
     * Written only by the feed interceptor on an INIT load; refreshes and further pages never
     * replace it.
     */
    public SicilyBffBasicClient.PoiAwemeResponse poiResponse;

    @Override
    public int getLayoutId() {
        return R.drawable.poi_page_icon;
    }

    @Override
    public String getPageName() {
        return "poi_detail";
    }


    @Override
    public FeedDataSource<? extends BaseResponse, ? extends UrlParams> createFeed(Bundle argument) {
        // The id is read from the Bundle again rather than taken from poiId, so an absent id gives
        // a loader for the empty string.
        String id = null;

        if (argument != null) {
            id = argument.getString("id");
        }

        if (id == null) {
            id = "";
        }

        PoiDataLoader poiDataLoader = new PoiDataLoader(id);

        // If parseArguments has not run, poiName is null and Java string concatenation makes the
        // scene "poi_null".
        String scene = "poi_" + this.poiName;
        return (new FeedRequest.Builder()).pageSize(R.id.simple_nested_linear_layout).pageName(scene).loadFirst(true).fetcher(poiDataLoader)
                .normalItem(new Interceptor<SicilyStruct, SicilyBffBasicClient.PoiAwemeResponse>() {

                    // Keeps the first page's response for building the publish params.
                    @Override
                    public List<SicilyStruct> intercept(Interceptor.Chain<SicilyStruct, SicilyBffBasicClient.PoiAwemeResponse> chain) {
                        if (chain.getLoadType() == LoadType.INIT) {
                            poiResponse = chain.getResponse();
                        }

                        // Items pass through unchanged for every load type; only the stored
                        // response depends on the type.
                        return chain.proceed(chain.getItems());
                    }
                }).extraParam("enter_from", "poi_detail").logPbProvider(PoiLogPbExtractor.INSTANCE).build();
    }

    @Override
    public boolean parseArguments(Bundle argument) {
        String name = null;

        if (argument != null) {
            name = argument.getString("name");
        }

        if (name == null) {
            name = "";
        }

        this.poiName = name;

        String id = null;

        if (argument != null) {
            id = argument.getString("id");
        }

        if (id == null) {
            id = "";
        }

        this.poiId = id;
        // The name may be empty; only a missing or empty id makes the page report failure.
        return this.poiId.length() != 0;
    }

    @Override
    public String buildSchemaUrl(Bundle argument) {
        // appendQueryParameter encodes each value, so a name containing spaces or ampersands stays
        // a single parameter.
        Uri.Builder pattern = Uri.parse("sslocal://lynxview/?channel=fe_sicily_reactlynx&bundle=pages/poi_card/template.js&use_gecko_first=1&surl=https%3A%2F%2Fcdn.example%2Fpages%2Fpoi_card%2Ftemplate.js&type=poi&dynamic=1").buildUpon().appendQueryParameter("poi_name", poiName).appendQueryParameter("poi_id", poiId);
        String address = null;
        if (argument != null) {
            address = argument.getString("address");
        }

        if (address == null) {
            address = "";
        }

        // A missing address is still sent, as an empty value, instead of being left out.
        Uri.Builder builder = pattern.appendQueryParameter("address", address);
        String shareUrl = builder.build().toString();
       return shareUrl;
    }

    @Override
    public ShootPageParams buildPublishParams() {
        // Callers must handle null here, because no INIT response has been stored yet.
        if (poiResponse == null) {
            return null;
        }
        PoiStruct pois = new PoiStruct();

        String id = null;
        // Each field falls back to an empty string, so a response without poiInfo still produces
        // params with an empty id and name.
        if (poiResponse != null && poiResponse.poiInfo != null) {
            id = poiResponse.poiInfo.getPoiId();
        }
        if (id == null) {
            id = "";
        }
        pois.poiId = id;

        String name = null;
        if (poiResponse != null && poiResponse.poiInfo != null) {
            name = poiResponse.poiInfo.getPoiName();
        }
        if (name == null) {
            name = "";
        }
        pois.poiName = name;

        String imprId = null;
        if (poiResponse != null) {
            LogPbStruct logPb = poiResponse.logPb;
            if (logPb != null) {
                imprId = logPb.getImprId();
            }
        }
        if (imprId == null) {
            imprId = "";
        }
        // The impression id from the response's log data is passed on as impr_id, and is empty
        // when the response has no log data.
        Map logExtra = MapsKt.mapOf(new Pair<>("impr_id", imprId));
        // The trailing mask and marker select the constructor's default for the first argument.
        return new ShootPageParams(null, pois, "poi_detail", logExtra, 1, null);
    }


    /**
     * Stateless singleton given to the feed builder as its log-data provider. It reads logPb from
     * each response and returns null for a null response.
     */
    @Metadata
    public static final class PoiLogPbExtractor extends Lambda<LogPbStruct>
            implements Function1<SicilyBffBasicClient.PoiAwemeResponse, LogPbStruct> {


        public static final PoiLogPbExtractor INSTANCE = new PoiLogPbExtractor();

        public PoiLogPbExtractor() {
            super(1);
        }

        @Override
        public final LogPbStruct invoke(SicilyBffBasicClient.PoiAwemeResponse it) {
            return it != null ? it.logPb : null;
        }
    }
}
