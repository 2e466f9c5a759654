/*
 * Inserts a styled mention into a MentionEditText. It builds the prefix plus the text as a
 * SpannableString carrying a MentionSpan, plus a StyleSpan when a typeface style is set, and
 * places it in the editable. Type 0 uses @, type 1 uses #, and any other type gets no prefix.
 * Star-atlas mentions always go at the start and may trim existing text to fit 100 characters;
 * other mentions go at the cursor and replace a prefix character typed just before it. The body
 * returns false only when the field has no Editable.
 */
package com.ss.android.ugc.sicily.publish.view;

import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class MentionInserter {
    public static ChangeQuickRedirect patchRedirect;

    public static final boolean insertMention(MentionEditText mentionEditText, MentionEditTextParam mentionEditTextParam) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{mentionEditText, mentionEditTextParam}, null, patchRedirect, true, 65031);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        String prefix = "";
        boolean isStarAtlas = mentionEditTextParam.isStarAtlas;
        int type = mentionEditTextParam.type;
        String atUserType = mentionEditTextParam.atUserType;
        String secUid = mentionEditTextParam.secUid;
        String id = mentionEditTextParam.id;
        int followStatus = mentionEditTextParam.followStatus;
        String mentionText = mentionEditTextParam.text;
        // Star-atlas mentions ignore the cursor and use position 0.
        int selectionStart = isStarAtlas ? 0 : mentionEditText.getSelectionStart();
        Editable text = mentionEditText.getText();
        if (text == null) {
            return false;
        }
        if (type == 0) {
            prefix = "@";
        } else if (type == 1) {
            prefix = "#";
        }
        SpannableString spannableString = new SpannableString(prefix + mentionText);
        // The span records the full displayed string, prefix included, and picks the star-atlas or
        // normal mention colour.
        MentionEditText.MentionSpan mentionSpan = new MentionEditText.MentionSpan(new MentionSpanParam(isStarAtlas ? mentionEditText.getMStarAtlasMentionTextColor() : mentionEditText.getMMentionTextColor(), spannableString.toString(), id, type, atUserType, secUid, followStatus));
        spannableString.setSpan(mentionSpan, 0, spannableString.length(), 33);
        // 0 means no extra style; any other value is applied as a StyleSpan over the same range.
        if (mentionEditText.getMentionTextTypeface() != 0) {
            spannableString.setSpan(new StyleSpan(mentionEditText.getMentionTextTypeface()), 0, spannableString.length(), 33);
        }
        mentionSpan.setStarAtlas(isStarAtlas);
        // An empty field gets the mention at 0 followed by one space.
        if (TextUtils.isEmpty(text)) {
            text.insert(0, spannableString);
            text.append(" ");
            return true;
        }
        int length = text.length();
        if (isStarAtlas) {
            // Drop text from the start so the result stays within 100 characters.
            if (text.length() + spannableString.length() + 1 > 100) {
                // With 96 characters and @abc of length 4, 96 + 4 + 1 = 101 exceeds 100, so the
                // first 5 characters are removed. With 95 characters nothing is removed. The
                // deletion is capped at the current length.
                text.delete(0, spannableString.length() + 1 > text.length() ? text.length() : spannableString.length() + 1);
            }
            // The space goes in first and the mention is inserted before it at the same index, so
            // the result reads mention, space, old text.
            text.insert(selectionStart, " ");
            text.insert(selectionStart, spannableString);
        } else if (selectionStart <= length && selectionStart >= 0) {
            // Replace a prefix character typed right before the cursor.
            if (selectionStart > 0 && TextUtils.equals(text.subSequence(selectionStart - 1, selectionStart), prefix)) {
                text.delete(selectionStart - 1, selectionStart);
                // The cursor and the length both move back one, so the mention takes the removed
                // character's place.
                selectionStart--;
                length--;
            }
            // Clamps the insertion point into the range 0 to length.
            int min = Math.min(length, Math.max(0, selectionStart));
            text.insert(min, spannableString);
            if (text.length() > min && text.length() < spannableString.length() + min) {
                return true;
            }
            // Places the space right after the mention, capped at the text length.
            text.insert(Math.min(min + spannableString.length(), text.length()), " ");
        }
        // A cursor outside 0 to length, for example -1 when there is no selection, inserts nothing
        // yet still returns true.
        return true;
    }
}
