package com.bytedance.ug.sdk.deeplink;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * The system clipboard: a(context) reads the primary clip, a(context, text, clip) sets it (the clip
 * as given, or the text).
 */
public final class d_2 {
    private d_2() {
    }

    public static ClipData a(Context context) {
        try {
            ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            return manager == null ? null : manager.getPrimaryClip();
        } catch (Throwable e) {
            return null;
        }
    }

    public static void a(Context context, String text, ClipData clipData) {
        try {
            ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (manager != null) {
                manager.setPrimaryClip(clipData != null ? clipData : ClipData.newPlainText(text, text));
            }
        } catch (Throwable ignored) {
        }
    }
}
