/*
 * Turns mention spans from an edit text into RichTextInfo records and later renders such records
 * onto a SpannableString as Android spans. buildRichTextInfos emits two records per usable
 * mention; buildSpannable and applySpans both route through applySpanList, which hands each
 * non-null record to applySpan. applySpan chooses a span by info type: type 1 becomes a clickable
 * UserProfileSpan drawn in the caller's color, type 2 becomes a StyleSpan taken from font_weight,
 * and other types are only logged. A Throwable raised while building or setting a span is caught
 * and its message logged, so a bad record does not stop the remaining ones.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.model.FontWeightConverter;
import com.ss.android.ugc.aweme.im.sdk.chat.model.RichTextInfo;
import com.ss.android.ugc.sicily.common.ui.text.TextRange;
import com.ss.android.ugc.sicily.common.ui.text.MentionEditText;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class RichTextHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared singleton; applySpanList reaches applySpan through this instance.
     */
    public static final RichTextHelper INSTANCE = new RichTextHelper();

    public final ArrayList<RichTextInfo> buildRichTextInfos(List<MentionEditText.MentionSpan> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 11987);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        // A null input list yields null, not an empty list; a non-null list whose entries are all
        // skipped yields an empty list.
        ArrayList<RichTextInfo> arrayList = null;
        if (list != null) {
            ArrayList<RichTextInfo> arrayList2 = new ArrayList<>(list.size());
            Iterator<MentionEditText.MentionSpan> it2 = list.iterator();
            while (true) {
                arrayList = arrayList2;
                if (!it2.hasNext()) {
                    break;
                }
                MentionEditText.MentionSpan next = it2.next();
                CharSequence charSequence = next != null ? next.uid : null;
                // Entries that are null, have a null or empty uid, or have no range are skipped
                // and add no records.
                if (charSequence != null && charSequence.length() != 0 && next != null && next.range != null) {
                    // Each mention gets a profile link span and a bold text style span
                    String uid = next.uid;
                    if (uid == null) {
                        Intrinsics.throwNpe();
                    }
                    HashMap uidInfo = MapsKt.hashMapOf(TuplesKt.to("uid", uid));
                    TextRange textRange = next.range;
                    if (textRange == null) {
                        Intrinsics.throwNpe();
                    }
                    int i2 = textRange.start;
                    TextRange textRange2 = next.range;
                    if (textRange2 == null) {
                        Intrinsics.throwNpe();
                    }
                    int i3 = textRange2.end;
                    TextRange textRange3 = next.range;
                    if (textRange3 == null) {
                        Intrinsics.throwNpe();
                    }
                    // Length is end minus start, so a mention covering range 5 to 9 becomes
                    // location 5 with length 4; the style record below repeats the same location
                    // and length.
                    int i4 = i3 - textRange3.start;
                    arrayList.add(new RichTextInfo(uidInfo, 1, i2, i4));
                    // The weight is stored as the number 2 and only turned into a typeface style
                    // when applySpan passes it through FontWeightConverter.
                    HashMap styleInfo = MapsKt.hashMapOf(TuplesKt.to("font_weight", Integer.valueOf(2)));
                    TextRange textRange4 = next.range;
                    if (textRange4 == null) {
                        Intrinsics.throwNpe();
                    }
                    int i5 = textRange4.start;
                    TextRange textRange5 = next.range;
                    if (textRange5 == null) {
                        Intrinsics.throwNpe();
                    }
                    int i6 = textRange5.end;
                    TextRange textRange6 = next.range;
                    if (textRange6 == null) {
                        Intrinsics.throwNpe();
                    }
                    int i7 = i6 - textRange6.start;
                    arrayList.add(new RichTextInfo(styleInfo, 2, i5, i7));
                }
            }
        }
        return arrayList;
    }

    /**
     * Sets spans on the given SpannableString in place and returns that same object; a null list
     * leaves it unchanged, and i2 is passed through as the link color.
     */
    private final SpannableString applySpanList(int i2, SpannableString spannableString, ArrayList<RichTextInfo> arrayList) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i2), spannableString, arrayList}, this, changeQuickRedirect, false, 11986);
        if (proxy.isSupported) {
            return (SpannableString) proxy.result;
        }
        if (arrayList != null) {
            Iterator<RichTextInfo> it2 = arrayList.iterator();
            while (it2.hasNext()) {
                RichTextInfo next = it2.next();
                if (next != null) {
                    RichTextHelper richTextHelper = INSTANCE;
                    richTextHelper.applySpan(i2, spannableString, next);
                }
            }
        }
        return spannableString;
    }

    /**
     * Public entry for text that is already a SpannableString.
     */
    public final SpannableString applySpans(int i2, SpannableString spannableString, ArrayList<RichTextInfo> arrayList) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i2), spannableString, arrayList}, this, changeQuickRedirect, false, 11990);
        if (proxy.isSupported) {
            return (SpannableString) proxy.result;
        }
        return applySpanList(i2, spannableString, arrayList);
    }

    public final SpannableString buildSpannable(int i2, String str, ArrayList<RichTextInfo> arrayList) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i2), str, arrayList}, this, changeQuickRedirect, false, 11988);
        if (proxy.isSupported) {
            return (SpannableString) proxy.result;
        }
        // Null or empty text returns a fresh empty SpannableString and ignores the records
        // entirely.
        if (!(str == null || str.length() == 0)) {
            return applySpanList(i2, new SpannableString(str), arrayList);
        }
        return new SpannableString("");
    }

    private final void applySpan(int i2, SpannableString spannableString, RichTextInfo richTextInfo) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i2), spannableString, richTextInfo}, this, changeQuickRedirect, false, 11989).isSupported) {
            return;
        }
        int location = richTextInfo.getLocation();
        // End is location + length, so location 3 and length 4 give start 3 and end 7. Flag 18
        // is SPAN_INCLUSIVE_INCLUSIVE, so text inserted at either edge joins the span.
        int location2 = richTextInfo.getLocation() + richTextInfo.getLength();
        int infoType = richTextInfo.getInfoType();
        if (infoType != 1) {
            if (infoType != 2) {
                ImLog imLog = ImLog.INSTANCE;
                StringBuilder sb = new StringBuilder();
                sb.append("IRichTextType =");
                sb.append(richTextInfo.getInfoType());
                sb.append(" not support");
                imLog.logInfo("RichTextHelper", sb.toString());
            } else if (richTextInfo.getInfo() != null) {
                try {
                    // The stored value goes through String.valueOf and parseDouble before
                    // truncation to int, so Integer 2 becomes "2", then 2.0, then 2. A missing key
                    // gives "null", which fails to parse, and a range outside the text makes
                    // setSpan throw; both land in the catch below.
                    spannableString.setSpan(new StyleSpan(FontWeightConverter.Companion.toTypefaceStyle((int) Double.parseDouble(String.valueOf(richTextInfo.getInfo().get("font_weight"))))), location, location2, 18);
                } catch (Throwable th) {
                    ImLog imLog2 = ImLog.INSTANCE;
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("TYPE_TEXT_STYLE e=");
                    String message = th.getMessage();
                    if (message != null) {
                        sb2.append(message);
                        imLog2.logInfo("RichTextHelper", sb2.toString());
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            } else {
                return;
            }
        } else {
            try {
                // The record's type and info map, which may be null, are handed to the span; that
                // span's click handler reads the uid from the map.
                spannableString.setSpan(new UserProfileSpan(richTextInfo.getInfoType(), richTextInfo.getInfo(), i2), location, location2, 18);
            } catch (Throwable th2) {
                ImLog imLog3 = ImLog.INSTANCE;
                StringBuilder sb3 = new StringBuilder();
                sb3.append("TYPE_JUMP_USER_PROFILE e=");
                String message2 = th2.getMessage();
                if (message2 != null) {
                    sb3.append(message2);
                    imLog3.logInfo("RichTextHelper", sb3.toString());
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
    }
}
