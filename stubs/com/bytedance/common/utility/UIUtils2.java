// Stand-in for the maker's common utility SDK: view and display helpers.
package com.bytedance.common.utility;

import android.content.Context;

public final class UIUtils2 {
    private UIUtils2() {
    }

    // Density-independent pixels to pixels, by the context's display density.
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
