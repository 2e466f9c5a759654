// Stands for the IM SaaS SDK's Retrofit factory service, looked up through the ServiceLocator:
// it builds a Retrofit of the maker's retrofit2 fork for a base URL, with the given interceptors
// run on every request before the host's own; or a RetrofitService handle for a base URL.
package imsaas.com.ss.android.ugc.aweme.framework.services;

import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.retrofit2.p;

import java.util.List;
import java.util.concurrent.ExecutionException;

import imsaas.com.ss.android.ugc.aweme.host.service.RetrofitService;

public interface RetrofitFactory2 {
    p createRetrofit(String baseUrl, List<Interceptor> interceptors);

    RetrofitService create(String baseUrl);

    RetrofitService create(String baseUrl, List<Interceptor> interceptors);

    RuntimeException convertException(ExecutionException t);
}
