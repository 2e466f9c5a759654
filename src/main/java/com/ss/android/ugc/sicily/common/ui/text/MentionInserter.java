/*
 * Puts a mention into a MentionEditText, at the cursor or, for star-atlas mentions, at the start.
 * It builds '@' or '#' plus the name as a SpannableString that carries a
 * MentionEditText.MentionSpan and, when set, a StyleSpan. It refuses a key that an existing
 * mention already uses, then inserts the text followed by a space. Returns false when the editor
 * has no Editable or a duplicate is found, and true otherwise.
 */
package com.ss.android.ugc.sicily.common.ui.text;

import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.TextSegmentType;

import kotlin.Metadata;
import kotlin.text.StringsKt;

@Metadata
public final class MentionInserter {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * separateFromMention adds a space before the new mention when the text ends with an existing
     * mention and not with a space.
     */
    public static final boolean insertMention(MentionEditText mentionEditText, MentionParam mentionParam, boolean separateFromMention) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mentionEditText, mentionParam, Byte.valueOf(separateFromMention ? (byte) 1 : 0)}, null, quickRedirect, true, 49102);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        String prefix = "";
        boolean isStarAtlas = mentionParam.isStarAtlas;
        TextSegmentType textSegmentType = mentionParam.type;
        String atUserType = mentionParam.atUserType;
        String secUid = mentionParam.secUid;
        String id = mentionParam.id;
        int followStatus = mentionParam.followStatus;
        String mentionName = mentionParam.text;
        int index;
        if (isStarAtlas) {
            index = 0;
        } else {
            // A cursor outside 0..length skips the insertion, yet the method still returns true.
            index = mentionEditText.getSelectionStart();
        }
        Editable text = mentionEditText.getText();
        if (text == null) {
            return false;
        }
        // Other segment types get no prefix.
        if (textSegmentType == TextSegmentType.UserText) {
            prefix = "@";
        } else if (textSegmentType == TextSegmentType.ChallengeText) {
            prefix = "#";
        }
        SpannableString spannableString = new SpannableString(prefix + mentionName);
        int spanColor;
        if (isStarAtlas) {
            spanColor = mentionEditText.starAtlasMentionColor;
        } else {
            spanColor = mentionEditText.mentionColor;
        }
        MentionSpanParam mentionSpanParam = new MentionSpanParam(spanColor, spannableString.toString(), id, textSegmentType, atUserType, secUid, followStatus);
        MentionEditText.MentionSpan mentionSpan = new MentionEditText.MentionSpan(mentionSpanParam);
        if (!TextUtils.isEmpty(mentionParam.enterType)) {
            mentionSpan.enterType = mentionParam.enterType;
        }
        spannableString.setSpan(mentionSpan, 0, spannableString.length(), 33);
        if (mentionEditText.getMentionTextTypeface() != 0) {
            spannableString.setSpan(new StyleSpan(mentionEditText.getMentionTextTypeface()), 0, spannableString.length(), 33);
        }
        MentionEditText.MentionSpan[] mentionText = mentionEditText.getMentionText();
        // Refuse to insert the same mention twice.
        if (!isStarAtlas && mentionText != null) {
            for (MentionEditText.MentionSpan existingSpan : mentionText) {
                // Keys are compared case-sensitively and two null keys count as equal; a null
                // entry whose key matches ends the scan without rejecting. Star-atlas mentions
                // skip this check.
                if (StringsKt.equals(existingSpan != null ? existingSpan.mentionKey : null, mentionSpan.mentionKey, false)) {
                    if (existingSpan != null) {
                        return false;
                    }
                    break;
                }
            }
        }
        // An empty editor takes the mention at position 0 plus a space, whatever the cursor
        // position.
        if (TextUtils.isEmpty(text)) {
            text.insert(0, spannableString);
            text.append(" ");
            return true;
        }
        int length = text.length();
        if (isStarAtlas) {
            // Trim from the start to stay within 100 characters.
            if (text.length() + spannableString.length() + 1 > 100) {
                text.delete(0, spannableString.length() + 1 > text.length() ? text.length() : spannableString.length() + 1);
            }
            // The space goes in first and the mention at the same index, which leaves the space
            // after the mention.
            text.insert(index, " ");
            text.insert(index, spannableString);
        } else if (index <= length && index >= 0) {
            if (index > 0) {
                int previousIndex = index - 1;
                // Drop an already typed prefix character before the cursor.
                if (TextUtils.equals(text.subSequence(previousIndex, index), prefix)) {
                    // Index and length are decremented so they still refer to the same place after
                    // the deletion. E.g. with text "hi @", cursor 4 and prefix '@', the '@' is
                    // removed and the mention goes in at 3.
                    text.delete(previousIndex, index);
                    index--;
                    length--;
                }
            }
            // Clamps the insert position into 0..length.
            int min = Math.min(length, Math.max(0, index));
            if (separateFromMention && text.length() > 0 && StringsKt.last(text) != ' ' && mentionText != null) {
                boolean endsWithMention = false;
                for (MentionEditText.MentionSpan existingSpan : mentionText) {
                    // getSpanEnd gives -1 for a span that is no longer in the text, so such spans
                    // never match.
                    if (text.getSpanEnd(existingSpan) == text.length()) {
                        endsWithMention = true;
                    }
                }
                if (endsWithMention) {
                    text.insert(min, " ");
                    min++;
                }
            }
            text.insert(min, spannableString);
            // Math.min keeps the position of the trailing space within the text.
            text.insert(Math.min(min + spannableString.length(), text.length()), " ");
        }
        MentionEditText.MentionEditTextState mentionEditTextState = mentionEditText.mentionState;
        return true;
    }
}
