/*
 * Replaces bracketed emoji codes in a TextView's text with EmojiImageSpan images that are sized to
 * the view's line height. applyEmojis drives the flow: it copies the text into a SpannableString,
 * and removeOutdatedSpans strips the old spans and decides whether any work is needed. insertSpans
 * then attaches a span for each code that EmojiManager resolves, and applyEmojis writes the result
 * back into the view. findEmojiCodes supplies the ordered list of resolvable codes that
 * removeOutdatedSpans compares against the spans already present.
 */
package com.ss.android.ugc.sicily.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.emoji.view.EmojiImageSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

@Metadata
public final class EmojiTextProcessor {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Pattern EMOJI_PATTERN;
    public static final EmojiTextProcessor instance;
    /**
     * A single static flag shared by all views: while one call is running, every other call to
     * applyEmojis is ignored, including any call that the write-back itself may trigger.
     */
    public static boolean processing;

    @Metadata
    public interface SpanListener {
        void onSpanAdded(int i, int i2);
    }

    static {
        EmojiTextProcessor emojiTextProcessor = new EmojiTextProcessor();
        instance = emojiTextProcessor;
        // Matches bracketed emoji codes such as "[name]"
        Pattern compile = Pattern.compile("(\\[)([^\\[\\]]+)(])");
        EMOJI_PATTERN = compile;
    }

    public final void applyEmojis(TextView textView) {
        if (PatchProxy.proxy(new Object[]{textView}, this, changeQuickRedirect, false, 49983).isSupported) {
            return;
        }
        if (processing) {
            return;
        }
        processing = true;
        CharSequence text = textView.getText();
        // SpannableString copies the text together with its spans, so the EmojiImageSpan objects
        // already present are visible to removeOutdatedSpans.
        SpannableString spannableString = new SpannableString(text);
        // If there are no resolvable codes, or the existing spans already match, the view is left
        // untouched.
        if (!removeOutdatedSpans(textView.getContext(), text, spannableString)) {
            processing = false;
            return;
        }
        boolean z = textView instanceof EditText;
        // The cursor position is captured before spans are inserted; for a plain TextView it stays
        // 0 and the listener does nothing.
        final int selectionStart = z ? ((EditText) textView).getSelectionStart() : 0;
        insertSpans(textView.getContext(), textView.getLineHeight(), text, spannableString, new SpanListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSpanAdded(int i, int i2) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 49979).isSupported) {
                    return;
                }
                // Example: with the cursor at 4 and a new span from 2 to 9, the selection moves to
                // 9; a cursor exactly at 2 or at 9 is left where it is.
                TextView textView2 = textView;
                // Keep the cursor out of a freshly inserted emoji span
                if ((textView2 instanceof EditText) && selectionStart > i && selectionStart < i2) {
                    ((EditText) textView2).setSelection(i2);
                }
            }
        });
        if (z) {
            EditText editText = (EditText) textView;
            Editable editableText = editText.getEditableText();
            if (editableText != null) {
                // Replacing the whole contents of the existing Editable keeps the same editable
                // attached to the EditText instead of calling setText on it.
                editableText.replace(0, editableText.length(), spannableString);
            }
        } else {
            textView.setText(spannableString);
        }
        processing = false;
    }

    private final List<String> findEmojiCodes(Context context, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, str}, this, changeQuickRedirect, false, 49981);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Without a context, the top activity is used; if that is also null, the result is an
        // empty list.
        if (context == null) {
            context = ActivityTracker.Companion.getInstance().getTopActivity();
        }
        if (context == null || str == null || StringsKt.isBlank((CharSequence) str)) {
            return CollectionsKt.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        Matcher matcher = EMOJI_PATTERN.matcher(str);
        // Only codes that EmojiManager can resolve are collected, in text order, so a bracketed
        // word with no drawable is skipped and the count matches the spans insertSpans would
        // create.
        while (matcher.find()) {
            String group = matcher.group();
            if (EmojiManager.Companion.getInstance().getDrawable(context, group) != null) {
                arrayList.add(group);
            }
        }
        return arrayList;
    }

    // Removes existing emoji spans; returns whether spans have to be applied again
    private final boolean removeOutdatedSpans(Context context, CharSequence charSequence, SpannableString spannableString) {
        boolean z;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, charSequence, spannableString}, this, changeQuickRedirect, false, 49980);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (charSequence == null) {
            return false;
        }
        List<String> findEmojiCodes = findEmojiCodes(context, charSequence.toString());
        int size = findEmojiCodes.size();
        // size <= 0 also covers text that has brackets but no known codes.
        if (StringsKt.isBlank(charSequence) || size <= 0) {
            return false;
        }
        EmojiImageSpan[] spans = spannableString.getSpans(0, spannableString.length(), EmojiImageSpan.class);
        // With no existing spans, any known code means spans must be inserted, so this case falls
        // through to true.
        if (spans != null && spans.length != 0) {
            // A count mismatch forces a redo at once; otherwise each span's text is compared with
            // the code at the same index. For example, spans for "[a]" and "[b]" against the codes
            // "[a]" and "[c]" set z at index 1.
            if (spans.length != size) {
                z = true;
            } else {
                z = false;
            }
            int i = 0;
            for (EmojiImageSpan emojiImageSpan : spans) {
                // Every span is removed from the copy in all cases; when the result is false,
                // applyEmojis simply discards the copy.
                spannableString.removeSpan(emojiImageSpan);
                if (i < size && !z && !TextUtils.equals(emojiImageSpan.getText(), findEmojiCodes.get(i))) {
                    z = true;
                }
                i++;
            }
            if (!z) {
                return false;
            }
        }
        return true;
    }

    private final void insertSpans(Context context, int i, CharSequence charSequence, SpannableString spannableString, SpanListener spanListener) {
        if (PatchProxy.proxy(new Object[]{context, Integer.valueOf(i), charSequence, spannableString, spanListener}, this, changeQuickRedirect, false, 49982).isSupported) {
            return;
        }
        Matcher matcher = EMOJI_PATTERN.matcher(charSequence);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // The whole match, brackets included, is the lookup key: in "hi[smile]" the group is
            // "[smile]", with start 2 and end 9.
            String group = matcher.group();
            Drawable drawable = EmojiManager.Companion.getInstance().getDrawable(context, group);
            if (drawable != null) {
                // The height is the line height, and the width keeps the aspect ratio rounded to
                // the nearest pixel: a 64x48 drawable at line height 40 gets width (int)(40 *
                // 1.333 + 0.5) = 53.
                drawable.setBounds(0, 0, (int) ((i * ((float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight())) + 0.5f), i);
                // The span covers the whole match and receives the drawable, the match length and
                // the code string.
                spannableString.setSpan(new EmojiImageSpan(drawable, end - start, group), start, end, 33);
                if (spanListener != null) {
                    spanListener.onSpanAdded(start, end);
                }
            }
        }
    }
}
