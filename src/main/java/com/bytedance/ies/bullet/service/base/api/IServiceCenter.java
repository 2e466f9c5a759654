/*
 * Declares a registry of services keyed first by bid and then by service class, with one key-value
 * store per bid and a Context attached per bid. The static helpers in DefaultImpls implement the
 * bid-less bind and get by forwarding to the overloads that take a bid.
 */
package com.bytedance.ies.bullet.service.base.api;

import android.content.Context;

import com.bytedance.ies.bullet.service.base.impl.ServiceBundle;
import com.bytedance.ies.bullet.service.store.IStore;

import kotlin.Metadata;

/**
 * Holds the services of each bid (a container's id), and its stores. Without a bid, services go
 * to the default bid.
 */
@Metadata
public interface IServiceCenter {
    /**
     * Same string that BaseBulletService starts its bid with and that ServiceCenter.get(Class)
     * looks up.
     */
    String DEFAULT_BID = "default_bid";

    <T extends IBaseService> IServiceCenter bind(Class<T> cls, T service);

    IServiceCenter bind(String bid, Class cls, IBaseService service);

    IServiceCenter bind(String bid, ServiceBundle serviceBundle);

    <T extends IBaseService> T get(Class<T> cls);

    IBaseService get(String bid, Class cls);

    IStore<String, Object> getStore(String bid);

    IStore<String, Object> findStore(String bid);

    void attachContext(String bid, Context context);

    @Metadata
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static <T extends IBaseService> IServiceCenter bind(IServiceCenter center, Class<T> cls, T service) {
            return center.bind(DEFAULT_BID, cls, service);
        }

        @SuppressWarnings("unchecked")
        public static <T extends IBaseService> T get(IServiceCenter center, Class<T> cls) {
            // Unchecked cast: a service of another type bound under cls fails only where the
            // caller uses the result.
            return (T) center.get(DEFAULT_BID, cls);
        }
    }
}
