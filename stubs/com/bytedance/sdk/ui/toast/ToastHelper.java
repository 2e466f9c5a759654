// Stand-in for the maker's UI SDK toast helper: shows a short system toast with the given text.
package com.bytedance.sdk.ui.toast;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
