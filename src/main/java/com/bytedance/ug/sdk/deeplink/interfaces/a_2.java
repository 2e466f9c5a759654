package com.bytedance.ug.sdk.deeplink.interfaces;

import android.content.ClipData;
import android.content.Context;

/**
 * The host's clipboard access: a(context) reads the primary clip, a(context, text, clip) writes one.
 */
public interface a_2 {
    ClipData a(Context context);

    void a(Context context, String text, ClipData clipData);
}
