// Part of the stand-in for the app's API server (server.api.Api): the signed-in user's notices, the
// follows, diggs, comments and mentions that others made on it and its posts, newest first, with their
// counts.
package server.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.Servers;

final class Notices {
    private final Api api;
    /** "uid:aweme id" of the posts whose notices a user turned off (a row's sheet: Hide reminders). */
    private final Set<String> disabled = new HashSet<>();

    Notices(Api api) {
        this.api = api;
    }

    void register() {
        api.route("/sicily/v1/notice/", call -> api.signedIn(call, () -> list(call)));
        api.route("/sicily/v1/notice/multi/", call -> api.signedIn(call, () -> multi(call)));
        api.route("/sicily/v1/notice/count/", call -> api.signedIn(call, () -> count(call)));
        api.route("/sicily/v1/notice/digg/list/", call -> api.signedIn(call, () -> diggList(call)));
        api.route("/sicily/v1/notice/del/", call -> api.signedIn(call, () -> delete(call)));
        api.route("/sicily/v1/notice/action/dispatch/", call -> api.signedIn(call, () -> dispatch(call)));
    }

    // group_list: [{group, count, max_time, is_mark_read}]; each group gets the user's notices older
    // than its max_time (a notice id, 0 from the newest); is_mark_read 1 marks all of them read, not
    // only the page's (the app counts again after the first page only).
    private Map<String, Object> multi(Servers.Call call) {
        List<Object> lists = new ArrayList<>();
        List<Object> counts = new ArrayList<>();
        String groups = call.param("group_list");
        for (JsonElement element : JsonParser.parseString(groups == null ? "[]" : groups).getAsJsonArray()) {
            int group = element.getAsJsonObject().get("group").getAsInt();
            long maxTime = element.getAsJsonObject().has("max_time") ? element.getAsJsonObject().get("max_time").getAsLong() : 0;
            int count = element.getAsJsonObject().has("count") ? element.getAsJsonObject().get("count").getAsInt() : 20;
            boolean markRead = element.getAsJsonObject().has("is_mark_read") && element.getAsJsonObject().get("is_mark_read").getAsInt() == 1;
            counts.add(count(group, call.user.uid));
            Map<String, Object> list = page(call, group, maxTime, count, markRead);
            list.put("group", group);
            lists.add(list);
        }
        Map<String, Object> body = Api.ok();
        body.put("notice_lists", lists);
        body.put("notice_count", counts);
        return body;
    }

    // One notice group's list, notice_group, as the single-group list asks for it.
    private Map<String, Object> list(Servers.Call call) {
        Map<String, Object> body = Api.ok();
        body.putAll(page(call, (int) call.longParam("notice_group", GROUP), call.longParam("max_time", 0), (int) call.longParam("count", 20), call.longParam("is_mark_read", 0) == 1));
        return body;
    }

