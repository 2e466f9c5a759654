// Stand-in for the maker's settings SDK (news common settings), which is absent: the app context
// the SDK keeps, set when a client's config is built.
package com.bytedance.news.common.settings.a;

import android.content.Context;

public final class a_2 {
    private static volatile Context context;

    private a_2() {
    }

    public static void a(Context appContext) {
        context = appContext;
    }

    public static Context b() {
        return context;
    }
}
