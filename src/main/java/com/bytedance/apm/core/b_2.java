package com.bytedance.apm.core;

import java.util.Map;

/**
 * The host's dynamic values for APM uploads: a() the common request headers, b() the session
 * id, c() the user id.
 */
public interface b_2 {
    Map<String, String> a();

    String b();

    long c();
}
