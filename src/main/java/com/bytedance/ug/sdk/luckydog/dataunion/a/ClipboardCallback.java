/*
 * Receives the clipboard contents as a list of strings once they can be read.
 */
package com.bytedance.ug.sdk.luckydog.dataunion.a;

import java.util.List;

public interface ClipboardCallback {
    void onClipboard(List<String> content);
}
