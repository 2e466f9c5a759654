/*
 * Converts friend lists and suggest-word search responses into FriendSuggestionResponse pages of
 * RecommendUserItem entries. buildSearchPage takes the first word group of a SugResponse and turns
 * each word into a User with parseUser. It tags each item with log info from buildSugParams and
 * extractRelationType, then derives the next cursor and the has-more flag. joinUserIds and
 * buildPreQueryIds both build a JSON string of comma-separated uids. Every public method first
 * lets a loaded hotfix patch supply its result.
 */
package com.ss.android.ugc.sicily.mention.api;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.friends.bean.FriendBean;
import com.ss.android.ugc.aweme.friends.bean.FriendSuggestionResponse;
import com.ss.android.ugc.aweme.friends.bean.RecommendUserItem;
import com.ss.android.ugc.aweme.friends.bean.SugLogInfo;
import com.ss.android.ugc.aweme.friends.bean.SugParams;
import com.ss.android.ugc.aweme.friends.bean.SugResponse;
import com.ss.android.ugc.aweme.friends.bean.SugTypeWordsParams;
import com.ss.android.ugc.aweme.friends.bean.SugWord;
import com.ss.android.ugc.aweme.friends.bean.SugDatum;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Metadata;

import org.json.JSONException;
import org.json.JSONObject;

