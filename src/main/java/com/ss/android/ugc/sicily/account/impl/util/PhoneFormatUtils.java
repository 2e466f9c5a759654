package com.ss.android.ugc.sicily.account.impl.util;

import android.widget.EditText;

import kotlin.Metadata;

/**
 * Keeps a mainland mobile number typed into an EditText in the 3-4-4 form, for example
 * "138 0013 8000". VerifyCodeViewModel strips the spaces again before sending.
 */
@Metadata
public final class PhoneFormatUtils {
    public static final PhoneFormatUtils INSTANCE = new PhoneFormatUtils();

    /**
     * Called from onTextChanged: start, before and count describe the edit that produced text. The
     * cursor stays after the digits it followed. Setting the formatted text calls back here, and
     * that second call finds nothing to change.
     */
    public final void formatPhoneInput(EditText editText, String text, int start, int before, int count) {
        if (editText == null || text == null) {
            return;
        }
        StringBuilder formatted = new StringBuilder();
        int digitsBeforeCursor = 0;
        int cursor = Math.min(start + count, text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ' ') {
                continue;
            }
            if (formatted.length() == 3 || formatted.length() == 8) {
                formatted.append(' ');
            }
            formatted.append(c);
            if (i < cursor) {
                digitsBeforeCursor = formatted.length();
            }
        }
        String result = formatted.toString();
        if (result.equals(text)) {
            return;
        }
        editText.setText(result);
        editText.setSelection(Math.min(digitsBeforeCursor, result.length()));
    }
}
