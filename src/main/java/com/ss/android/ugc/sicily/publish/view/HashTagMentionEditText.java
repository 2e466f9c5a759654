package com.ss.android.ugc.sicily.publish.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The publish body: mentions as spans, hashtags typed as "#name", an optional fixed prefix, and the
 * text extras restored from a draft.
 */
public class HashTagMentionEditText extends MentionEditText {
    // A hashtag runs from '#' to the next space, line break or '#'.
    private static final Pattern HASHTAG = Pattern.compile("#[^#\\s]+");

    public String creationId = "";
    /**
     * Hashtags added from outside the typed text (a chosen challenge, a restored draft), with '#'.
     */
    public final List<String> externalAddedHashTagList = new ArrayList<>();
    public List<? extends TextExtraStruct> avTextExtraList = new ArrayList<>();
    /**
     * Length of the fixed prefix at the start of the text, left out of the actual text.
     */
    public int fixLengthInFront;
    public boolean hashtagChanged;

    public HashTagMentionEditText(Context context) {
        super(context);
    }

    public HashTagMentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HashTagMentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setCreationId(String creationId) {
        this.creationId = creationId;
    }

    public final List<String> getExternalAddedHashTagList() {
        return externalAddedHashTagList;
    }

    /**
     * Set after the text: each mention of a restored draft is made a span again, so it is sent
     * with its user.
     */
    public final void setAVTextExtraList(List<? extends TextExtraStruct> list) {
        this.avTextExtraList = list;
        Editable text = getText();
        for (TextExtraStruct extra : list) {
            if (extra.type == 0) {
                text.setSpan(new MentionSpan(new MentionSpanParam(mMentionTextColor, text.subSequence(extra.start, extra.end).toString(), extra.userId, 0, null, extra.secUid, 0)), extra.start, extra.end, 33);
            }
        }
    }

    public final void setFixLengthInFront(int length) {
        this.fixLengthInFront = length;
    }

    public final void setHashtagChanged(boolean changed) {
        this.hashtagChanged = changed;
    }

    /**
     * Adds the filter after those already set.
     */
    public final void addInputFilter(InputFilter filter) {
        InputFilter[] filters = getFilters();
        InputFilter[] next = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, next, 0, filters.length);
        next[filters.length] = filter;
        setFilters(next);
    }

    /**
     * The text after the fixed prefix.
     */
    public final CharSequence getActualText() {
        Editable text = getText();
        if (text == null) {
            return "";
        }
        return text.subSequence(Math.min(fixLengthInFront, text.length()), text.length());
    }

    /**
     * One struct per mention span (type 0 for "@", 1 for "#") and one per typed hashtag (type 1),
     * with positions in the actual text.
     */
    public final List<TextExtraStruct> getTextExtraStructListWithHashTag() {
        List<TextExtraStruct> list = new ArrayList<>();
        Editable text = getText();
        if (text == null) {
            return list;
        }
        int offset = Math.min(fixLengthInFront, text.length());
        for (MentionSpan span : getMentionText()) {
            TextExtraStruct struct = new TextExtraStruct();
            struct.start = text.getSpanStart(span) - offset;
            struct.end = text.getSpanEnd(span) - offset;
            struct.type = span.param.type;
            if (span.param.type == 1) {
                struct.hashTagName = span.param.text;
            } else if (span.param.type == 0) {
                struct.userId = span.param.id;
                struct.secUid = span.param.secId;
            }
            list.add(struct);
        }
        Matcher matcher = HASHTAG.matcher(getActualText());
        while (matcher.find()) {
            // A hashtag inserted as a mention span is already in the list.
            if (text.getSpans(matcher.start() + offset, matcher.start() + offset + 1, MentionSpan.class).length > 0) {
                continue;
            }
            TextExtraStruct struct = new TextExtraStruct();
            struct.start = matcher.start();
            struct.end = matcher.end();
            struct.type = 1;
            struct.hashTagName = matcher.group().substring(1);
            list.add(struct);
        }
        return list;
    }

    /**
     * Colors the typed hashtags again after the text changed outside the keyboard.
     */
    public final void refreshText() {
        Editable text = getText();
        if (text == null) {
            return;
        }
        for (HashtagSpan span : text.getSpans(0, text.length(), HashtagSpan.class)) {
            text.removeSpan(span);
        }
        Matcher matcher = HASHTAG.matcher(text);
        while (matcher.find()) {
            text.setSpan(new HashtagSpan(mMentionTextColor), matcher.start(), matcher.end(), 33);
        }
    }

    /**
     * Color of a typed hashtag; told apart from the mention spans so a refresh replaces only these.
     */
    public static final class HashtagSpan extends ForegroundColorSpan {
        public HashtagSpan(int color) {
            super(color);
        }
    }
}
