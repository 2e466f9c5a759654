package com.ss.android.ugc.aweme.emoji.utils.span;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.widget.EditText;

import com.ss.android.ugc.aweme.emoji.panel.EmojiResourceProviderImpl;
import com.ss.android.ugc.aweme.emoji.views.EmojiImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Draws the emoji codes ("[name]") typed or pasted into an edit field as their images, at the
 * field's line height; codes the app has no image for stay as text.
 */
public final class EmojiSpanHelper {
    private static final Pattern EMOJI_CODE = Pattern.compile("\\[[^\\[\\]]+\\]");

    private EmojiSpanHelper() {
    }

    /** Spans the codes of the field's text that have no image span yet. */
    public static void applyEmojiSpans(EditText editText) {
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        if (text == null || text.length() == 0) {
            return;
        }
        Context context = editText.getContext();
        int lineHeight = editText.getLineHeight();
        Matcher matcher = EMOJI_CODE.matcher(text);
        while (matcher.find()) {
            if (text.getSpans(matcher.start(), matcher.end(), EmojiImageSpan.class).length > 0) {
                continue;
            }
            String code = matcher.group();
            Drawable drawable = EmojiResourceProviderImpl.getInstance(context).getEmojiDrawable(context, code);
            if (drawable == null || drawable.getIntrinsicHeight() <= 0) {
                continue;
            }
            drawable.setBounds(0, 0, (int) (lineHeight * ((float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight()) + 0.5f), lineHeight);
            text.setSpan(new EmojiImageSpan(drawable, matcher.end() - matcher.start(), code), matcher.start(), matcher.end(), 33);
        }
    }
}
