/*
 * Bridges the IM core's session interface to HTTP: PlatformApi declares Retrofit calls, and
 * PlatformApiImpl, a singleton ImSessionListener, turns each HttpRequest into a postSDK call.
 * sendRequest picks a Content-Type, may rewrite the gateway host to the app's API host, and fills
 * the token and version headers through PostSdkDefaults. It then runs the call on the io scheduler
 * and delivers the Response or an ImError to the callback on the Android main thread. fetchMisc
 * makes no network call; it wraps the current X-Tt-Token into a RebootMiscModel. The Retrofit
 * client and the API host are each built once, on first use, through lazy values.
 */
package com.ss.android.ugc.aweme.im.sdk.iescore.api;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.Single;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.bridge.ImSessionListener;
import com.bytedance.ies.im.core.api.network.HttpRequest;
import com.bytedance.ies.im.core.api.network.NetworkListener;
import com.bytedance.ies.im.core.api.reboot.RebootMiscModel;
import com.bytedance.ies.im.core.utils.TokenStore;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.proto.Request;
import com.bytedance.im.core.proto.Response;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Header;
import com.bytedance.retrofit2.http.HeaderMap;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiCallback;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.qos.QosHostManager;
import com.ss.android.ugc.aweme.im.service.qos.QosManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.profile.model.User;

import imsaas.com.ss.android.ugc.stats.RequestStats;

import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

public interface PlatformApi {
    /**
     * Shared handle to the single PlatformApiImpl, so callers reach the session bridge through the
     * interface.
     */
    PlatformApiImpl IMPL = PlatformApiImpl.INSTANCE;

    public static final class PostSdkDefaults {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Replaces arguments marked by bits of i2 before calling postSDK, and obj2 must be null.
         * sendRequest passes 224, which is 32 + 64 + 128, so Authorization becomes the access
         * token, X-Tt-Token the current token and Sdk-Version "2", whatever was passed for them.
         */
        public static Observable postSDK(PlatformApi platformApi, String str, String str2, Request request, Object obj, String str3, String str4, String str5, String str6, int i2, Object obj2) {
            Observable postSDK;
            // As in every method here, a patch that supports this call supplies the result and the
            // rest is skipped.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{platformApi, str, str2, request, obj, str3, str4, str5, str6, Integer.valueOf(i2), obj2}, null, changeQuickRedirect, true, 21027);
            if (proxy.isSupported) {
                return (Observable) proxy.result;
            }
            if (obj2 == null) {
                if ((i2 & 32) != 0) {
                    str4 = ImSaasHelper.getAccessTokenString();
                }
                if ((i2 & 64) != 0) {
                    str5 = ImSaasHelper.getXTtToken();
                }
                if ((i2 & 128) != 0) {
                    str6 = "2";
                }
                postSDK = platformApi.postSDK(str, str2, request, obj, str3, str4, str5, str6);
            } else {
                // A non-null obj2 always ends in this exception, so callers must pass null.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: postSDK");
            }
            return postSDK;
        }
    }

    /**
     * GET against a URL given per call, with extra headers and query parameters; the last argument
     * is sent as the x-tt-request-tag header.
     */
    @GET
    Observable<String> get(@Url String str, @HeaderMap Map<String, String> map, @QueryMap Map<String, String> map2, @Header("x-tt-request-tag") String str2);

    @POST
    Observable<String> post(@Url String str, @HeaderMap Map<String, String> map, @QueryMap Map<String, String> map2, @Body Object obj, @Header("x-tt-request-tag") String str2, @Header("Authorization") String str3, @Header("X-Tt-Token") String str4, @Header("Sdk-Version") String str5);

    /**
     * Protocol request call used by sendRequest; the ExtraInfo argument carries the request's
     * requestConfig.
     */
    @POST
    Observable<Response> postSDK(@Url String str, @Header("Content-Type") String str2, @Body Request request, @ExtraInfo Object obj, @Header("x-tt-request-tag") String str3, @Header("Authorization") String str4, @Header("X-Tt-Token") String str5, @Header("Sdk-Version") String str6);

    /**
     * Keeps no per-request state: request values come from the HttpRequest passed to sendRequest,
     * and the only shared state is the lazy host and client.
     */
    public static final class PlatformApiImpl implements ImSessionListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final PlatformApiImpl INSTANCE = new PlatformApiImpl();

        // Request paths whose host is switched to the app's API host
        public static final Set<String> HOST_REPLACED_PATHS = SetsKt.setOf(new String[]{"v1/message/send", "v2/conversation/create", "v1/message/get_by_user", "v2/message/get_by_user_init", "v1/stranger/get_messages"});

        /**
         * Computed on the first getValue and reused afterwards, so a later change to the app's API
         * host is not picked up here; the Retrofit client below is likewise created once through
         * PlatformApiProvider.
         */
        public static final Lazy apiHost = LazyKt.lazy(ApiHostProvider.INSTANCE);

        public static final Lazy platformApi = LazyKt.lazy(PlatformApiProvider.INSTANCE);

