package com.bytedance.ies.ugc.aweme.network;

/**
 * A built Retrofit client: create makes a service interface whose calls go to its base URL.
 */
public interface IRetrofit {
    <T> T create(Class<T> service);
}
