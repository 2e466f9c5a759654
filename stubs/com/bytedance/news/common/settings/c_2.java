// Stand-in for the maker's settings SDK (news common settings), which is absent: a settings
// client's config, the app context and the request that fetches the settings. Built with a_2.
package com.bytedance.news.common.settings;

import android.content.Context;

import com.bytedance.news.common.settings.api.b_2;

public class c_2 {
    public final Context a;
    public final b_2 b;

    c_2(Context context, b_2 request) {
        this.a = context;
        this.b = request;
    }

    public static class a_2 {
        private Context context;
        private b_2 request;

        public a_2 a(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            com.bytedance.news.common.settings.a.a_2.a(this.context);
            return this;
        }

        public a_2 a(b_2 request) {
            this.request = request;
            return this;
        }

        public c_2 a() {
            return new c_2(context, request);
        }
    }
}
