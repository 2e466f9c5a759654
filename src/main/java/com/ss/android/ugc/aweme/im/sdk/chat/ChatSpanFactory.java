package com.ss.android.ugc.aweme.im.sdk.chat;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.model.PushActionContent;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyle;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyleProvider;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.hint.SessionHintHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.SafeUrlOpenHelper;

import java.util.regex.Matcher;

/**
 * Spans of the chat's texts: a message text gets its "[name]" emoji codes drawn as images and its
 * web links made tappable in the bubble's link colour; the names in a push text become tappable
 * spans that run their action.
 */
public final class ChatSpanFactory {

    /** Runs after a placeholder span has handled a tap. */
    public interface ClickAction {
        void onClick();
    }

    private ChatSpanFactory() {
    }

    /**
     * The message text with its emoji and web-link spans; the link colour is that of the sender's
     * bubble (own or other side). Null or empty text gives an empty string.
     */
    public static SpannableString createSpannable(TextView textView, String text, ChatParams chatParams, boolean isSelf,
                                                  long msgId, Message2 message) {
        if (TextUtils.isEmpty(text)) {
            return new SpannableString("");
        }
        Context context = textView.getContext();
        SpannableString spannable = new SpannableString(SessionHintHelper.INSTANCE.applyEmojiSpans(textView, text, context));
        BubbleStyle style = BubbleStyleProvider.getStyle(isSelf);
        int linkColor = ContextCompat.getColor(context, style != null ? style.linkColor : (isSelf ? 2131099760 : 2131099831));
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            spannable.setSpan(new LinkSpan(matcher.group(), linkColor), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /** A web link of a message text: drawn in the link colour, opened on tap. */
    private static final class LinkSpan extends ClickableSpan {
        private final String url;
        private final int color;

        LinkSpan(String url, int color) {
            this.url = url;
            this.color = color;
        }

        @Override
        public void onClick(View widget) {
            SafeUrlOpenHelper.openSafeUrl(widget.getContext(), url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }

    /**
     * A name of a push text, drawn in the given colour without underline. A tap on an enabled span
     * opens the action's value and then runs clickAction; a disabled span does nothing. The
     * conversation and message ids name where the text stands.
     */
    public static final class PlaceholderClickSpan extends ClickableSpan {
        public final Context context;
        public final PushActionContent.PushAction action;
        public final int color;
        public final boolean enable;
        public final ClickAction clickAction;

        public PlaceholderClickSpan(Context context, String conversationId, long msgId, PushActionContent.PushAction action,
                                    int color, boolean enable, ClickAction clickAction) {
            this.context = context;
            this.action = action;
            this.color = color;
            this.enable = enable;
            this.clickAction = clickAction;
        }

        @Override
        public void onClick(View widget) {
            if (!enable) {
                return;
            }
            SafeUrlOpenHelper.openSafeUrl(context, action.value);
            if (clickAction != null) {
                clickAction.onClick();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }
}
