package com.bytedance.ies.ugc.aweme.network;

/**
 * The service that hands out Retrofit clients for a base URL.
 */
public interface RetrofitCreator {
    RetrofitFactory.Builder createBuilder(String baseUrl);

    IRetrofit createRetrofit(String baseUrl);
}
