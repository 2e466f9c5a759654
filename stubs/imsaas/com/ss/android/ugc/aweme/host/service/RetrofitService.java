// Stands for the IM SaaS SDK's Retrofit service handle, handed out by RetrofitFactory2.create:
// it makes the implementation of an API interface for its base URL.
package imsaas.com.ss.android.ugc.aweme.host.service;

public interface RetrofitService {
    <T> T create(Class<T> service);
}
