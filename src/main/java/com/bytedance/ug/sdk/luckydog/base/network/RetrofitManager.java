package com.bytedance.ug.sdk.luckydog.base.network;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.retrofit2.e;
import com.bytedance.retrofit2.p;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.bytedance.ug.sdk.luckydog.base.log2.ParamUtils;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Retrofit 管理器类，用于管理 Retrofit 实例的创建和缓存。
 */
public class RetrofitManager {

    /**
     * 缓存 Retrofit 实例的 Map。
     */
    public static final Map<String, p> retrofitCache = new ConcurrentHashMap<>();

    /**
     * 注册自定义拦截器。
     */
    public static void registerInterceptors() {
        RetrofitUtils.a(new LuckyDogCookieInterceptor());
        RetrofitUtils.a(new LuckyDogTimeInterceptor());  // 注册时间拦截器
        RetrofitUtils.a(new NetworkFreqCheckInterceptor());
    }

    /**
     * 根据指定的 URL 获取 Retrofit 实例。
     *
     * @param url Retrofit 实例的 URL
     * @return Retrofit 实例
     */
    public static p getRetrofit(String url) {
        url = ParamUtils.identity(url);

        // The cache key is the url after ParamUtils.identity. Every cached instance uses a
        // GsonConverterFactory with a default Gson.
        p retrofit = retrofitCache.get(url);
        if (retrofit == null) {
            retrofit = RetrofitUtils.a(url, null, Collections.<e.a_2>singletonList(GsonConverterFactory.create()), null);
            retrofitCache.put(url, retrofit);
        }
        return retrofit;
    }

    /**
     * 创建指定服务类型的实例。
     *
     * @param service 服务类型
     * @return 服务类型的实例
     */
    public synchronized static <S> S createService(Class<S> service) {
        // This overload is synchronized on the class, but the host-specific overload is not.
        return getRetrofit("https://" + AppContextManager.getApiHost().host + "/").a(service);
    }

    public static boolean isSuccessResponse(JSONObject jsonObject) {
        // A missing err_no defaults to -1, so only an explicit 0 counts as success. A null object
        // is never success.
        return jsonObject != null && jsonObject.optInt("err_no", -1) == 0;
    }

    /**
     * 创建指定服务类型和指定 HOST 的实例。
     *
     * @param host    HOST
     * @param service 服务类型
     * @return 服务类型的实例
     */
    public static <S> S createService(String host, Class<S> service) {
        return getRetrofit(host).a(service);
    }

}
