// Stand-in for the maker's TTNet network SDK.
// What the app tells TTNet about itself (its TNC hosts and settings storage): set with
// TTNetInit.setTTNetDepend. The stand-in keeps it and its context; it has no TNC.
package com.bytedance.ttnet;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public interface c_2 {
    void a(Context context, JSONObject json);

    void a(String key, JSONObject json);

    boolean b();

    boolean c();

    String e();

    String f();

    String g();

    void h();

    ArrayList<String> i();

    void a(String hosts);

    Context a();

    String[] d();

    Map<String, String> k();

    int j();

    void a(Context context, Map<String, ?> values);

    int a(Context context, String key, int defaultValue);

    String a(Context context, String key, String defaultValue);

    void a(Context context, String name, String value, JSONObject json);
}
