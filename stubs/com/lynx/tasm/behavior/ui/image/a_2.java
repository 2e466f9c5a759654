// Stand-in for the Lynx engine (the Lynx renderer is not served): resolves the image address a page
// gives: one without a scheme is read as a local file path.
package com.lynx.tasm.behavior.ui.image;

import android.content.Context;
import android.net.Uri;

public final class a_2 {
    private a_2() {
    }

    public static String a(Context context, String url) {
        if (url == null || Uri.parse(url).getScheme() != null) {
            return url;
        }
        return Uri.fromFile(new java.io.File(url)).toString();
    }
}
