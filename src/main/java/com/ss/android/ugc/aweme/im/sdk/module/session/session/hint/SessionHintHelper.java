package com.ss.android.ugc.aweme.im.sdk.module.session.session.hint;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import com.ss.android.ugc.aweme.emoji.panel.EmojiResourceProviderImpl;
import com.ss.android.ugc.aweme.emoji.views.EmojiImageSpan;
import com.ss.android.ugc.sicily.emoji.EmojiManager;
import com.ss.android.ugc.sicily.emoji.EmojiTextProcessor;

import java.util.regex.Matcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shared steps of the session row hints: drawing "[name]" emoji codes as images sized to the
 * row's text, and running view updates on the main thread.
 */
public final class SessionHintHelper {
    public static final SessionHintHelper INSTANCE = new SessionHintHelper();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private SessionHintHelper() {
    }

    /**
     * The text with every emoji code the app can draw covered by an image span of the text view's
     * line height; codes without an image stay as text. Null or empty text is returned as is.
     */
    public final CharSequence applyEmojiSpans(TextView textView, CharSequence text, Context context) {
        if (TextUtils.isEmpty(text) || textView == null || context == null) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        int lineHeight = textView.getLineHeight();
        Matcher matcher = EmojiTextProcessor.EMOJI_PATTERN.matcher(text);
        while (matcher.find()) {
            String code = matcher.group();
            Drawable drawable = EmojiManager.Companion.getInstance().getDrawable(context, code);
            if (drawable == null) {
                // The IM's own emoji, those of its emoji panel
                drawable = EmojiResourceProviderImpl.getInstance(context).getEmojiDrawable(context, code);
            }
            if (drawable == null) {
                continue;
            }
            // An image of no size of its own (a colour) takes a square
            drawable.setBounds(0, 0, drawable.getIntrinsicHeight() <= 0 ? lineHeight : (int) (lineHeight * ((float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight()) + 0.5f), lineHeight);
            spannable.setSpan(new EmojiImageSpan(drawable, matcher.end() - matcher.start(), code), matcher.start(), matcher.end(), 33);
        }
        return spannable;
    }

    /**
     * Runs the task at once on the main thread, or posts it there from any other thread.
     */
    public final void runWhenReady(final Function0<Unit> task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.invoke();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    task.invoke();
                }
            });
        }
    }
}
