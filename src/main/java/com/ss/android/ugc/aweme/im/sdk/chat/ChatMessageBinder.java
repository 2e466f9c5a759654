package com.ss.android.ugc.aweme.im.sdk.chat;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.bytedance.im.core.model.Message2;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.im.sdk.chat.model.SystemContent;

import java.util.Map;

/**
 * Binds the texts of chat rows that carry clickable parts: system tips with their template keys,
 * links in texts, and a highlighted name or phrase inside a longer text.
 */
public final class ChatMessageBinder {

    private ChatMessageBinder() {
    }

    /**
     * The colour of a highlighted part, and the user it stands for when it is a mention.
     */
    public static final class MentionSpanStyle {
        public final int color;
        public String uid;

        public MentionSpanStyle(int color) {
            this.color = color;
        }

        /** Taps on a mention, and on the rest of its text. */
        public interface MentionClickListener {
            void onOtherClick(View view);

            void onMentionClick(View view);

            void onReset();
        }

        /** Taps and long presses on a highlighted name. */
        public interface Listener {
            void onClick(View widget);

            void onCancel();

            void onLongClick(View widget);
        }

        /** Taps on a highlighted phrase of a card's title. */
        public interface Callback {
            void onShow(View textView);

            void onDismiss();

            void onClick(View textView);
        }

        /** Taps and long presses on a highlighted phrase of a card's text. */
        public interface ClickListener {
            void onShow();

            void onLongClick(View view);

            void onClick(View view);
        }
    }

    /** A clickable part drawn in the style's colour, without underline. */
    private static final class StyledClickSpan extends ClickableSpan {
        private final int color;
        private final View.OnClickListener listener;

        StyledClickSpan(int color, View.OnClickListener listener) {
            this.color = color;
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.onClick(widget);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Shows the full text with its first occurrence of target clickable; a missing target leaves
     * the text plain.
     */
    private static void bindSpan(TextView textView, String full, String target, int color, View.OnClickListener listener) {
        if (textView == null) {
            return;
        }
        String text = full == null ? "" : full;
        SpannableString spannable = new SpannableString(text);
        int start = TextUtils.isEmpty(target) ? -1 : text.indexOf(target);
        if (start >= 0) {
            spannable.setSpan(new StyledClickSpan(color, listener), start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(spannable);
    }

    /**
     * The tip's text, each template key's name in it opening the key's link with the key's extra
     * values as parameters.
     */
    private static void bindTip(SystemContent content, TextView textView) {
        if (textView == null) {
            return;
        }
        String tips = content != null && content.getTips() != null ? content.getTips() : "";
        SpannableString spannable = new SpannableString(tips);
        boolean clickable = false;
        SystemContent.Key[] template = content != null ? content.getTemplate() : null;
        if (template != null) {
            for (final SystemContent.Key key : template) {
                if (key == null || TextUtils.isEmpty(key.getName()) || TextUtils.isEmpty(key.getLink())) {
                    continue;
                }
                int start = tips.indexOf(key.getName());
                if (start < 0) {
                    continue;
                }
                spannable.setSpan(new StyledClickSpan(textView.getCurrentTextColor(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SmartRoute route = SmartRouter.buildRoute(view.getContext(), key.getLink());
                        Map<String, String> extra = key.getExtra();
                        if (extra != null) {
                            for (Map.Entry<String, String> entry : extra.entrySet()) {
                                route.withParam(entry.getKey(), entry.getValue());
                            }
                        }
                        route.open();
                    }
                }), start, start + key.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                clickable = true;
            }
        }
        if (clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(spannable);
    }

    /** A system tip row's text; the sender, cell mode and last value do not change it. */
    public static void bindSystemTipText(Message2 message, SystemContent content, TextView tipView, String senderUid, int cellMode, int extra) {
        bindTip(content, tipView);
    }

    /** A strong tip banner's text; the sender and cell mode do not change it. */
    public static void bindStrongTipText(Message2 message, SystemContent content, TextView bannerText, String senderUid, int cellMode) {
        bindTip(content, bannerText);
    }

    /** The text with its web links drawn in the given colour. */
    public static void setTextWithLinkColor(TextView textView, String text, int linkColor) {
        if (textView == null) {
            return;
        }
        textView.setText(text);
        textView.setLinkTextColor(linkColor);
        Linkify.addLinks(textView, Linkify.WEB_URLS);
    }

    /** The text followed by the hint, the hint drawn in the link colour. */
    public static void setTextWithHint(Context context, TextView textView, String text, String hint, int linkColor, Message2 message) {
        if (textView == null) {
            return;
        }
        String prefix = text == null ? "" : text;
        SpannableString spannable = new SpannableString(prefix + hint);
        spannable.setSpan(new ForegroundColorSpan(linkColor), prefix.length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    /** The text with the mention highlighted; taps elsewhere in the view go to onOtherClick. */
    public static void applyMentionSpan(TextView textView, String text, String mention, MentionSpanStyle style, final MentionSpanStyle.MentionClickListener listener) {
        final boolean[] mentionTapped = {false};
        bindSpan(textView, text, mention, style.color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mentionTapped[0] = true;
                listener.onMentionClick(view);
            }
        });
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mentionTapped[0]) {
                        mentionTapped[0] = false;
                        return;
                    }
                    listener.onOtherClick(view);
                }
            });
        }
    }

    /** The text with the name highlighted; a long press on the text goes to onLongClick. */
    public static void bindMentionSpan(TextView textView, String text, String name, MentionSpanStyle style, final MentionSpanStyle.Listener listener) {
        bindSpan(textView, text, name, style.color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
            }
        });
        if (textView != null) {
            textView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    listener.onLongClick(view);
                    return true;
                }
            });
        }
    }

    /** The text with the phrase highlighted and clickable. */
    public static void bindStyledText(TextView textView, String text, String phrase, MentionSpanStyle style, final MentionSpanStyle.Callback callback) {
        bindSpan(textView, text, phrase, style.color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onClick(view);
            }
        });
    }

    /** The text with the phrase highlighted and clickable. */
    public static void setClickableSpan(TextView textView, String text, String phrase, MentionSpanStyle style, final MentionSpanStyle.ClickListener listener) {
        bindSpan(textView, text, phrase, style.color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
            }
        });
    }
}
