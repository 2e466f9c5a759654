package com.ss.android.ugc.sicily.common.ui.text;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ss.android.ugc.sicily.gateway.sicily.TextExtraStruct;
import com.ss.android.ugc.sicily.gateway.sicily.TextSegmentType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Edit field that holds @user and #hashtag mentions as MentionSpans; MentionInserter puts them in,
 * and the text extras sent with a comment are read back from them.
 */
public class MentionEditText extends EditText {
    public int mentionColor;
    public int starAtlasMentionColor;
    public int mentionTextTypeface;
    public final MentionEditTextState mentionState = new MentionEditTextState();

    public MentionEditText(Context context) {
        this(context, null);
    }

    public MentionEditText(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, android.R.attr.editTextStyle);
    }

    public MentionEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.mentionColor = getCurrentTextColor();
        this.starAtlasMentionColor = getCurrentTextColor();
    }

    public final void setMentionTextColor(int color) {
        this.mentionColor = color;
    }

    public final int getMentionTextTypeface() {
        return this.mentionTextTypeface;
    }

    /**
     * The mention spans of the text in text order, each with its range set to where it stands now.
     */
    public final MentionSpan[] getMentionText() {
        Editable text = getText();
        if (text == null) {
            return new MentionSpan[0];
        }
        MentionSpan[] spans = text.getSpans(0, text.length(), MentionSpan.class);
        for (MentionSpan span : spans) {
            span.range.start = text.getSpanStart(span);
            span.range.end = text.getSpanEnd(span);
        }
        Arrays.sort(spans, (first, second) -> first.range.start - second.range.start);
        return spans;
    }

    /**
     * One TextExtraStruct per mention: user mentions carry the uid and secUid, hashtag mentions
     * the id and the name without its '#'.
     */
    public final List<TextExtraStruct> getTextExtraStructList() {
        List<TextExtraStruct> list = new ArrayList<>();
        for (MentionSpan span : getMentionText()) {
            TextExtraStruct extra = new TextExtraStruct(span.range.start, span.range.end);
            extra.type = span.param.type;
            if (span.param.type == TextSegmentType.ChallengeText) {
                extra.hashtagId = span.param.id;
                extra.hashtagName = span.param.text != null && span.param.text.startsWith("#") ? span.param.text.substring(1) : span.param.text;
            } else {
                extra.userId = span.param.id;
                extra.secUid = span.param.secid;
            }
            list.add(extra);
        }
        return list;
    }

    /**
     * Deletes every mention of the user, together with the space inserted after it.
     */
    public final void removeMention(String uid) {
        Editable text = getText();
        if (text == null || TextUtils.isEmpty(uid)) {
            return;
        }
        MentionSpan[] spans = getMentionText();
        // From the last to the first, so the ranges still to delete stay where they are.
        for (int i = spans.length - 1; i >= 0; i--) {
            MentionSpan span = spans[i];
            if (!TextUtils.equals(uid, span.uid)) {
                continue;
            }
            int end = span.range.end;
            if (end < text.length() && text.charAt(end) == ' ') {
                end++;
            }
            text.removeSpan(span);
            text.delete(span.range.start, end);
        }
    }

    public static class MentionSpan extends ForegroundColorSpan {
        public final MentionSpanParam param;
        public final String uid;
        /**
         * Two spans with the same key name the same user or hashtag.
         */
        public final String mentionKey;
        public String enterType = "";
        public final TextRange range = new TextRange(0, 0);

        public MentionSpan(MentionSpanParam param) {
            super(param.color);
            this.param = param;
            this.uid = param.id;
            this.mentionKey = param.type + ":" + param.id;
        }
    }

    /**
     * State of the field kept with it; MentionInserter reads it after an insert.
     */
    public static class MentionEditTextState {
    }
}
