/*
 * Contract for a UserStruct store keyed by string: cache and update write users, getCacheUser
 * reads one back, and observerUser exposes an RxJava Observable for a single key. get() and
 * Companion.getInstance pick the implementation, returning the PatchProxy result when supported
 * and UserCenter.getInstance(false) otherwise.
 */
package com.ss.android.ugc.sicily.cache_api;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.cache.UserCenter;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;

@Metadata
public interface IUserCenter {
    public static final ServiceHolder Companion = ServiceHolder.INSTANCE;

    /**
     * Shortcut for Companion.getInstance(); the proxy check runs on every call.
     */
    static IUserCenter get() {
        return Companion.getInstance();
    }

    void cache(UserStruct userStruct);

    UserStruct getCacheUser(String str);

    Observable<UserStruct> observerUser(String str);

    void update(UserStruct userStruct);

    @Metadata
    public static final class ServiceHolder {
        public static ChangeQuickRedirect quickRedirect;
        public static final ServiceHolder INSTANCE = new ServiceHolder();

        public final IUserCenter getInstance() {
            Object obj;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 46848);
            if (proxy.isSupported) {
                obj = proxy.result;
            } else {
                // Either branch's object goes through the unchecked cast below, so a value that is
                // not an IUserCenter raises ClassCastException at the return.
                obj = UserCenter.getInstance(false);
            }
            return (IUserCenter) obj;
        }
    }
}
