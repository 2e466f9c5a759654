package com.bytedance.ug.sdk.deeplink;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * Opens the deep link found on the clipboard and then clears the clipboard text it came from.
 */
public final class ClipboardHelper {
    private ClipboardHelper() {
    }

    public static void dispatchClipboard(Context context, String schema, ClipData clipData) {
        IZlinkDepend depend = ZlinkApi.INSTANCE.getZlinkDepend();
        if (depend != null && depend.dealWithSchema(schema) && clipData != null && clipData.getItemCount() > 0) {
            CharSequence text = clipData.getItemAt(0).getText();
            onClipboardConsumed(context, text == null ? null : text.toString(), clipData);
        }
    }

    /** Clears the clipboard when it still holds the consumed text. */
    public static void onClipboardConsumed(Context context, String sourceData, ClipData clipData) {
        if (context == null || TextUtils.isEmpty(sourceData)) {
            return;
        }
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData current = manager == null ? null : manager.getPrimaryClip();
        if (current != null && current.getItemCount() > 0 && sourceData.contentEquals(String.valueOf(current.getItemAt(0).getText()))) {
            manager.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }
}
