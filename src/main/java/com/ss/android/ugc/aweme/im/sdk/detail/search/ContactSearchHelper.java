/*
 * Filters fans-group members against a search keyword, then shows the matched field on two
 * TextViews. filterContacts tries each member against a fixed series of name fields and stores the
 * number of the field that matched on the member's IMUser through setSearchType. It returns the
 * matches sorted by SearchTypeComparator. bindDisplayName and bindSearchSubtitle later read that
 * stored type to choose which field's name, pinyin and initial to highlight, so they depend on
 * filterContacts having run for the same keyword on the same IMUser objects. Every method here
 * first offers the call to PatchProxy and returns its result when the proxy reports the call as
 * supported.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.search;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.ConversationParticipant;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.core.ImUserSearcher;
import com.ss.android.ugc.aweme.im.sdk.relations.index.ContactHelper;
import com.ss.android.ugc.aweme.im.sdk.relations.index.RelationSearchUtils;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.collections.CollectionsKt;

@Metadata
public final class ContactSearchHelper {
    /**
     * Handed to each PatchProxy.proxy call in this class, along with the arguments and a
     * per-method number.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Shared instance through which the non-static binding methods are called; the class keeps no
     * per-instance fields.
     */
    public static final ContactSearchHelper instance = new ContactSearchHelper();

    // Search types: 5 remark name, 4 member alias, 3 nickname, 2 contact name, 1 unique or short id.
    public static final List<FansGroupMember> filterContacts(List<FansGroupMember> list, String keyword) {
        // When PatchProxy reports the call as supported, its result is cast to a List and returned
        // in place of the filtering below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list, keyword}, null, patchRedirect, true, 18407);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        String pinyinKeyword;
        // Returned empty when the list is null or empty or the keyword is null or empty, so
        // callers get an empty list rather than null.
        ArrayList result = new ArrayList();
        if (list != null && !list.isEmpty()) {
            if (!(keyword == null || keyword.length() == 0)) {
                // pinyinKeyword is derived once per call. If any character is Chinese, the whole
                // keyword is converted by getPinyin and lowercased; otherwise the keyword is kept
                // unchanged and not lowercased. For example, 'Ab' gives a pinyinKeyword of 'Ab',
                // while lowerCase below is 'ab'.
                int length = keyword.length();
                int index = 0;
                while (true) {
                    if (index >= length) {
                        pinyinKeyword = keyword;
                        break;
                    } else if (RelationSearchUtils.isChinese(keyword.charAt(index))) {
                        String pinyin = RelationSearchUtils.getPinyin(keyword);
                        if (pinyin != null) {
                            pinyinKeyword = pinyin.toLowerCase();
                            break;
                        }
                        // Reached only when getPinyin returns null for a keyword that contains a
                        // Chinese character.
                        throw new TypeCastException("null cannot be cast to non-null type");
                    } else {
                        index++;
                    }
                }
                if (keyword != null) {
                    // lowerCase is what the name, initial and id checks compare against;
                    // pinyinKeyword is passed only to matchesPinyin, alongside lowerCase.
                    String lowerCase = keyword.toLowerCase();
                    // Each item is tried against the fields in order: remark, alias, nickname,
                    // contact name, then id. The first field that matches sets the search type,
                    // adds the item and moves on, so an item appears at most once. A field that is
                    // empty, or that fails all its checks, falls through to the next field, and an
                    // item that matches no field is left out.
                    for (FansGroupMember item : list) {
                        IMUser user = item.getUser();
                        // Within a field, the name is tried first, then its initial, then
                        // matchesPinyin with the name and its stored pinyin. Any one hit counts as
                        // a match, and only failing all three breaks out to the next field.
                        remarkMatch:
                        if (!TextUtils.isEmpty(user != null ? user.getRemarkName() : null)) {
                            ImUserSearcher nameMatcher = ImUserSearcher.getInstance();
                            IMUser nameUser = item.getUser();
                            if (!nameMatcher.matches(nameUser != null ? nameUser.getRemarkName() : null, lowerCase)) {
                                ImUserSearcher initialMatcher = ImUserSearcher.getInstance();
                                IMUser initialUser = item.getUser();
                                if (!initialMatcher.matches(initialUser != null ? initialUser.getRemarkInitial() : null, lowerCase)) {
                                    ImUserSearcher pinyinMatcher = ImUserSearcher.getInstance();
                                    IMUser pinyinNameUser = item.getUser();
                                    String remarkName = pinyinNameUser != null ? pinyinNameUser.getRemarkName() : null;
                                    IMUser pinyinUser = item.getUser();
                                    if (!pinyinMatcher.matchesPinyin(remarkName, pinyinUser != null ? pinyinUser.getRemarkPinyin() : null, lowerCase, pinyinKeyword)) {
                                        break remarkMatch;
                                    }
                                }
                            }
                            IMUser matchedUser = item.getUser();
                            // With a null user the item is still added but no type is stored;
                            // SearchTypeComparator then places it ahead of items that have a user.
                            if (matchedUser != null) {
                                matchedUser.setSearchType(5);
                            }
                            // The search type was written onto the shared IMUser just above, which
                            // is how the bind methods later learn which field matched.
                            result.add(item);
                            continue;
                        }
                        ConversationParticipant member = item.getMember();
                        aliasMatch:
                        if (!TextUtils.isEmpty(member != null ? member.getAlias() : null)) {
                            ImUserSearcher nameMatcher = ImUserSearcher.getInstance();
                            ConversationParticipant nameMember = item.getMember();
                            if (!nameMatcher.matches(nameMember != null ? nameMember.getAlias() : null, lowerCase)) {
                                ImUserSearcher initialMatcher = ImUserSearcher.getInstance();
                                // Unlike the other fields, the alias initial and alias pinyin are
                                // read from the FansGroupMember itself, not from its user or
                                // member.
                                if (!initialMatcher.matches(item.getAliasInitial(), lowerCase)) {
                                    ImUserSearcher pinyinMatcher = ImUserSearcher.getInstance();
                                    ConversationParticipant pinyinNameMember = item.getMember();
                                    String alias = pinyinNameMember != null ? pinyinNameMember.getAlias() : null;
                                    if (!pinyinMatcher.matchesPinyin(alias, item.getAliasPinyin(), lowerCase, pinyinKeyword)) {
                                        break aliasMatch;
                                    }
                                }
                            }
                            IMUser matchedUser = item.getUser();
                            if (matchedUser != null) {
                                matchedUser.setSearchType(4);
                            }
                            result.add(item);
                            continue;
                        }
                        IMContact nickNameContact = item.getUser();
                        nickNameMatch:
                        if (!TextUtils.isEmpty(nickNameContact != null ? nickNameContact.getNickName() : null)) {
                            ImUserSearcher nameMatcher = ImUserSearcher.getInstance();
                            IMContact nameContact = item.getUser();
                            if (!nameMatcher.matches(nameContact != null ? nameContact.getNickName() : null, lowerCase)) {
                                ImUserSearcher initialMatcher = ImUserSearcher.getInstance();
                                IMUser initialUser = item.getUser();
                                if (!initialMatcher.matches(initialUser != null ? initialUser.getNickNameInitial() : null, lowerCase)) {
                                    ImUserSearcher pinyinMatcher = ImUserSearcher.getInstance();
                                    IMContact pinyinNameContact = item.getUser();
                                    String nickName = pinyinNameContact != null ? pinyinNameContact.getNickName() : null;
                                    IMUser pinyinUser = item.getUser();
                                    if (!pinyinMatcher.matchesPinyin(nickName, pinyinUser != null ? pinyinUser.getNickNamePinyin() : null, lowerCase, pinyinKeyword)) {
                                        break nickNameMatch;
                                    }
                                }
                            }
                            IMUser matchedUser = item.getUser();
                            if (matchedUser != null) {
                                // The nickname is read through the IMContact type and its initial
                                // and pinyin through IMUser, but all of them come from the same
                                // getUser object.
                                matchedUser.setSearchType(3);
                            }
                            result.add(item);
                            continue;
                        }
                        IMUser contactNameUser = item.getUser();
                        contactNameMatch:
                        if (!TextUtils.isEmpty(contactNameUser != null ? contactNameUser.getContactName() : null)) {
                            ImUserSearcher nameMatcher = ImUserSearcher.getInstance();
                            IMUser nameUser = item.getUser();
                            if (!nameMatcher.matches(nameUser != null ? nameUser.getContactName() : null, lowerCase)) {
                                ImUserSearcher initialMatcher = ImUserSearcher.getInstance();
                                IMUser initialUser = item.getUser();
                                if (!initialMatcher.matches(initialUser != null ? initialUser.getContactNameInitial() : null, lowerCase)) {
                                    ImUserSearcher pinyinMatcher = ImUserSearcher.getInstance();
                                    IMUser pinyinNameUser = item.getUser();
                                    String contactName = pinyinNameUser != null ? pinyinNameUser.getContactName() : null;
                                    IMUser pinyinUser = item.getUser();
                                    if (!pinyinMatcher.matchesPinyin(contactName, pinyinUser != null ? pinyinUser.getContactNamePinyin() : null, lowerCase, pinyinKeyword)) {
                                        break contactNameMatch;
                                    }
                                }
                            }
                            IMUser matchedUser = item.getUser();
                            if (matchedUser != null) {
                                matchedUser.setSearchType(2);
                            }
                            result.add(item);
                            continue;
                        }
                        // The id field has no initial or pinyin check. The unique id is matched
                        // when it is non-empty, and the short id is tried only when the unique id
                        // is empty, so a unique id that fails to match never falls back to the
                        // short id.
                        IMUser uniqueIdUser = item.getUser();
                        if (!TextUtils.isEmpty(uniqueIdUser != null ? uniqueIdUser.getUniqueId() : null)) {
                            ImUserSearcher idMatcher = ImUserSearcher.getInstance();
                            IMUser idUser = item.getUser();
                            if (idMatcher.matches(idUser != null ? idUser.getUniqueId() : null, lowerCase)) {
                                IMUser matchedUser = item.getUser();
                                if (matchedUser != null) {
                                    matchedUser.setSearchType(1);
                                }
                                result.add(item);
                            }
                        } else {
                            ImUserSearcher idMatcher = ImUserSearcher.getInstance();
                            IMUser idUser = item.getUser();
                            if (idMatcher.matches(idUser != null ? idUser.getShortId() : null, lowerCase)) {
                                IMUser matchedUser = item.getUser();
                                if (matchedUser != null) {
                                    matchedUser.setSearchType(1);
                                }
                                result.add(item);
                            }
                        }
                    }
                    // Higher search types sort first, so remark matches lead and id matches trail.
                    // For example, types 1, 5, 3 become 5, 3, 1; the sort is stable, so equal
                    // types keep their input order.
                    if (!result.isEmpty()) {
                        CollectionsKt.sortWith(result, SearchTypeComparator.INSTANCE);
                    }
                } else {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
            }
        }
        return result;
    }

    /**
     * Uses GONE rather than INVISIBLE, so the subtitle takes no layout space.
     */
    private final void hideDisplay(TextView textView, FansGroupMember item) {
        if (PatchProxy.proxy(new Object[]{textView, item}, this, patchRedirect, false, 18409).isSupported) {
            return;
        }
        textView.setVisibility(View.GONE);
    }

    /**
     * keyword must be non-null, since length() is called on it directly. The stored search type
     * picks which field's name, pinyin and initial matchText uses to turn the keyword into the
     * text to highlight. Types 5, 4 and 3 convert it, while types 2 and 1, or a null user,
     * highlight the raw keyword.
     */
    public final void bindDisplayName(TextView textView, FansGroupMember item, String keyword) {
        if (!PatchProxy.proxy(new Object[]{textView, item, keyword}, this, patchRedirect, false, 18410).isSupported) {
            // With an empty keyword the display name is shown as plain text, with no highlighting
            // and no lookup of the search type.
            if (keyword.length() == 0) {
                textView.setText(item.getMemberDisplayName());
                return;
            }
            IMUser user = item.getUser();
            if (user == null || user.getSearchType() != 5) {
                IMUser aliasTypeUser = item.getUser();
                if (aliasTypeUser == null || aliasTypeUser.getSearchType() != 4) {
                    IMUser nickNameTypeUser = item.getUser();
                    if (nickNameTypeUser != null && nickNameTypeUser.getSearchType() == 3) {
                        IMContact nameContact = item.getUser();
                        String nickName = nameContact != null ? nameContact.getNickName() : null;
                        IMUser pinyinUser = item.getUser();
                        String nickNamePinyin = pinyinUser != null ? pinyinUser.getNickNamePinyin() : null;
                        IMUser initialUser = item.getUser();
                        keyword = RelationSearchUtils.matchText(nickName, nickNamePinyin, initialUser != null ? initialUser.getNickNameInitial() : null, keyword);
                    }
                } else {
                    ConversationParticipant member = item.getMember();
                    // The alias pinyin and initial are read from the item, as filterContacts did
                    // when it matched this field.
                    keyword = RelationSearchUtils.matchText(member != null ? member.getAlias() : null, item.getAliasPinyin(), item.getAliasInitial(), keyword);
                }
            } else {
                IMUser nameUser = item.getUser();
                String remarkName = nameUser != null ? nameUser.getRemarkName() : null;
                IMUser pinyinUser = item.getUser();
                String remarkPinyin = pinyinUser != null ? pinyinUser.getRemarkPinyin() : null;
                IMUser initialUser = item.getUser();
                keyword = RelationSearchUtils.matchText(remarkName, remarkPinyin, initialUser != null ? initialUser.getRemarkInitial() : null, keyword);
            }
            ContactHelper contactHelper = ContactHelper.instance;
            String memberDisplayName = item.getMemberDisplayName();
            // A null display name becomes an empty string, so the highlight call always receives
            // non-null text.
            if (memberDisplayName == null) {
                memberDisplayName = "";
            }
            // Whichever field matched, the text shown and highlighted here is the member display
            // name.
            ContactHelper.setHighlightedText$default(contactHelper, textView, memberDisplayName, keyword, 0, false, 16, null);
        }
    }

    /**
     * Chooses from the stored search type which labelled field to show with the keyword
     * highlighted, or hides the view. Traced cases: an empty keyword, type 5, or type 4 with no
     * remark name are hidden, and so is type 3 with neither remark name nor alias. Type 4, 3, 2 or
     * 1 is otherwise shown, and any other type or a null user gives GONE. keyword must be
     * non-null.
     */
    public final void bindSearchSubtitle(TextView textView, FansGroupMember item, String keyword) {
        if (!PatchProxy.proxy(new Object[]{textView, item, keyword}, this, patchRedirect, false, 18408).isSupported) {
            if (keyword.length() == 0) {
                hideDisplay(textView, item);
                return;
            }
            IMUser user = item.getUser();
            if (user == null || user.getSearchType() != 5) {
                IMUser aliasTypeUser = item.getUser();
                if (aliasTypeUser != null && aliasTypeUser.getSearchType() == 4) {
                    IMUser remarkUser = item.getUser();
                    CharSequence remarkName = remarkUser != null ? remarkUser.getRemarkName() : null;
                    if (!(remarkName == null || remarkName.length() == 0)) {
                        // Resources come from the application context, not from the TextView's
                        // context.
                        Resources resources = AppContextManager.INSTANCE.getApplicationContext().getResources();
                        Object[] formatArgs = new Object[1];
                        ConversationParticipant member = item.getMember();
                        formatArgs[0] = member != null ? member.getAlias() : null;
                        // The string resource is formatted with the alias as its only argument.
                        String aliasLabel = resources.getString(2131756409, formatArgs);
                        ConversationParticipant aliasMember = item.getMember();
                        // The alias pinyin and initial come from the item, as they do in
                        // filterContacts.
                        keyword = RelationSearchUtils.matchText(aliasMember != null ? aliasMember.getAlias() : null, item.getAliasPinyin(), item.getAliasInitial(), keyword);
                        ContactHelper.setHighlightedText$default(ContactHelper.instance, textView, aliasLabel, keyword, 4, false, 16, null);
                        // Each shown branch sets VISIBLE explicitly, undoing any GONE left on this
                        // view by a hiding branch in an earlier call.
                        textView.setVisibility(View.VISIBLE);
                        return;
                    }
                    hideDisplay(textView, item);
                    return;
                }
                IMUser nickNameTypeUser = item.getUser();
                if (nickNameTypeUser != null && nickNameTypeUser.getSearchType() == 3) {
                    IMUser remarkUser = item.getUser();
                    CharSequence remarkName = remarkUser != null ? remarkUser.getRemarkName() : null;
                    // The nickname line is shown only when a remark name or an alias exists; with
                    // neither, the view is hidden.
                    if (remarkName == null || remarkName.length() == 0) {
                        ConversationParticipant member = item.getMember();
                        CharSequence alias = member != null ? member.getAlias() : null;
                        if (alias == null || alias.length() == 0) {
                            hideDisplay(textView, item);
                            return;
                        }
                    }
                    Resources resources = AppContextManager.INSTANCE.getApplicationContext().getResources();
                    Object[] formatArgs = new Object[1];
                    IMContact labelContact = item.getUser();
                    formatArgs[0] = labelContact != null ? labelContact.getNickName() : null;
                    // The label is the im_search_nickname string formatted with the nickname.
                    String nickNameLabel = resources.getString(R.string.im_search_nickname, formatArgs);
                    IMContact nameContact = item.getUser();
                    String nickName = nameContact != null ? nameContact.getNickName() : null;
                    IMUser pinyinUser = item.getUser();
                    String nickNamePinyin = pinyinUser != null ? pinyinUser.getNickNamePinyin() : null;
                    IMUser initialUser = item.getUser();
                    keyword = RelationSearchUtils.matchText(nickName, nickNamePinyin, initialUser != null ? initialUser.getNickNameInitial() : null, keyword);
                    ContactHelper.setHighlightedText$default(ContactHelper.instance, textView, nickNameLabel, keyword, 3, false, 16, null);
                    textView.setVisibility(View.VISIBLE);
                    return;
                }
                IMUser idTypeUser = item.getUser();
                // Type 1 is handled after this block; any type other than 1 and 2, or a null user,
                // reaches the GONE below.
                if (idTypeUser == null || idTypeUser.getSearchType() != 1) {
                    IMUser contactTypeUser = item.getUser();
                    if (contactTypeUser == null || contactTypeUser.getSearchType() != 2) {
                        textView.setVisibility(View.GONE);
                        return;
                    }
                    Resources resources = AppContextManager.INSTANCE.getApplicationContext().getResources();
                    Object[] formatArgs = new Object[1];
                    IMUser labelUser = item.getUser();
                    formatArgs[0] = labelUser != null ? labelUser.getContactName() : null;
                    String contactLabel = resources.getString(R.string.im_search_contact_name, formatArgs);
                    IMUser nameUser = item.getUser();
                    String contactName = nameUser != null ? nameUser.getContactName() : null;
                    IMUser pinyinUser = item.getUser();
                    String contactNamePinyin = pinyinUser != null ? pinyinUser.getContactNamePinyin() : null;
                    IMUser initialUser = item.getUser();
                    keyword = RelationSearchUtils.matchText(contactName, contactNamePinyin, initialUser != null ? initialUser.getContactNameInitial() : null, keyword);
                    // The contact label is built from the contact name, and the keyword is mapped
                    // with the contact name's stored pinyin and initial.
                    ContactHelper.setHighlightedText$default(ContactHelper.instance, textView, contactLabel, keyword, 6, false, 16, null);
                    textView.setVisibility(View.VISIBLE);
                    return;
                }
                IMUser displayIdUser = item.getUser();
                String displayId = displayIdUser != null ? displayIdUser.getDisplayId() : null;
                // filterContacts matched on the unique id or short id, but this line shows and
                // highlights getDisplayId. The pinyin and initial are computed here from the
                // display id rather than read from stored fields, and a null result from getPinyin
                // throws.
                String pinyin = RelationSearchUtils.getPinyin(displayId);
                if (pinyin == null) {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
                String lowerCase = pinyin.toLowerCase();
                keyword = RelationSearchUtils.matchText(displayId, lowerCase, RelationSearchUtils.getInitial(displayId), keyword);
                String idPrefix = AppContextManager.INSTANCE.getApplicationContext().getResources().getString(R.string.im_search_id_prefix);
                // The shown text is the id prefix string followed directly by the display id.
                ContactHelper.setHighlightedText$default(ContactHelper.instance, textView, idPrefix + displayId, keyword, 4, false, 16, null);
                textView.setVisibility(View.VISIBLE);
                return;
            }
            // Reached only for search type 5, so remark matches never get a subtitle.
            hideDisplay(textView, item);
        }
    }
}