    /** The user's notices of the group older than maxTime (a notice id; 0 from the newest), count of them. */
    private Map<String, Object> page(Servers.Call call, int group, long maxTime, int count, boolean markRead) {
        List<Object> page = new ArrayList<>();
        long next = 0;
        boolean more = false;
        int total = 0;
        for (int i = api.notices.size() - 1; i >= 0; i--) {
            Api.Notice notice = api.notices.get(i);
            total += notice.toUid == call.user.uid && group == GROUP ? 1 : 0;
            if (notice.toUid != call.user.uid || group != GROUP || (maxTime > 0 && notice.id >= maxTime)) {
                continue;
            }
            notice.read |= markRead;
            if (page.size() >= Math.max(count, 1)) {
                more = true;
                continue;
            }
            Map<String, Object> json = notice(call, notice);
            if (json != null) {
                page.add(json);
                next = notice.id;
            }
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("has_more", more ? 1 : 0);
        list.put("max_time", next);
        list.put("total", total);
        list.put("notice_list_v2", page);
        return list;
    }

    private Map<String, Object> count(int group, long uid) {
        int unread = 0;
        for (Api.Notice notice : api.notices) {
            unread += notice.toUid == uid && !notice.read && group == GROUP ? 1 : 0;
        }
        Map<String, Object> count = new LinkedHashMap<>();
        count.put("group", group);
        count.put("count", unread);
        count.put("show_type", 2);
        return count;
    }

    private Map<String, Object> count(Servers.Call call) {
        List<Object> counts = new ArrayList<>();
        counts.add(count(GROUP, call.user.uid));
        Map<String, Object> body = Api.ok();
        body.put("notice_count", counts);
        return body;
    }

    /** The interactive group, which the message tab's list pages through; others (84, general notices) hold none. */
    private static final int GROUP = 650;

    /** A notice as BaseNoticeStructV2 reads it (null: its post or comment is gone). */
    private Map<String, Object> notice(Servers.Call call, Api.Notice notice) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("nid", notice.id);
        json.put("nid_str", String.valueOf(notice.id));
        json.put("type", notice.type);
        json.put("create_time", notice.time);
        json.put("has_read", notice.read);
        Map<String, Object> from = api.user(call, api.servers.accounts.byUid(notice.fromUid));
        Map<String, Object> part = new LinkedHashMap<>();
        if (notice.type == Api.Notice.FOLLOW) {
            part.put("from_user", from);
            part.put("content", "started following you");
            json.put("follow", part);
            return json;
        }
        Posts.Post post = api.posts.post(notice.awemeId);
        if (post == null) {
            return null;
        }
        json.put("aweme_id", String.valueOf(post.id));
        json.put("item_disable", disabled.contains(call.user.uid + ":" + post.id));
        part.put("aweme", api.posts.item(call, post));
        Posts.Comment mention = notice.type == Api.Notice.AT ? api.posts.commentById(notice.cid) : null;
        if (mention != null) {
            // A mention in a comment (sub_type 2: CommentPublishAt).
            Map<String, Object> at = new LinkedHashMap<>();
            at.put("user_info", from);
            at.put("content", mention.text);
            at.put("sub_type", 2);
            // The comment it names, whose cid the row's tap opens the post at.
            at.put("schema_url", "sicily://slides/detail?id=" + post.id + "&cid=" + mention.cid);
            at.put("aweme", part.get("aweme"));
            json.put("at", at);
        } else if (notice.type == Api.Notice.DIGG) {
            part.put("from_user", Api.list(from));
            part.put("digg_type", 1);
            part.put("merge_count", 1);
            json.put("digg", part);
        } else {
            Posts.Comment comment = api.posts.commentById(notice.cid);
            if (comment == null) {
                return null;
            }
            part.put("comment", api.posts.comment(call, comment));
            part.put("content", comment.text);
            // A reply that tells the author of the comment it answers, not the post's (2: CommentItemReplyUser).
            part.put("comment_type", notice.toUid == post.authorUid ? 1 : 2);
            json.put("comment", part);
        }
        return json;
    }

    // Removes the user's notice notice_id (a row's sheet deletes one at a time).
    private Map<String, Object> delete(Servers.Call call) {
        api.notices.removeIf(notice -> notice.id == call.longParam("notice_id", -1) && notice.toUid == call.user.uid);
        return Api.ok();
    }

    // Turns a post's notices off or on again for the user: item_disable {"item_id", "disable"} (action_type 1).
    private Map<String, Object> dispatch(Servers.Call call) {
        Map<String, Object> body = Api.ok();
        String item = call.param("item_disable");
        if (item != null) {
            com.google.gson.JsonObject change = JsonParser.parseString(item).getAsJsonObject();
            String key = call.user.uid + ":" + change.get("item_id").getAsString();
            boolean disable = change.get("disable").getAsBoolean();
            if (disable) {
                disabled.add(key);
            } else {
                disabled.remove(key);
            }
            body.put("item_disable", disable);
        }
        return body;
    }

    // Who digged the post of a digg notice.
    private Map<String, Object> diggList(Servers.Call call) {
        List<Object> users = new ArrayList<>();
        for (Api.Notice notice : api.notices) {
            Posts.Post post = notice.id == call.longParam("notice_id", -1) ? api.posts.post(notice.awemeId) : null;
            if (post != null && notice.toUid == call.user.uid) {
                for (long uid : post.diggs) {
                    users.add(api.user(call, api.servers.accounts.byUid(uid)));
                }
            }
        }
        Map<String, Object> body = Api.ok();
        body.put("user_list", users);
        body.put("has_more", 0);
        body.put("total", users.size());
        return body;
    }
}
