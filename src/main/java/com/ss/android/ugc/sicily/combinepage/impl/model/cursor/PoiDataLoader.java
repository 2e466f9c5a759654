/*
 * Fetches pages of video items for one POI id through the paging fetcher it extends. createParam
 * turns a load type and the previous response into query parameters, fetch sends the request and
 * returns the parsed response, and toItems pulls the item list out of it. createParam always hands
 * back the same mutable PoiQueryParams, so its cursor reflects the most recent load. The first
 * load also logs a page-entry event.
 */
package com.ss.android.ugc.sicily.combinepage.impl.model.cursor;

import com.bytedance.ies.fluent.c.LoadType;
import com.ss.android.ugc.core.feedapi.FeedFetcher;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class PoiDataLoader extends FeedFetcher {

    /**
     * Reused for every request. It is set up once with a page size of 10, the POI id and an
     * aweme_type of 3.
     */
    public final PoiQueryParams requestParams;
    public final String poiId;
    public final INetwork network;


    /**
     * Returns null rather than an empty list when the response is null.
     */
    public List<SicilyStruct> extractItems(SicilyBffBasicClient.PoiAwemeResponse response) {
        return response != null ? response.awemeList : null;
    }

    @Override
    public List toItems(Object response) {
        return extractItems((SicilyBffBasicClient.PoiAwemeResponse) response);
    }

    public PoiDataLoader(String poiId) {
        this.poiId = poiId;
        PoiQueryParams params = new PoiQueryParams();
        params.setCount(10);
        params.put("poi_id", this.poiId);
        params.put("aweme_type", 3);
        this.requestParams = params;
        this.network = NetworkImpl.createINetworkbyMonsterPlugin(false);
    }

    @Override
    public Object createParam(LoadType loadType, Object response) {
        return buildRequestParams(loadType, (SicilyBffBasicClient.PoiAwemeResponse) response);
    }

    @Override
    public Object fetch(LoadType loadType, Object params) {
        return requestPoiData(loadType, (PoiQueryParams) params);
    }

    /**
     * INIT and REFRESH restart at cursor 0. LOAD_MORE continues from the previous response's
     * cursor; for example, a previous cursor of 20 makes the next request start from 20. A missing
     * previous response falls back to 0. Any other load type yields null, which requestPoiData
     * then replaces with defaults.
     */
    public PoiQueryParams buildRequestParams(LoadType loadType,
                                             SicilyBffBasicClient.PoiAwemeResponse response) {
        PoiQueryParams params;
        switch (loadType) {
            case INIT:
            case REFRESH:
                this.requestParams.put("cursor", 0L);
                params = this.requestParams;
                break;
            case LOAD_MORE:
                this.requestParams.put("cursor", response != null ? response.cursor : 0L);
                params = this.requestParams;
                break;
            default:
                params = null;
                break;
        }

        return params;
    }

    public SicilyBffBasicClient.PoiAwemeResponse requestPoiData(LoadType loadType,
                                                                PoiQueryParams params) {

        SicilyBffBasicClient client = (SicilyBffBasicClient) INetwork.NetworkDefaults.createService2(this.network,
                SicilyBffBasicClient.class, null, 2, null);
        String poiId;
        if (params == null) {
            poiId = null;
        } else {
            poiId = params.getPoiID();
        }

        // With no params, or no POI id in them, the request still goes out with an empty id,
        // cursor 0, count 10 and type 3. These match the values the constructor stores.
        if (poiId == null) {
            poiId = "";
        }

        // 1008 marks the trailing arguments as defaulted.
        SicilyBffBasicClient.PoiAwemeResponse response = (SicilyBffBasicClient.PoiAwemeResponse) SicilyBffBasicClient.DefaultImpls.invokeSicilyV1PoiAweme$default(client, poiId,
                params != null ? params.getCursor() : 0L,
                params != null ? params.getCount() : 10,
                params != null ? params.getPoiType() : 3, 0, null).execute().b;
        // Only the first load logs the entry event, so refreshes and later pages do not repeat it.
        if (loadType == LoadType.INIT) {
            this.logEnterPoiDetail(response);
        }

        return response;
    }

    private final void logEnterPoiDetail(SicilyBffBasicClient.PoiAwemeResponse response) {
        EventLogger.helper.newEvent().send("enter_poi_detail");
    }
}
