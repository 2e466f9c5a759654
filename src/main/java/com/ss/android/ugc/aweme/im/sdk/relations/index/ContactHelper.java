/*
 * Turns runs of equal initial letters in a contact list into section labels with counts, and fills
 * search-result TextViews with the matched part of a name colored. bindSearchText and
 * bindSearchResult each pick a field from the user's search type and ask
 * RelationSearchUtils.matchText which substring of it matched the keyword. They then hand that
 * substring to setHighlightedText, which colors it through Highlighter.highlight. The $default
 * methods take a bit mask that forces chosen boolean arguments to false before calling the full
 * method. Every method first calls PatchProxy.proxy and, when the result reports isSupported,
 * returns that result (or just returns) instead of running its own body.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.index;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class ContactHelper {
    /**
     * Handed to every PatchProxy.proxy call in this class, together with a number that differs per
     * method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The class has no instance fields, so this single shared object can serve every caller.
     */
    public static final ContactHelper instance = new ContactHelper();

    /**
     * Run-length encodes consecutive equal initial letters in list order into two parallel lists.
     * Equal letters that are not adjacent become separate sections, so the input must already be
     * grouped by letter. Example with initials A, A, B, "", B, C: the first A starts a count of 1,
     * the second makes 2, and B flushes (A,2). The empty one is skipped, the next B makes 2, and C
     * flushes (B,2). The end adds (C,1), giving [A,B,C] and [2,2,1]. An empty list gives two empty
     * lists.
     */
    public final Pair<List<String>, List<Integer>> splitSections(List<? extends IMContact> contacts) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contacts}, this, changeQuickRedirect, false, 27488);
        if (proxyResult.isSupported) {
            return (Pair) proxyResult.result;
        }
        // Index i of indexStrings and index i of counts always describe the same section.
        List<String> indexStrings = new ArrayList<String>();
        List<Integer> counts = new ArrayList<Integer>();
        String lastIndexStr = null;
        int count = 0;
        for (int index = 0, size = contacts.size(); index < size; index++) {
            String currIndex;
            // Any element that is not an IMUser is cast to FansGroupMember, so the list may hold
            // only these two kinds; anything else throws ClassCastException.
            if (contacts.get(index) instanceof IMUser) {
                Object contact = contacts.get(index);
                currIndex = ((IMUser) contact).getInitialLetter();
            } else {
                Object contact = contacts.get(index);
                currIndex = ((FansGroupMember) contact).getInitialLetter();
            }
            // Contacts with a null or empty initial are ignored entirely: they neither count nor
            // end the current run.
            if (!TextUtils.isEmpty(currIndex)) {
                // On the first non-empty letter lastIndexStr is still null, so the else branch
                // starts the count at 1 without flushing anything.
                if (lastIndexStr != null && !TextUtils.equals(currIndex, lastIndexStr)) {
                    indexStrings.add(lastIndexStr);
                    counts.add(count);
                    count = 1;
                } else {
                    ++count;
                }
                lastIndexStr = currIndex;
            }
        }
        // The final section is added here, after all contacts have been read.
        if (lastIndexStr != null) {
            // Only reached when at least one contact had a letter; the loop flushes a section only
            // when the letter changes.
            indexStrings.add(lastIndexStr);
            counts.add(count);
        }
        // first holds the labels and second holds the counts.
        return TuplesKt.to(indexStrings, counts);
    }

    /**
     * Fills the title line of a search row. An empty keyword shows the plain display name. Search
     * type 5 finds the match in the remark name and type 3 in the nickname; both also try their
     * pinyin and initial forms. Any other type highlights the raw keyword. keyword must be
     * non-null because its length is read first.
     */
    public final void bindSearchText(TextView textView, IMUser user, String keyword, boolean bgWhite) {
        if (PatchProxy.proxy(new Object[]{textView, user, keyword, new Byte(bgWhite ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 27486).isSupported) {
            return;
        }
        if (keyword.length() == 0) {
            textView.setText(user.getDisplayName());
        } else {
            String matchedText;
            if (user.getSearchType() == 5) {
                matchedText = user.getRemarkName();
                String remarkPinyin = user.getRemarkPinyin();
                String remarkInitial = user.getRemarkInitial();
                matchedText = RelationSearchUtils.matchText(matchedText, remarkPinyin, remarkInitial, keyword);
            } else if (user.getSearchType() == 3) {
                matchedText = user.getNickName();
                String nickNamePinyin = user.getNickNamePinyin();
                String nickNameInitial = user.getNickNameInitial();
                matchedText = RelationSearchUtils.matchText(matchedText, nickNamePinyin, nickNameInitial, keyword);
            } else {
                matchedText = keyword;
            }

            // The match is searched in the display name, not in the field it came from, so it is
            // colored only if that substring also occurs in the display name. startIndex 0 lets a
            // match at any position qualify.
            this.setHighlightedText(textView, user.getDisplayName(), matchedText, 0, bgWhite);
        }
    }

    /**
     * Bit 8 of mask resets bgWhite to false whatever value was passed; no other bit changes
     * anything. For example, mask 8 with bgWhite true still binds with bgWhite false.
     */
    public static void bindSearchText$default(ContactHelper helper, TextView textView, IMUser user, String keyword,
            boolean bgWhite, int mask, Object marker) {
        if (PatchProxy.proxy(new Object[]{helper, textView, user, keyword, new Byte(bgWhite ? (byte) 1 : (byte) 0),
                new Integer(mask), marker}, null, changeQuickRedirect, true, 27484).isSupported) {
            return;
        }
        if ((mask & 8) != 0) {
            bgWhite = false;
        }

        helper.bindSearchText(textView, user, keyword, bgWhite);
    }

    /**
     * Fills the second line of a search row and sets its visibility. An empty keyword or search
     * type 5 shows the signature. Type 3 shows the nickname with its match colored when a remark
     * name exists, and otherwise falls back to the signature. Type 1 shows the id with a prefix,
     * and type 2 shows the contact name. Any other type hides the view. The signature is shown
     * only when isShowSignature is set and it is non-empty; otherwise the view is GONE.
     */
    public final void bindSearchResult(TextView textView, IMUser user, String keyword, boolean isShowSignature,
            boolean bgWhite) {
        if (PatchProxy.proxy(new Object[]{textView, user, keyword, new Byte(isShowSignature ? (byte) 1 : (byte) 0),
                new Byte(bgWhite ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27485).isSupported) {
            return;
        }
        if (keyword.length() == 0) {
            // The early return keeps the View.GONE below from undoing a signature that was just
            // shown.
            if (isShowSignature) {
                CharSequence signature = user.getSignature();
                if (signature != null && signature.length() != 0) {
                    textView.setText(user.getSignature());
                    textView.setVisibility(View.VISIBLE);
                    return;
                }
            }
            textView.setVisibility(View.GONE);
        } else if (user.getSearchType() == 5) {
            if (isShowSignature) {
                CharSequence signature = user.getSignature();
                if (signature != null && signature.length() != 0) {
                    textView.setText(user.getSignature());
                    textView.setVisibility(View.VISIBLE);
                    return;
                }
            }
            textView.setVisibility(View.GONE);
        } else if (user.getSearchType() == 3) {
            // The nickname gets its own line only when a remark name exists; without one, this
            // case behaves like the empty-keyword case.
            CharSequence remarkName = user.getRemarkName();
            if (remarkName != null && remarkName.length() != 0) {
                // startIndex 3 means a match that begins before offset 3 of the formatted string
                // is left uncolored. The match text comes from the nickname, not from the
                // formatted string.
                setHighlightedText(textView, AppContextManager.INSTANCE.getApplicationContext().getResources()
                                .getString(R.string.im_search_nickname, user.getNickName()),
                        RelationSearchUtils.matchText(user.getNickName(), user.getNickNamePinyin(),
                                user.getNickNameInitial(), keyword), 3, bgWhite);
                textView.setVisibility(View.VISIBLE);
            } else {
                if (isShowSignature) {
                    CharSequence signature = user.getSignature();
                    if (signature != null && signature.length() != 0) {
                        textView.setText(user.getSignature());
                        textView.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                textView.setVisibility(View.GONE);
            }
        } else if (user.getSearchType() == 1) {
            // The display id has no stored pinyin, so it is computed here, and lowercased before
            // it is compared with the keyword.
            String displayId = user.getDisplayId();
            String pinyin = RelationSearchUtils.getPinyin(displayId);
            String matchedText = RelationSearchUtils.matchText(displayId, pinyin.toLowerCase(),
                    RelationSearchUtils.getInitial(displayId), keyword);
            // The localized prefix goes in front of the id. startIndex 4 keeps a match inside the
            // first four characters from being colored.
            setHighlightedText(textView, AppContextManager.INSTANCE.getApplicationContext().getResources()
                    .getString(R.string.im_search_id_prefix) + displayId, matchedText, 4, bgWhite);
            textView.setVisibility(View.VISIBLE);
        } else if (user.getSearchType() == 2) {
            String contactName = user.getContactName();
            String contactNamePinyin = user.getContactNamePinyin();
            String contactNameInitial = user.getContactNameInitial();
            String matchedText = RelationSearchUtils.matchText(contactName, contactNamePinyin, contactNameInitial,
                    keyword);
            // The contact name is formatted into a localized string. Matches that start before
            // offset 6 of the result stay uncolored.
            setHighlightedText(textView, AppContextManager.INSTANCE.getApplicationContext().getResources()
                    .getString(R.string.im_search_contact_name, user.getContactName()), matchedText, 6, bgWhite);
            textView.setVisibility(View.VISIBLE);
        } else {
            // Search types other than 1, 2, 3 and 5 leave no second line.
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Bit 8 of mask resets isShowSignature to false and bit 16 resets bgWhite. For example, mask
     * 24 clears both, and mask 0 passes both values through unchanged.
     */
    public static void bindSearchResult$default(ContactHelper helper, TextView textView, IMUser user, String keyword,
            boolean isShowSignature, boolean bgWhite, int mask, Object marker) {
        if (PatchProxy.proxy(new Object[]{helper, textView, user, keyword,
                new Byte(isShowSignature ? (byte) 1 : (byte) 0), new Byte(bgWhite ? (byte) 1 : (byte) 0),
                new Integer(mask), marker}, null, changeQuickRedirect, true, 27490).isSupported) {
            return;
        }
        if ((mask & 8) != 0) {
            isShowSignature = false;
        }

        if ((mask & 16) != 0) {
            bgWhite = false;
        }

        helper.bindSearchResult(textView, user, keyword, isShowSignature, bgWhite);
    }

    /**
     * Chooses the highlight color from bgWhite, primary_red when true and profile_link_text
     * otherwise, and sets the spanned result as the view's text. Where in text the match may start
     * is decided by Highlighter.highlight through startIndex.
     */
    public final void setHighlightedText(TextView textView, String text, String highlightText, int startIndex,
            boolean bgWhite) {
        if (PatchProxy.proxy(new Object[]{textView, text, highlightText, new Integer(startIndex),
                new Byte(bgWhite ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27489).isSupported) {
            return;
        }
        SpannableString highlighted = Highlighter.highlight(bgWhite
                ? ContextCompat.getColor(textView.getContext(), R.color.primary_red)
                : ContextCompat.getColor(textView.getContext(), R.color.profile_link_text), text, highlightText, startIndex);
        textView.setText(highlighted);
    }

    /**
     * Bit 16 of mask resets bgWhite to false; the other arguments pass through unchanged.
     */
    public static void setHighlightedText$default(ContactHelper helper, TextView textView, String text,
            String highlightText, int startIndex, boolean bgWhite, int mask, Object marker) {
        if (PatchProxy.proxy(new Object[]{helper, textView, text, highlightText, new Integer(startIndex),
                new Byte(bgWhite ? (byte) 1 : (byte) 0), new Integer(mask), marker}, null, changeQuickRedirect, true,
                27487).isSupported) {
            return;
        }
        if ((mask & 16) != 0) {
            bgWhite = false;
        }

        helper.setHighlightedText(textView, text, highlightText, startIndex, bgWhite);
    }
}
