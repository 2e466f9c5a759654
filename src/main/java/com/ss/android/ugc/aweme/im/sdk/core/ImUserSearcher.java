package com.ss.android.ugc.aweme.im.sdk.core;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.im.sdk.relations.index.RelationSearchUtils;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Local contact search. A user is matched on its remark name (search type 5), nickname (3),
 * contact name (2) and unique or short id (1), tried in that order; each name is matched on its
 * text, its initials and its pinyin. The search type of the match is written onto the IMUser, where
 * the result rows read it back to highlight the matched name.
 */
public final class ImUserSearcher {
    private static final ImUserSearcher INSTANCE = new ImUserSearcher();

    public static ImUserSearcher getInstance() {
        return INSTANCE;
    }

    /**
     * The user a contact row stands for: the locally cached copy of an IMUser when there is one,
     * else the contact itself. Other contacts (conversations) give null. source names the caller
     * in the fetch that a cache miss starts.
     */
    public static IMUser toIMUser(IMContact contact, String source) {
        if (!(contact instanceof IMUser)) {
            return null;
        }
        IMUser user = (IMUser) contact;
        IMUser cached = IMUserCache.getUser(user.getUid(), user.getSecUid(), source);
        return cached != null ? cached : user;
    }

    /**
     * The users among contacts that match keyword, remark matches first (stable within a type).
     * matchContactName and matchId enable the contact-name and id tiers.
     */
    public List<IMUser> searchUsers(List<? extends IMContact> contacts, String keyword, boolean matchContactName,
            boolean matchId) {
        List<IMUser> result = new ArrayList<>();
        if (contacts == null || contacts.isEmpty() || TextUtils.isEmpty(keyword)) {
            return result;
        }
        String lowerKeyword = keyword.toLowerCase(Locale.getDefault());
        String pinyinKeyword = toPinyinKeyword(keyword);
        for (IMContact contact : contacts) {
            if (contact instanceof IMUser) {
                IMUser user = (IMUser) contact;
                int searchType = matchUser(user, lowerKeyword, pinyinKeyword, matchContactName, matchId);
                if (searchType != 0) {
                    user.setSearchType(searchType);
                    result.add(user);
                }
            }
        }
        Collections.sort(result, new Comparator<IMUser>() {
            @Override
            public int compare(IMUser a, IMUser b) {
                return b.getSearchType() - a.getSearchType();
            }
        });
        return result;
    }

    /**
     * The contacts of list that match keyword, in list order: users as in searchUsers, and
     * conversations on their name.
     */
    public List<IMContact> searchUserList(List<? extends IMContact> list, String keyword) {
        List<IMContact> result = new ArrayList<>();
        if (list == null || list.isEmpty() || TextUtils.isEmpty(keyword)) {
            return result;
        }
        String lowerKeyword = keyword.toLowerCase(Locale.getDefault());
        String pinyinKeyword = toPinyinKeyword(keyword);
        for (IMContact contact : list) {
            if (contact instanceof IMUser) {
                IMUser user = (IMUser) contact;
                int searchType = matchUser(user, lowerKeyword, pinyinKeyword, true, true);
                if (searchType != 0) {
                    user.setSearchType(searchType);
                    result.add(user);
                }
            } else if (contact instanceof IMConversation) {
                String name = contact.getDisplayName();
                if (matches(name, lowerKeyword) || matchesPinyin(name, RelationSearchUtils.getPinyin(name), lowerKeyword, pinyinKeyword)) {
                    result.add(contact);
                }
            }
        }
        return result;
    }

    private int matchUser(IMUser user, String lowerKeyword, String pinyinKeyword, boolean matchContactName,
            boolean matchId) {
        if (matchesName(user.getRemarkName(), user.getRemarkInitial(), user.getRemarkPinyin(), lowerKeyword,
                pinyinKeyword)) {
            return 5;
        }
        if (matchesName(user.getNickName(), user.getNickNameInitial(), user.getNickNamePinyin(), lowerKeyword,
                pinyinKeyword)) {
            return 3;
        }
        if (matchContactName && matchesName(user.getContactName(), user.getContactNameInitial(),
                user.getContactNamePinyin(), lowerKeyword, pinyinKeyword)) {
            return 2;
        }
        if (matchId) {
            String id = !TextUtils.isEmpty(user.getUniqueId()) ? user.getUniqueId() : user.getShortId();
            if (matches(id, lowerKeyword)) {
                return 1;
            }
        }
        return 0;
    }

    private boolean matchesName(String name, String initial, String pinyin, String lowerKeyword, String pinyinKeyword) {
        return !TextUtils.isEmpty(name)
                && (matches(name, lowerKeyword) || matches(initial, lowerKeyword)
                        || matchesPinyin(name, pinyin, lowerKeyword, pinyinKeyword));
    }

    /**
     * Case-insensitive containment; an empty text matches nothing.
     */
    public boolean matches(String text, String lowerKeyword) {
        return !TextUtils.isEmpty(text) && !TextUtils.isEmpty(lowerKeyword)
                && text.toLowerCase(Locale.getDefault()).contains(lowerKeyword);
    }

    /**
     * Matches the pinyin of a name (spaces ignored) against the keyword, or against the keyword's
     * own pinyin when it holds Chinese characters.
     */
    public boolean matchesPinyin(String name, String pinyin, String lowerKeyword, String pinyinKeyword) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pinyin)) {
            return false;
        }
        String text = pinyin.replace(" ", "").toLowerCase(Locale.getDefault());
        return (!TextUtils.isEmpty(pinyinKeyword) && text.contains(pinyinKeyword))
                || (!TextUtils.isEmpty(lowerKeyword) && text.contains(lowerKeyword.replace(" ", "")));
    }

    private String toPinyinKeyword(String keyword) {
        for (int i = 0; i < keyword.length(); i++) {
            if (RelationSearchUtils.isChinese(keyword.charAt(i))) {
                return RelationSearchUtils.getPinyin(keyword.replace(" ", ""));
            }
        }
        return keyword.toLowerCase(Locale.getDefault());
    }
}
