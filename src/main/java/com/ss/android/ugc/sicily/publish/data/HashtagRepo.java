package com.ss.android.ugc.sicily.publish.data;

import com.google.gson.Gson;
import com.ss.android.ugc.sicily.gateway.RxCallAdapter;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyApiGoBasicClient;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;
import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.sicily.publish.model.PrivacyHistoryInfo;
import com.ss.android.ugc.sicily.publish.model.SuggestResponse;
import com.ss.android.ugc.sicily.publish.poi.PoiApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Hashtags for the # list of the publish text: the suggestions for the text typed after "#", and
 * the recommended list right after a bare "#". Results arrive on the main thread.
 */
public final class HashtagRepo {
    // Recommended hashtags asked for per request.
    private static final int PAGE_SIZE = 20;

    // Sent as the source of a suggestion query.
    private static final String SOURCE_PUBLISH = "publish";

    private static final PoiApi suggestApi = (PoiApi) INetwork.NetworkDefaults.createService2(NetworkImpl.createINetworkbyMonsterPlugin(false), PoiApi.class, null, 2, null);

    private static final SicilyApiGoBasicClient challengeApi = (SicilyApiGoBasicClient) INetwork.NetworkDefaults.createService2(NetworkImpl.createINetworkbyMonsterPlugin(false), SicilyApiGoBasicClient.class, null, 2, null);

    private HashtagRepo() {
    }

    public static Observable<SuggestResponse> search(String query) {
        return suggestApi.suggestHashtag(query, SOURCE_PUBLISH)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The first page of the selected challenges, read as a recommended list.
     */
    public static Observable<PrivacyHistoryInfo> getRecommandHashtagListAsync() {
        return RxCallAdapter.toObservable(challengeApi.sicilyV1ChallengeSelected(0L, PAGE_SIZE))
                .map(body -> {
                    Gson gson = PublishHolder.getPublishService().getGson();
                    return gson.fromJson(gson.toJsonTree(body), PrivacyHistoryInfo.class);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