@Metadata
public final class MentionSugConverter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final MentionSugConverter INSTANCE = new MentionSugConverter();

    /**
     * Wraps each user of bean.userList as an unselected item through wrapUser and copies cursor
     * and hasMore, with an empty keyword. userList is iterated directly and so must be present. A
     * null recentlyAtUserList leaves the result's list null rather than empty.
     */
    public final FriendSuggestionResponse convertSearchResult(FriendBean bean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 53484);
        if (proxyResult.isSupported) {
            return (FriendSuggestionResponse) proxyResult.result;
        }
        Iterable users = bean.userList;
        // The initial capacity is the collection's size, or 10 when the Iterable is not a
        // Collection.
        Collection<RecommendUserItem> data = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(users, 10));
        for (User user : (Iterable<User>) users) {
            data.add(wrapUser(user));
        }
        List list = (List) data;
        Iterable members = bean.recentlyAtUserList;
        List<RecommendUserItem> data1 = null;
        if (members != null) {
            Collection<RecommendUserItem> data2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(members, 10));
            for (User user : (Iterable<User>) members) {
                data2.add(wrapUser(user));
            }
            data1 = (List) data2;
        }
        FriendSuggestionResponse result = new FriendSuggestionResponse(list, bean.cursor, bean.hasMore, "");
        result.recentlyAtUserList = data1;
        return result;
    }

    /**
     * Joins the non-empty uids of the items' users with commas under the key pre_query_ids. Null
     * items, null users and empty uids are skipped, and a null or empty list gives an empty value.
     * For example, uids "1", "" and "3" yield {"pre_query_ids":"1,3"}.
     */
    public static final String buildPreQueryIds(List<? extends RecommendUserItem> list) {
        try {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 53488);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            StringBuilder builder = new StringBuilder();
            if (!(list == null || list.isEmpty())) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    RecommendUserItem item = list.get(i);
                    if (!TextUtils.isEmpty(item != null && item.user != null ? item.user.getUid() : null)) {
                        // The separator goes only before the second and later uids, so there is no
                        // leading or trailing comma.
                        if (builder.length() > 0) {
                            builder.append(",");
                        }
                        builder.append(item != null && item.user != null ? item.user.getUid() : null);
                    }
                }
            }
            JSONObject obj = new JSONObject();
            obj.put("pre_query_ids", builder);
            return obj.toString();
        } catch (Throwable throwable) {
            // Any exception, including a checked JSONException from put, propagates unchanged
            // through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Fills logId from the response, queryId from the params of the first word group, the keyword,
     * and totalCount as decimal text. A null keyword becomes an empty string. Any missing link
     * from resp to data, first group and params leaves queryId null.
     */
    public static final SugLogInfo buildSugParams(String keyword, long totalCount, SugResponse resp) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyword, new Long(totalCount), resp}, null, changeQuickRedirect, true, 53486);
        if (proxyResult.isSupported) {
            return (SugLogInfo) proxyResult.result;
        }
        SugLogInfo sugLogInfo = new SugLogInfo(null, null, null, null, null, null, null, null, null, 511, null);
        sugLogInfo.logId = resp != null ? resp.logId : null;
        String queryId = null;
        if (resp != null) {
            List<SugDatum> wordGroups = resp.data;
            if (wordGroups != null) {
                SugDatum firstGroup = CollectionsKt.firstOrNull(wordGroups);
                if (firstGroup != null) {
                    SugTypeWordsParams typeWordsParams = firstGroup.params;
                    if (typeWordsParams != null) {
                        queryId = typeWordsParams.getQueryId();
                    }
                }
            }
        }
        sugLogInfo.queryId = queryId;
        sugLogInfo.keyword = keyword != null ? keyword : "";
        sugLogInfo.totalCount = String.valueOf(totalCount);
        return sugLogInfo;
    }

    /**
     * Builds one page of mention candidates starting at position offset, using only the words of
     * the first group. Each word whose info parses to a User becomes an item with rank 1 and its
     * own log info. Words with missing or empty info are dropped. Words whose info is not valid
     * JSON are skipped by the catch, whether parseUser or extractRelationType throws.
     */
    public static final FriendSuggestionResponse buildSearchPage(String keyword, long count, int offset, SugResponse resp) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyword, new Long(count), new Integer(offset), resp}, null, changeQuickRedirect, true, 53483);
        if (proxyResult.isSupported) {
            return (FriendSuggestionResponse) proxyResult.result;
        }
        List<SugWord> words;
        List<SugDatum> wordGroups;
        SugDatum firstGroup;
        // The base log info, whose totalCount is later replaced by the number of words in the
        // first group.
        SugLogInfo sugParams = buildSugParams(keyword, 0L, resp);
        ArrayList<RecommendUserItem> list = new ArrayList<>();
        List<SugDatum> wordGroups2 = resp != null ? resp.data : null;
        if (!(wordGroups2 == null || wordGroups2.isEmpty())) {
            // Walks resp.data again to the first group's words, falling back to an empty list when
            // any link is null.
            if (resp == null || (wordGroups = resp.data) == null || (firstGroup = CollectionsKt.firstOrNull(wordGroups)) == null || (words = firstGroup.words) == null) {
                words = CollectionsKt.emptyList();
            }
            if (!words.isEmpty()) {
                sugParams.totalCount = String.valueOf(words.size());
                int size = words.size();
                for (int i = 0; i < size; i++) {
                    try {
                        SugWord sugWord = words.get(i);
                        User user = parseUser(sugWord);
                        if (user != null) {
                            RecommendUserItem recommendUserItem = new RecommendUserItem();
                            recommendUserItem.user = user;
                            // Each item gets a copy of the base log info carrying the word's id
                            // and text, its absolute position offset + i and its relation type;
                            // with offset 20, the third word gets position "22".
                            recommendUserItem.extraInfo = SugLogInfo.copy$default(sugParams, null, null, null, null, sugWord.getId(), sugWord.getWord(), String.valueOf(offset + i), null, extractRelationType(sugWord), 143, null);
                            recommendUserItem.rank = 1;
                            list.add(recommendUserItem);
                        }
                    } catch (JSONException e) {
                        // entries with unparsable info are skipped
                    }
                }
            }
        }
        // Only parsed users count toward the page. With offset 20, count 10 and 10 users, cursor
        // is 30 and hasMore is true. With 8 users, hasMore is false, even when 10 words came back
        // but 2 failed to parse.
        int cursor = offset + list.size();
        // paging stops at 200 items or when a page comes back short
        FriendSuggestionResponse result = new FriendSuggestionResponse(list, cursor, cursor < 200 && list.size() >= count, keyword);
        // A non-empty logId becomes both the request id and the impression id of logPb, and extra
        // gets the base log info whenever a response exists.
        if (resp != null) {
            String logId = resp.logId;
            if (!TextUtils.isEmpty(logId)) {
                result.requestId = logId;
                LogPbBean logPb = new LogPbBean();
                logPb.setImprId(logId);
                result.logPb = logPb;
            }
            result.extra = sugParams;
        }
        return result;
    }

    /**
     * Builds a User from the JSON in the word's params info. Its uid comes from the word id, and
     * its nickname falls back to the short id when empty. The avatar uri is also the avatar's only
     * URL. It returns null when the word, params or info are missing or empty, while info that is
     * not valid JSON throws JSONException to the caller.
     */
    public static final User parseUser(SugWord sugWord) throws JSONException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sugWord}, null, changeQuickRedirect, true, 53485);
        if (proxyResult.isSupported) {
            return (User) proxyResult.result;
        }
        SugParams params = sugWord != null ? sugWord.getParams() : null;
        String info = params != null ? params.getInfo() : null;
        if (TextUtils.isEmpty(info)) {
            return null;
        }
        int followStatus = 0;
        JSONObject infoJson = new JSONObject(info);
        User user = new User();
        user.setUid(sugWord != null ? sugWord.getId() : null);
        user.setSecUid(infoJson.optString("rich_sug_sec_uid", ""));
        user.setNickname(infoJson.optString("rich_sug_nickname", ""));
        if (TextUtils.isEmpty(user.getNickname())) {
            user.setNickname(infoJson.optString("rich_sug_short_id", ""));
        }
        user.setRemarkName(infoJson.optString("rich_sug_remarkname", ""));
        UrlModel avatarThumb = new UrlModel();
        String uri = infoJson.optString("rich_sug_avatar_uri", "");
        avatarThumb.setUri(uri);
        avatarThumb.setUrlList(new ArrayList());
        avatarThumb.getUrlList().add(uri);
        user.setAvatarThumb(avatarThumb);
        String optString = infoJson.optString("rich_sug_follow_status", "");
        if (optString != null) {
            // This is a string switch confirmed by equals: "follow" gives 1, "friends" gives 2,
            // and any other value, including an empty one, stays 0.
            int hashCode = optString.hashCode();
            if (hashCode != -1268958287) {
                if (hashCode == -600094315 && optString.equals("friends")) {
                    followStatus = 2;
                }
            } else if (optString.equals("follow")) {
                followStatus = 1;
            }
        }
        user.setFollowStatus(followStatus);
        int userType = infoJson.optInt("rich_sug_user_type", -1);
        String certName = infoJson.optString("rich_sug_cert_name", "");
        // User type 0 stores the cert name through setWeiboVerify and type 1 through
        // setEnterpriseVerifyReason. A missing type reads as -1, and it and any other value set
        // neither.
        if (userType == 0) {
            user.setWeiboVerify(certName);
        } else if (userType == 1) {
            user.setEnterpriseVerifyReason(certName);
        }
        return user;
    }

    /**
     * Gives the same pre_query_ids JSON as buildPreQueryIds, but over User objects directly. Null
     * users and empty uids are skipped, and a null or empty list gives an empty value.
     */
    public static final String joinUserIds(List<? extends User> userList) {
        try {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userList}, null, changeQuickRedirect, true, 53489);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            StringBuilder sb = new StringBuilder();
            if (!(userList == null || userList.isEmpty())) {
                int size = userList.size();
                for (int index = 0; index < size; index++) {
                    User user = userList.get(index);
                    if (!TextUtils.isEmpty(user != null ? user.getUid() : null)) {
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        sb.append(user != null ? user.getUid() : null);
                    }
                }
            }
            JSONObject json = new JSONObject();
            json.put("pre_query_ids", sb);
            return json.toString();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Reads rich_sug_relation_type from the word's params info JSON, and returns an empty string
     * when that key is absent. A missing word, params or info is treated as "{}", which also gives
     * an empty string. Info that is not valid JSON throws JSONException.
     */
    public static final String extractRelationType(SugWord sugWord) throws JSONException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sugWord}, null, changeQuickRedirect, true, 53482);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String relationType;
        SugParams params;
        if (sugWord != null) {
            params = sugWord.getParams();
        } else {
            params = null;
        }
        if (params != null) {
            relationType = params.getInfo();
        } else {
            relationType = null;
        }
        if (relationType == null) {
            relationType = "{}";
        }
        return new JSONObject(relationType).optString("rich_sug_relation_type", "");
    }

    /**
     * Wraps the user as it is, null included, without setting rank or extra info.
     */
    public static final RecommendUserItem wrapUser(User u) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{u}, null, changeQuickRedirect, true, 53487);
        if (proxyResult.isSupported) {
            return (RecommendUserItem) proxyResult.result;
        }
        RecommendUserItem recommendUserItem = new RecommendUserItem();
        recommendUserItem.user = u;
        recommendUserItem.selected = false;
        return recommendUserItem;
    }

    // passes checked exceptions on without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
