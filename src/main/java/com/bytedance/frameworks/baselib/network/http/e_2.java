// Part of the network base library (baselib.network).
// The hooks the app gives TTNet. b_2 is the API process hook: a(url, addCommonParams) gives the URL
// to send (with the common parameters when asked), and it hears of each request's success
// a(url, time, info) and failure a(url, error, time, info). i hears of every request with its id,
// time taken, method and URL.
package com.bytedance.frameworks.baselib.network.http;

import java.util.Map;

public class e_2 {
    public interface b_2 {
        String a(String url, boolean addCommonParams);

        void a(String url, long time, a_2 info);

        void a(Map map, boolean addCommonParams);

        void a(String url, Throwable throwable, long time, a_2 info);

        String a(String url, boolean addCommonParams, Object... args);

        Map<String, String> a(int type);

        void a();
    }

    public interface i {
        void a(long reqId, long timeCost, String method, String url, a_2 info);

        void a(long reqId, long timeCost, String method, String url, a_2 info, Throwable throwable);
    }
}
