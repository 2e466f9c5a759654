package com.ss.android.ugc.aweme.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.apm.ttnet.TTNetSampleInterceptor;
import com.bytedance.ies.ugc.aweme.network.NetworkManager;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.retrofit2.t;
import com.ss.android.common.applog.NetUtil;
import com.ss.android.ugc.aweme.im.saas.DouyinIm;
import com.ss.android.ugc.aweme.net2.Config2;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Network init: the IM's start runs the network initializer, whose config gives the net kernel the
 * app's depend and interceptors, common params first and sampling last; a request sent through
 * them sets the common params (ABI, theme) and carries the client time header.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkInitializerTest {
    @Test
    public void imStartWiresNetworkAndRequestsGetCommonParams() throws Exception {
        ShadowChoreographer.setPaused(true);
        for (int i = 0; i < 50 && !DouyinIm.INSTANCE.hasImInitFinished(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Config2 config = NetworkManager.INSTANCE.getConfig();
        assertTrue(config.httpClient instanceof IESNetDepend);
        final List<Interceptor> interceptors = config.interceptors;
        // The chain sends the request through the interceptors and ends where the transport would be.
        final Request[] sent = new Request[1];
        Interceptor.a_3 chain = new Interceptor.a_3() {
            int index;
            Request request = new Request("GET", "https://api.example/aweme/v1/feed/", null, null, 0, true, null);

            @Override
            public Request a() {
                return request;
            }

            @Override
            public t a(Request next) throws IOException {
                request = sent[0] = next;
                try {
                    return index < interceptors.size() ? interceptors.get(index++).intercept(this) : null;
                } catch (Exception e) {
                    throw new IOException(e);
                }
            }
        };
        chain.a(chain.a());
        assertTrue(interceptors.get(0) instanceof SyncCommonParameterIntercepter);
        assertTrue(interceptors.get(interceptors.size() - 1) instanceof TTNetSampleInterceptor);
        assertEquals(1, sent[0].headers("activity_now_client").size());
        Map<String, String> params = new HashMap<>();
        NetUtil.a(params, true);
        assertEquals("light", params.get("appTheme"));
        assertTrue(params.containsKey("host_abi") && params.containsKey("cpu_support64"));
    }
}
