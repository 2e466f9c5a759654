/*
 * Declares no methods; loadFontEffect accepts one but does not call it.
 */
package com.ss.android.ugc.aweme.editSticker.text.font;

public interface FontLoadCallback {
}
