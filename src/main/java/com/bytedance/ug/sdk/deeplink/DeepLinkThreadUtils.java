package com.bytedance.ug.sdk.deeplink;

import android.content.ClipData;
import android.content.Context;

/**
 * A handler of one kind of link that reaches the app by scheme or through the clipboard; the
 * clipboard parser hands each text to the handlers until one takes it.
 */
public interface DeepLinkThreadUtils {
    boolean matchScheme(String url);

    boolean checkClipboard(long startTime, ClipData clipData);

    boolean dispatchClipboardText(String clipboardText, ClipData clipData);

    boolean checkClipboardText(Context context, String clipboardText, ClipData clipData);
}
