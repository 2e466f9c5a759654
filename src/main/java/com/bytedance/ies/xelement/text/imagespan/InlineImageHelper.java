/*
 * Finds bracketed tokens such as [name] in text and replaces each one the shared
 * DrawableProviderHolder can resolve with an InlineImageSpan. replaceInlineImages rewrites a
 * TextView's text in place. It uses findInlineImages to list the resolvable tokens and skips the
 * rewrite when the existing spans already match them. createImageSpannable instead builds a fresh
 * spannable at a fixed image size. Each span keeps the full bracketed token as its source text,
 * which is what the match check compares.
 */
package com.bytedance.ies.xelement.text.imagespan;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Metadata;

@Metadata
public final class InlineImageHelper {
    /**
     * Static reentrancy guard: while it is true, replaceInlineImages returns at once, so writing
     * the new text back cannot start a nested pass. Every exit path resets it.
     */
    public static boolean processing;
    public static final InlineImageHelper instance = new InlineImageHelper();
    // Matches bracketed tokens such as [name]
    public static Pattern bracketPattern = Pattern.compile("(\\[)([^\\[\\]]+)(])");

    public final void replaceInlineImages(TextView textView) {
        if (processing) {
            return;
        }
        processing = true;
        CharSequence text = textView.getText();
        List<String> images = findInlineImages(textView.getContext(), text.toString());
        int count = images != null ? images.size() : null;
        if (!TextUtils.isEmpty(text)) {
            SpannableString spannable = new SpannableString(text);
            InlineImageSpan[] spans = spannable.getSpans(0, text.length(), InlineImageSpan.class);
            // Nothing resolvable and no old spans means the text needs no change.
            if (count == 0 && (spans == null || spans.length == 0)) {
                processing = false;
                return;
            }
            if (spans != null && spans.length > 0) {
                int changed;
                // The text counts as changed when the span count differs from the token count, or
                // when a span's source text differs from the token at the same index. For example,
                // spans [a],[b] against tokens [a],[c] mismatch at index 1.
                if (spans.length != count) {
                    changed = 1;
                } else {
                    changed = 0;
                }
                int length = spans.length;
                for (int index = 0; index < length; index++) {
                    InlineImageSpan span = spans[index];
                    // Every old span is stripped from the copy, so a rebuild starts from span-free
                    // text.
                    spannable.removeSpan(span);
                    if (index < count && changed == 0 && !TextUtils.equals(span.getSourceText(), images.get(index))) {
                        changed = 1;
                    }
                }
                // When the spans match, the view's own text stays untouched and the stripped copy
                // is dropped.
                if (changed == 0) {
                    processing = false;
                    return;
                }
            }
            boolean isEditText = textView instanceof EditText;
            int selectionStart;
            if (isEditText) {
                selectionStart = textView.getSelectionStart();
            } else {
                selectionStart = 0;
            }
            DrawableProviderHolder provider = DrawableProviderHolder.companion.getInstance();
            Matcher matcher = bracketPattern.matcher(text);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                String group = matcher.group();
                Drawable drawable = provider.loadDrawable(textView.getContext(), group);
                if (drawable != null) {
                    int lineHeight = textView.getLineHeight();
                    // Height is the line height, and width keeps the intrinsic aspect ratio
                    // rounded to nearest: line height 40 and a 50x30 drawable give 40*50/30+0.5 =
                    // 67.17, so width 67.
                    drawable.setBounds(0, 0,
                            (int) (lineHeight * ((drawable.getIntrinsicWidth() + 0.0F) / drawable.getIntrinsicHeight())
                            + 0.5F), lineHeight);
                    Integer realLength = end - start;
                    spannable.setSpan(new InlineImageSpan(drawable, realLength, group), start, end, 33);
                    // A caret that sat inside the token moves to the token's end, so it cannot
                    // land inside the image.
                    if (selectionStart > start && selectionStart < end && isEditText) {
                        ((EditText) textView).setSelection(end);
                    }
                }
            }
            if (isEditText) {
                Editable editable = textView.getEditableText();
                if (editable != null) {
                    editable.replace(0, text.length(), spannable);
                }
            } else {
                textView.setText(spannable);
            }
            processing = false;
            return;
        }
        processing = false;
    }

    /**
     * Returns the bracketed tokens for which the provider yields a drawable, in match order and
     * including repeats. A null context or empty content gives an empty list.
     */
    public final List<String> findInlineImages(Context context, String content) {
        if (context != null && !TextUtils.isEmpty(content)) {
            List<String> images = new ArrayList<>();
            Matcher matcher = bracketPattern.matcher(content);
            while (matcher.find()) {
                String group = matcher.group();
                if (DrawableProviderHolder.companion.getInstance().loadDrawable(context, group) != null) {
                    images.add(group);
                }
            }
            return images;
        }
        return new ArrayList<>();
    }

    /**
     * Uses the same token matching as replaceInlineImages, but each image is size high instead of
     * line height. It has no reentrancy guard and returns a new SpannableString.
     */
    public final CharSequence createImageSpannable(Context context, CharSequence txt, int size) {
        DrawableProviderHolder provider = DrawableProviderHolder.companion.getInstance();
        Matcher matcher = bracketPattern.matcher(txt);
        SpannableString spannable = new SpannableString(txt);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String group = matcher.group();
            Drawable drawable = provider.loadDrawable(context, group);
            if (drawable != null) {
                drawable.setBounds(0, 0,
                        (int) (size * ((drawable.getIntrinsicWidth() + 0.0F) / drawable.getIntrinsicHeight()) + 0.5F), size);
                Integer realLength = end - start;
                spannable.setSpan(new InlineImageSpan(drawable, realLength, group), start, end, 33);
            }
        }
        return spannable;
    }
}
