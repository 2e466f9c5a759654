package com.bytedance.ies.ugc.aweme.network;

import com.bytedance.frameworks.baselib.network.http.retrofit.a.a.a_2;
import com.bytedance.retrofit2.c_2;
import com.bytedance.retrofit2.e;
import com.bytedance.retrofit2.p;
import com.bytedance.retrofit2.rxjava2.adapter.g;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

/**
 * Builds Retrofit clients over TTNet: bodies are read and written as JSON with Gson, and service
 * methods may return a Call or an RxJava type.
 */
public class RetrofitFactory implements RetrofitCreator {
    public static final Gson GSON = new Gson();

    @Override
    public Builder createBuilder(String baseUrl) {
        return new Builder(baseUrl);
    }

    @Override
    public IRetrofit createRetrofit(String baseUrl) {
        return createBuilder(baseUrl).build();
    }

    public static final class Builder {
        public final String baseUrl;

        public Builder(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public IRetrofit build() {
            List<e.a_2> converterFactories = Collections.<e.a_2>singletonList(a_2.a(GSON));
            List<c_2.a_2> callAdapterFactories = Collections.<c_2.a_2>singletonList(g.a());
            final p retrofit = RetrofitUtils.a(baseUrl, null, converterFactories, callAdapterFactories);
            return new IRetrofit() {
                @Override
                public <T> T create(Class<T> service) {
                    return retrofit.a(service);
                }
            };
        }
    }
}
