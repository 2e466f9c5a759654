/*
 * Declares the network layer's contract. init prepares it with a Context, provideNetworkEnv
 * exposes mode, url, headers and secure flag, provideNetworkClient gives raw text, byte and stream
 * calls, and createService builds typed API clients. NetworkEnvCompat sorts an environment by its
 * mode and url. NetworkDefaults applies createService's default url through a bit mask.
 */
package com.ss.android.ugc.sicily.network.api;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import kotlin.Metadata;

@Metadata
public interface INetwork {

    @Metadata
    interface NetworkEnv {
        /**
         * Companion declares nothing but its own INSTANCE.
         */
        Companion COMPANION = Companion.INSTANCE;

        @Metadata
        public final class NetworkEnvCompat {
            public static ChangeQuickRedirect patchRedirect;

            public static boolean isModeTwoWithUrl(NetworkEnv networkEnv) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{networkEnv}, null, patchRedirect, true, 54156);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                // Needs mode 2 and a url of at least one character.
                return networkEnv.getMode() == 2 && networkEnv.getUrl().length() > 0;
            }

            public static boolean isModeOneWithUrl(NetworkEnv networkEnv) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{networkEnv}, null, patchRedirect, true, 54154);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                // Needs mode 1 and a non-empty url.
                return networkEnv.getMode() == 1 && networkEnv.getUrl().length() > 0;
            }

            public static boolean isDefaultModeEmpty(NetworkEnv networkEnv) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{networkEnv}, null, patchRedirect, true, 54155);
                // True for mode 0, and also for any mode whose url is empty. For example, mode 1
                // with an empty url counts as empty, and mode 2 with a url does not.
                return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : networkEnv.getMode() == 0 || networkEnv.getUrl().length() == 0;
            }
        }

        boolean isSecure();

        int getMode();

        String getUrl();

        Map<String, String> getHeaders();

        @Metadata
        final class Companion {
            public static final Companion INSTANCE = new Companion();
        }
    }

    void init(Context context);

    NetworkClient provideNetworkClient();

    NetworkEnv provideNetworkEnv();

    @Metadata
    interface NetworkClient {
        String fetchText(String url, Map<String, String> headers, NetworkOptions options) throws com.bytedance.common.utility.NetworkException, IOException;

        InputStream openStream(String url);

        byte[] postBytes(String url, byte[] body, Map<String, String> headers, NetworkOptions options) throws com.bytedance.common.utility.NetworkException;

        String postText(String url, byte[] body, Map<String, String> headers, NetworkOptions options) throws com.bytedance.common.utility.NetworkException;
    }

    <T> T createService(Class<T> cls, String url);

    // Applies the default url argument of createService.
    @Metadata
    final class NetworkDefaults {
        public static ChangeQuickRedirect patchRedirect;

        /**
         * Bit 2 of mask swaps the url for null; other masks keep the caller's url. A non-null
         * superMarker always throws. For example, mask 2 with any url calls createService(cls,
         * null).
         */
        public static Object createService2(INetwork network, Class cls, String url, int mask, Object superMarker) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{network, cls, url, Integer.valueOf(mask), superMarker}, null, patchRedirect, true, 54153);
            if (proxy.isSupported) {
                return proxy.result;
            } else if (superMarker == null) {
                if ((mask & 2) != 0) {
                    url = null;
                }
                return network.createService(cls, url);
            } else {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createService");
            }
        }
    }
}
