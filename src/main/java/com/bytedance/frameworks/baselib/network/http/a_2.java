// Part of the network base library (baselib.network).
// What TTNet reports about one request to the network listeners: a when it was sent, b when its
// response or failure came (System.currentTimeMillis), c the HTTP status (0 when none came).
package com.bytedance.frameworks.baselib.network.http;

public class a_2 {
    public long a;
    public long b;
    public int c;
}
