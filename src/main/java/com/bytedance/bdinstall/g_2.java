package com.bytedance.bdinstall;

import android.content.Context;

/**
 * The app's identity for device registration before the log SDK is set up: context, aid,
 * channel and versions.
 */
public interface g_2 {
    Context a();

    String b();

    String c();

    String d();

    String e();

    long f();

    long g();

    long h();

    int i();

    String j();

    String k();

    String l();

    String m();

    long n();
}
