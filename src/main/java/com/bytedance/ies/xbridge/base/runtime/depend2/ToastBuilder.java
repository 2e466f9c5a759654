package com.bytedance.ies.xbridge.base.runtime.depend2;

import android.content.Context;

/**
 * A toast a page asks the host to show: its text and the context to show it in.
 */
public final class ToastBuilder {
    public final Context context;
    public final String message;

    public ToastBuilder(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    public Context getContext() {
        return this.context;
    }

    public String getMessage() {
        return this.message;
    }
}