        private final String getApiHost() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21020);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            return (String) apiHost.getValue();
        }

        private final PlatformApi getPlatformApi() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21016);
            if (proxy.isSupported) {
                return (PlatformApi) proxy.result;
            }
            return (PlatformApi) platformApi.getValue();
        }

        @Override // com.bytedance.ies.im.core.api.bridge.ImSessionListener
        public final boolean isConnected() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21018);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            // Defers to the ImSessionListener default implementation of isConnected.
            return ImSessionListener.ImSessionListenerKt.isConnected(this);
        }

        @Override // com.bytedance.ies.im.core.api.bridge.ImSessionListener
        public final void connect() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21015).isSupported) {
            }
        }

        @Override // com.bytedance.ies.im.core.api.bridge.ImSessionListener
        public final void disconnect() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21023).isSupported) {
            }
        }

        /**
         * Converts a failure into an ImError that always carries the throwable; only ApiCallback
         * errors also add the server's error code, message and response, so other exceptions leave
         * those at the builder's defaults.
         */
        private final ImError toImError(Throwable th) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 21014);
            if (proxy.isSupported) {
                return (ImError) proxy.result;
            }
            ImError.Builder builder = ImError.newBuilder();
            builder.setThrowable(th);
            if (th instanceof ApiCallback) {
                ApiCallback apiError = (ApiCallback) th;
                builder.setCode(apiError.getErrorCode());
                builder.setMessage(apiError.getErrorMsg());
                builder.setResponse(apiError.getResponse());
            }
            return builder.error;
        }

        @Override // com.bytedance.ies.im.core.api.bridge.ImSessionListener
        public final void sendRequest(HttpRequest<Request> httpRequest, ResultCallback2<Response> resultCallback2) {
            if (!PatchProxy.proxy(new Object[]{httpRequest, resultCallback2}, this, changeQuickRedirect, false, 21019).isSupported) {
                // A missing Content-Type header becomes an empty string, so postSDK never gets
                // null for that header.
                String str = httpRequest.headers.get("Content-Type");
                if (str == null) {
                    str = "";
                }
                Set<String> set = HOST_REPLACED_PATHS;
                String str2 = httpRequest.url;
                // The host is rewritten only when the request's method value is in
                // HOST_REPLACED_PATHS and not both of these hold: the second OK scene flag is set
                // and the gateway is a QoS host. With both true, the URL is kept as is.
                if (set.contains(httpRequest.method) && (!QosManager.isOkSceneFlagTwo() || !QosHostManager.isQosHost("msg-gateway.example"))) {
                    // The match ignores case and replaces every occurrence of the gateway host
                    // with the cached API host.
                    str2 = StringsKt.replace(str2, "msg-gateway.example", getApiHost(), true);
                }
                // The call runs on the io scheduler and both outcomes arrive on the main thread: a
                // Response goes through ResponseConsumer to onSuccess, any error to the inner
                // consumer. Single.fromObservable fails with NoSuchElementException on an empty
                // stream, which also ends in onFailure.
                Single.fromObservable(PostSdkDefaults.postSDK(getPlatformApi(), str2, str, httpRequest.body, httpRequest.requestConfig, httpRequest.tag, null, null, null, 224, null)).subscribeOn(((io.reactivex.schedulers.Schedulers) null).io()).observeOn(((io.reactivex.android.schedulers.AndroidSchedulers) null).mainThread()).subscribe(new ResponseConsumer(resultCallback2), new Consumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // Consumer
                    public void accept(Object obj) {
                        onError((Throwable) obj);
                    }

                    public final void onError(Throwable th) {
                        if (!PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 21012).isSupported) {
                            // Every transport or server error reaches the caller as onFailure with
                            // an ImError from toImError.
                            resultCallback2.onFailure(toImError(th));
                        }
                    }
                });
            }
        }

        @Override // com.bytedance.ies.im.core.api.bridge.ImSessionListener
        public final void setNetworkListener(NetworkListener networkListener) {
            if (!PatchProxy.proxy(new Object[]{networkListener}, this, changeQuickRedirect, false, 21017).isSupported) {
            }
        }

        @Override // com.bytedance.ies.im.core.api.bridge.ImSessionListener
        public final void fetchMisc(boolean force, ResultCallback2<RebootMiscModel> resultCallback2, RequestStats errorCallback) {
            // Nothing is requested from the network here: with a token present, it is read again
            // on the io scheduler, wrapped by ResultMapper into a RebootMiscModel and passed to
            // onSuccess on the main thread.
            if (!PatchProxy.proxy(new Object[]{Byte.valueOf(force ? (byte) 1 : (byte) 0), resultCallback2, errorCallback}, this, changeQuickRedirect, false, 21022).isSupported) {
                ImLog.logInfo("fetchRebootMisc", "start");
                if (ImSaasHelper.getXTtToken().length() > 0) {
                    // Errors go to ErrorLogger, which only logs them, so resultCallback2 sees
                    // either onSuccess or nothing.
                    Observable.create(TokenSource.INSTANCE).map(ResultMapper.INSTANCE).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultConsumer(resultCallback2), ErrorLogger.INSTANCE);
                    // Only the token length is logged, never the token itself
                    ImLog.logInfo("fetchRebootMisc", "" + ImSaasHelper.getXTtToken().length());
                } else {
                    // With no token, only diagnostics are logged: user id, nickname (or "null"),
                    // the stored token's length and the last login uid. Neither callback is called on this path.
                    StringBuilder builder = new StringBuilder().append(ImUserUtils.getCurrentUserId()).append(',');
                    User user = ImUserUtils.getCurrentUser();
                    ImLog.logError("fetchRebootMisc", builder.append(user != null ? user.getNickname() : null).append(", ").append(TokenStore.INSTANCE.getToken().length()).append(',').append(TokenStore.INSTANCE.getLastLoginUid()).append(' ').toString());
                }
            }
        }
    }
}
