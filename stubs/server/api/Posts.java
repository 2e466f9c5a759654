// Part of the stand-in for the app's API server (server.api.Api): the posts with their images,
// comments, diggs and collects; the feeds, a user's posts, private posts and likes, the collection, the detail,
// comment lists and search answer from them; its author pins (is_top) or deletes a post. Digging a
// post and commenting leave its author a notice (a reply also the author of the comment it answers,
// a mention the user it names).
package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import okhttp3.mockwebserver.MockResponse;
import server.Accounts;
import server.Servers;

final class Posts {
    private final Api api;
    final List<Post> posts = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    /** How many posts of the feed each device's list (device_id/from_item_id) was served since its first page. */
    private final Map<String, Integer> served = new LinkedHashMap<>();
    private long lastId = 7000000000000000000L;

    static final class Post {
        long id;
        long authorUid;
        String text;
        long createTime = System.currentTimeMillis() / 1000;
        /** The uploaded pictures: uri, width, height each. */
        List<Map<String, Object>> images = new ArrayList<>();
        /** The uploaded video of a video post: uri, width, height, cover (a picture's uri or null). */
        Map<String, Object> video;
        String poiId;
        /** The topics and mentions of its text as the app sent them (text_extra), or null. */
        String textExtra;
        /** Pinned to its author's profile. */
        boolean top;
        /** As the publish page sent them: is_private (0 public) and download_type (0 saveable). */
        long privateStatus;
        long downloadStatus;
        final Set<Long> diggs = new LinkedHashSet<>();
        final Set<Long> collects = new LinkedHashSet<>();
        /** The devices (device_id) on which it was marked not interested. */
        final Set<String> dislikes = new LinkedHashSet<>();
    }

    static final class Comment {
        long cid;
        long awemeId;
        long uid;
        String text;
        /** The comment this one answers (0: a comment on the post). */
        long replyId;
        /** The author of the reply this one answers under that comment (reply_to_reply_id; 0: none). */
        long replyToUid;
        /** The mentions as the app sent them (text_extra: start, end, type, user_id, sec_uid), or null. */
        String textExtra;
        long createTime = System.currentTimeMillis() / 1000;
        final Set<Long> diggs = new LinkedHashSet<>();
    }

    Posts(Api api) {
        this.api = api;
    }

    void register() {
        api.route("/sicily/v1/feed/", call -> {
            // A post opened from the feed (from_item_id): its detail's list starts at that post.
            int from = posts.indexOf(post(call.longParam("from_item_id", -1)));
            // The feed asks with no cursor: a load more (pull_type 2) goes on after the posts served to this device's list since its first page.
            String list = call.param("device_id") + "/" + call.param("from_item_id");
            int before = call.longParam("pull_type", 1) == 2 ? served.getOrDefault(list, 0) : 0;
            int[] skip = {before};
            Map<String, Object> body = page(call, post -> (from < 0 || posts.indexOf(post) <= from) && !post.dislikes.contains(call.param("device_id")) && skip[0]-- <= 0, "has_more", null);
            served.put(list, before + ((List<?>) body.get("aweme_list")).size());
            return Servers.json(body);
        });
        api.route("/sicily/v1/follow/feed/", call -> api.signedIn(call, () -> {
            Map<String, Object> body = page(call, post -> api.follows(call.user.uid, post.authorUid), "has_more", "cursor");
            body.put("level", call.longParam("level", 1));
            return body;
        }));
        api.route("/sicily/v1/sicily/post/", call -> {
            long uid = call.longParam("user_id", -1);
            // The user's pinned posts lead the first page; the pages list the others.
            Map<String, Object> body = page(call, post -> post.authorUid == uid && !post.top, "has_more", "max_cursor");
            if (call.longParam("max_cursor", 0) == 0) {
                ((List<Object>) body.get("aweme_list")).addAll(0, (List<Object>) page(call, post -> post.authorUid == uid && post.top, null, null).get("aweme_list"));
            }
            return Servers.json(body);
        });
        // The signed-in user's own private posts (published with is_private), paged as the user's posts are.
        api.route("/sicily/v1/private/sicily/", call -> api.signedIn(call, () -> page(call, post -> post.authorUid == call.user.uid && post.privateStatus != 0, "has_more", "max_cursor")));
        api.route("/sicily/v1/sicily/favorite/", call -> {
            long uid = call.longParam("user_id", -1);
            return Servers.json(page(call, post -> post.diggs.contains(uid), "has_more", "max_cursor"));
        });
        api.route("/sicily/v1/sicily/collection/", call -> api.signedIn(call, () -> collection(call)));
        api.route("/sicily/v1/poi/aweme/", call -> {
            String poiId = String.valueOf(call.param("poi_id"));
            return Servers.json(page(call, post -> poiId.equals(post.poiId), null, "cursor"));
        });
        api.route("/sicily/v1/challenge/aweme/", call -> Servers.json(page(call, post -> hashtagged(post, call.param("ch_id"), call.param("ch_name")), null, "cursor")));
        // The publish page's # list: the hashtags the posts name whose names hold the typed text, and after a bare '#' the selected ones (offset, count), most used first.
        api.route("/aweme/v1/search/challengesug/", call -> {
            String query = String.valueOf(call.param("query")).toLowerCase();
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> challenge : hashtags()) {
                if (((String) challenge.get("cha_name")).toLowerCase().contains(query)) {
                    found.add(challenge);
                }
            }
            Map<String, Object> body = Api.ok();
            body.put("sug_list", found);
            body.put("is_match", found.stream().anyMatch(c -> ((Map<?, ?>) c).get("cha_name").toString().equalsIgnoreCase(query)));
            return Servers.json(body);
        });
        api.route("/sicily/v1/challenge/selected/", call -> {
            List<Map<String, Object>> all = hashtags();
            int offset = (int) Math.min(call.longParam("offset", 0), all.size());
            int end = (int) Math.min(all.size(), offset + call.longParam("count", 20));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> challenge : all.subList(offset, end)) {
                list.add(Map.of("ch_info", challenge, "pos", list.size() + offset));
            }
            Map<String, Object> body = Api.ok();
            body.put("intervene_list", list);
            body.put("has_more", end < all.size() ? 1 : 0);
            body.put("cursor", end);
            return Servers.json(body);
        });
        api.route("/sicily/v1/sicily/detail/", this::detail);
        api.route("/aweme/multi/detail/", this::details);
        api.route("/sicily/v1/sicily/stats/", call -> Servers.json(Api.ok()));
        api.route("/sicily/v1/commit/dislike/item/", call -> {
            // A post marked not interested is left out of that device's feed.
            Post post = post(call.longParam("item_id", -1));
            if (post != null) {
                post.dislikes.add(call.param("device_id"));
            }
            return Servers.json(Api.ok());
        });
        api.route("/sicily/v1/commit/item/top/", call -> api.signedIn(call, () -> top(call)));
        api.route("/sicily/v1/sicily/delete/", call -> api.signedIn(call, () -> delete(call)));
        api.route("/sicily/v1/commit/item/digg/", call -> api.signedIn(call, () -> mark(call, "type", true)));
        api.route("/sicily/v1/collect/", call -> api.signedIn(call, () -> mark(call, "action", false)));
        api.route("/sicily/v1/comment/list/", call -> Servers.json(comments(call, call.longParam("aweme_id", -1), 0)));
        api.route("/sicily/v1/comment/list/reply/", call -> {
            Comment parent = comment(call.longParam("comment_id", -1));
            return Servers.json(parent == null ? Api.status(2, "comment not found") : comments(call, parent.awemeId, parent.cid));
        });
        api.route("/sicily/v1/comment/publish/", call -> api.signedIn(call, () -> publishComment(call)));
        api.route("/sicily/v1/comment/digg/", call -> api.signedIn(call, () -> diggComment(call)));
        api.route("/sicily/v1/comment/delete/", call -> api.signedIn(call, () -> deleteComment(call)));
        api.route("/sicily/v1/search/stream/", this::search);
    }

    long newId() {
        return ++lastId;
    }

    Post post(long id) {
        for (Post post : posts) {
            if (post.id == id) {
                return post;
            }
        }
        return null;
    }

    private Comment comment(long cid) {
        for (Comment comment : comments) {
            if (comment.cid == cid) {
                return comment;
            }
        }
        return null;
    }

    int countBy(long uid) {
        int count = 0;
        for (Post post : posts) {
            count += post.authorUid == uid ? 1 : 0;
        }
        return count;
    }

    int countDiggedBy(long uid) {
        int count = 0;
        for (Post post : posts) {
            count += post.diggs.contains(uid) ? 1 : 0;
        }
        return count;
    }

    long diggsOf(long uid) {
        long count = 0;
        for (Post post : posts) {
            count += post.authorUid == uid ? post.diggs.size() : 0;
        }
        return count;
    }

    /**
     * One page of the posts that pass, newest first: those older than the cursor (a create time;
     * max_cursor or cursor, 0 from the top), count of them (20 unless asked).
     */
    private Map<String, Object> page(Servers.Call call, Predicate<Post> filter, String moreKey, String cursorKey) {
        long cursor = cursorKey == null ? 0 : call.longParam(cursorKey, 0);
        long count = call.longParam("count", 20);
        List<Object> items = new ArrayList<>();
        long next = 0;
        boolean more = false;
        for (int i = posts.size() - 1; i >= 0; i--) {
            Post post = posts.get(i);
            if (!filter.test(post) || (cursor > 0 && post.createTime * 1000 + i >= cursor)) {
                continue;
            }
            if (items.size() == count) {
                more = true;
                break;
            }
            items.add(item(call, post));
            next = post.createTime * 1000 + i;
        }
        Map<String, Object> body = Api.ok();
        body.put("aweme_list", items);
        if (moreKey != null) {
            body.put(moreKey, more ? 1 : 0);
        }
        if (cursorKey != null) {
            body.put(cursorKey, next);
        }
        return body;
    }

    /** Whether the post's text names the hashtag (a text_extra of type 1) of this id or, without one, this name. */
    private static boolean hashtagged(Post post, String id, String name) {
        for (JsonElement extra : post.textExtra == null ? new JsonArray() : JsonParser.parseString(post.textExtra).getAsJsonArray()) {
            JsonObject tag = extra.getAsJsonObject();
            if (tag.has("type") && tag.get("type").getAsInt() == 1 && (id != null && !id.isEmpty() ? tag.has("hashtag_id") && id.equals(tag.get("hashtag_id").getAsString())
                    : tag.has("hashtag_name") && tag.get("hashtag_name").getAsString().equals(name))) {
                return true;
            }
        }
        return false;
    }

    /** The hashtags the posts' texts name (text_extra of type 1), as AVChallenge reads them (cid, cha_name, user_count: how often they name it), most used first. */
    private List<Map<String, Object>> hashtags() {
        Map<String, Map<String, Object>> byName = new LinkedHashMap<>();
        for (Post post : posts) {
            for (JsonElement extra : post.textExtra == null ? new JsonArray() : JsonParser.parseString(post.textExtra).getAsJsonArray()) {
                JsonObject tag = extra.getAsJsonObject();
                if (tag.has("type") && tag.get("type").getAsInt() == 1 && tag.has("hashtag_name")) {
                    Map<String, Object> challenge = byName.computeIfAbsent(tag.get("hashtag_name").getAsString(), name -> new LinkedHashMap<>(Map.of("cid", "", "cha_name", name, "user_count", 0)));
                    if (tag.has("hashtag_id")) {
                        challenge.put("cid", tag.get("hashtag_id").getAsString());
                    }
                    challenge.put("user_count", (Integer) challenge.get("user_count") + 1);
                }
            }
        }
        List<Map<String, Object>> all = new ArrayList<>(byName.values());
        all.sort((a, b) -> (Integer) b.get("user_count") - (Integer) a.get("user_count"));
        return all;
    }

    /** The signed-in user's collection, newest first, paged by an index (the app reads its cursor as an int): count of them from cursor. */
    private Map<String, Object> collection(Servers.Call call) {
        List<Object> all = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            if (posts.get(i).collects.contains(call.user.uid)) {
                all.add(item(call, posts.get(i)));
            }
        }
        int cursor = (int) Math.min(call.longParam("cursor", 0), all.size());
        int end = (int) Math.min(all.size(), cursor + call.longParam("count", 20));
        Map<String, Object> body = Api.ok();
        body.put("aweme_list", new ArrayList<>(all.subList(cursor, end)));
        body.put("has_more", end < all.size() ? 1 : 0);
        body.put("cursor", end);
        return body;
    }

    /** A post as SicilyStruct reads it: an image (or video) post with its author, pictures (or video) and counts as the viewer sees them. */
    Map<String, Object> item(Servers.Call call, Post post) {
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("aweme_id", String.valueOf(post.id));
        image.put("desc", post.text);
        image.put("author", api.user(call, api.servers.accounts.byUid(post.authorUid)));
        image.put("create_time", post.createTime);
        image.put("is_top", post.top ? 1 : 0);
        List<Object> pictures = new ArrayList<>();
        for (Map<String, Object> picture : post.images) {
            Map<String, Object> url = Api.image(call, (String) picture.get("uri"));
            url.put("width", picture.get("width"));
            url.put("height", picture.get("height"));
            pictures.add(url);
        }
        image.put("images", pictures);
        if (post.video != null) {
            Map<String, Object> video = new LinkedHashMap<>();
            video.put("play_addr", Api.image(call, (String) post.video.get("uri")));
            if (post.video.get("cover") != null) {
                video.put("cover", Api.image(call, (String) post.video.get("cover")));
            }
            video.put("width", post.video.get("width"));
            video.put("height", post.video.get("height"));
            image.put("video", video);
        }
        int commentCount = 0;
        for (Comment comment : comments) {
            commentCount += comment.awemeId == post.id ? 1 : 0;
        }
        Map<String, Object> statistics = new LinkedHashMap<>();
        statistics.put("digg_count", post.diggs.size());
        statistics.put("comment_count", commentCount);
        statistics.put("share_count", 0);
        statistics.put("collect_count", post.collects.size());
        image.put("statistics", statistics);
        image.put("user_digged", call.user != null && post.diggs.contains(call.user.uid) ? 1 : 0);
        image.put("collect_stat", call.user != null && post.collects.contains(call.user.uid) ? 1 : 0);
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("share_url", "https://" + call.host + "/share/item/" + post.id + "/");
        image.put("share_info", share);
        // Its privacy and saving as its author published it.
        image.put("permission", Map.of("status", Map.of("private_status", post.privateStatus, "allow_share", true, "download_status", post.downloadStatus),
                "share_permission", Map.of("enable_share", true)));
        if (post.textExtra != null) {
            image.put("text_extra", JsonParser.parseString(post.textExtra));
        }
        if (post.poiId != null && api.catalog.poi(post.poiId) != null) {
            image.put("poi_info", api.catalog.poi(post.poiId));
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("feed_type", post.video != null ? 1 : 2);
        item.put(post.video != null ? "video" : "image", image);
        return item;
    }

    private MockResponse detail(Servers.Call call) {
        Post post = post(call.longParam("aweme_id", -1));
        if (post == null) {
            return Servers.json(Api.status(2053, "item not found"));
        }
        Map<String, Object> body = Api.ok();
        body.put("sicily_detail", item(call, post));
        return Servers.json(body);
    }

    // The posts of the ids ("[id,...]") as the IM's share cards read them (its Aweme model), those not found left out.
    private MockResponse details(Servers.Call call) {
        List<Object> details = new ArrayList<>();
        for (String id : String.valueOf(call.param("aweme_ids")).replaceAll("[^0-9,]", "").split(",")) {
            Post post = id.isEmpty() ? null : post(Long.parseLong(id));
            if (post != null) {
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("aid", String.valueOf(post.id));
                detail.put("desc", post.text);
                // A picture post is type 1, a video 0, as the IM host's Constant counts them.
                detail.put("aweme_type", post.video != null ? 0 : 1);
                detail.put("author", api.user(call, api.servers.accounts.byUid(post.authorUid)));
                Map<String, Object> share = new LinkedHashMap<>();
                share.put("share_url", "https://" + call.host + "/share/item/" + post.id + "/");
                share.put("share_title", post.text);
                detail.put("share_info", share);
                details.add(detail);
            }
        }
        Map<String, Object> body = Api.ok();
        body.put("aweme_details", details);
        return Servers.json(body);
    }

    // Digs (type 1, else undigs) or collects (action 1, else uncollects) a post for the signed-in user.
    private Map<String, Object> mark(Servers.Call call, String key, boolean digg) {
        Post post = post(call.longParam("aweme_id", -1));
        if (post == null) {
            return Api.status(2053, "item not found");
        }
        Set<Long> set = digg ? post.diggs : post.collects;
        if (call.longParam(key, 1) != 1) {
            set.remove(call.user.uid);
        } else if (set.add(call.user.uid) && digg) {
            api.notice(Api.Notice.DIGG, post.authorUid, call.user.uid, post.id, 0);
        }
        return Api.ok();
    }

    // Pins (need_top 1) or unpins the signed-in user's own post.
    private Map<String, Object> top(Servers.Call call) {
        Post post = post(call.longParam("aweme_id", -1));
        if (post == null || post.authorUid != call.user.uid) {
            return Api.status(2053, "item not found");
        }
        post.top = call.longParam("need_top", 0) == 1;
        return Api.ok();
    }

    // Deletes the signed-in user's own post.
    private Map<String, Object> delete(Servers.Call call) {
        Post post = post(call.longParam("aweme_id", -1));
        if (post == null || post.authorUid != call.user.uid) {
            return Api.status(2053, "item not found");
        }
        posts.remove(post);
        return Api.ok();
    }

    /** The comments on a post (replyId 0) or the replies to a comment, oldest first, from cursor (an index); replies are listed under their comment (reply_style 2). */
    private Map<String, Object> comments(Servers.Call call, long awemeId, long replyId) {
        List<Comment> all = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.awemeId == awemeId && comment.replyId == replyId) {
                all.add(comment);
            }
        }
        int cursor = (int) Math.min(call.longParam("cursor", 0), all.size());
        int end = (int) Math.min(all.size(), cursor + call.longParam("count", 20));
        List<Object> page = new ArrayList<>();
        for (Comment comment : all.subList(cursor, end)) {
            page.add(comment(call, comment));
        }
        Map<String, Object> body = Api.ok();
        body.put("comments", page);
        body.put("cursor", end);
        body.put("has_more", end < all.size() ? 1 : 0);
        // A post's list counts all its comments, replies too, as its statistics do (the app sets the post's count from it).
        body.put("total", replyId == 0 ? comments.stream().filter(c -> c.awemeId == awemeId).count() : all.size());
        body.put("reply_style", 2);
        return body;
    }

    /** A comment as CommentStruct reads it. */
    Map<String, Object> comment(Servers.Call call, Comment comment) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("cid", String.valueOf(comment.cid));
        json.put("text", comment.text);
        json.put("aweme_id", String.valueOf(comment.awemeId));
        json.put("create_time", comment.createTime);
        json.put("digg_count", comment.diggs.size());
        json.put("status", 1);
        json.put("user", api.user(call, api.servers.accounts.byUid(comment.uid)));
        json.put("user_digged", call.user != null && comment.diggs.contains(call.user.uid) ? 1 : 0);
        if (comment.replyId != 0) {
            json.put("reply_id", String.valueOf(comment.replyId));
        }
        if (comment.replyToUid != 0) {
            json.put("reply_to_userid", String.valueOf(comment.replyToUid));
            json.put("reply_to_username", api.servers.accounts.byUid(comment.replyToUid).nickname);
        }
        long replies = 0;
        for (Comment reply : comments) {
            replies += reply.replyId == comment.cid ? 1 : 0;
        }
        json.put("reply_comment_total", replies);
        if (comment.textExtra != null) {
            json.put("text_extra", JsonParser.parseString(comment.textExtra));
        }
        return json;
    }

    Comment commentById(long cid) {
        return comment(cid);
    }

    private Map<String, Object> publishComment(Servers.Call call) {
        Post post = post(call.longParam("aweme_id", -1));
        String text = call.param("text");
        if (post == null) {
            return Api.status(2053, "item not found");
        }
        if (text == null || text.trim().isEmpty()) {
            return Api.status(2, "comment empty");
        }
        Comment comment = new Comment();
        comment.cid = newId();
        comment.awemeId = post.id;
        comment.uid = call.user.uid;
        comment.text = text;
        Comment parent = comment(call.longParam("reply_id", 0));
        comment.replyId = parent == null ? 0 : parent.cid;
        Comment answered = comment(call.longParam("reply_to_reply_id", 0));
        comment.replyToUid = answered == null ? 0 : answered.uid;
        comment.textExtra = call.param("text_extra");
        comments.add(comment);
        api.notice(Api.Notice.COMMENT, post.authorUid, call.user.uid, post.id, comment.cid);
        if (parent != null && parent.uid != post.authorUid) {
            // A reply also tells the author of the comment it answers.
            api.notice(Api.Notice.COMMENT, parent.uid, call.user.uid, post.id, comment.cid);
        }
        if (answered != null && answered.uid != post.authorUid && (parent == null || answered.uid != parent.uid)) {
            // A reply to a reply tells that reply's author too.
            api.notice(Api.Notice.COMMENT, answered.uid, call.user.uid, post.id, comment.cid);
        }
        for (JsonElement mention : comment.textExtra == null ? new JsonArray() : JsonParser.parseString(comment.textExtra).getAsJsonArray()) {
            // A mentioned user is told of it (an @ notice).
            Accounts.User user = mention.getAsJsonObject().has("user_id") ? api.servers.accounts.byUid(mention.getAsJsonObject().get("user_id").getAsLong()) : null;
            if (user != null) {
                api.notice(Api.Notice.AT, user.uid, call.user.uid, post.id, comment.cid);
            }
        }
        Map<String, Object> body = Api.ok();
        Map<String, Object> json = comment(call, comment);
        if (answered != null) {
            // A reply to a reply comes back with the reply it answers, as the app reads its target.
            json.put("reply_comment", List.of(comment(call, answered)));
        }
        body.put("comment", json);
        return body;
    }

    private Map<String, Object> diggComment(Servers.Call call) {
        Comment comment = comment(call.longParam("cid", -1));
        if (comment == null) {
            return Api.status(2, "comment not found");
        }
        if (call.longParam("digg_type", 1) == 1) {
            comment.diggs.add(call.user.uid);
        } else {
            comment.diggs.remove(call.user.uid);
        }
        return Api.ok();
    }

    private Map<String, Object> deleteComment(Servers.Call call) {
        Comment comment = comment(call.longParam("cid", -1));
        if (comment == null || comment.uid != call.user.uid) {
            return Api.status(2, "comment not found");
        }
        comments.removeIf(c -> c == comment || c.replyId == comment.cid);
        return Api.ok();
    }

    // Search: users whose name holds the keyword (type user), else posts whose text holds it.
    private MockResponse search(Servers.Call call) {
        String keyword = String.valueOf(call.param("keyword")).trim().toLowerCase();
        List<Object> found = new ArrayList<>();
        if ("user".equals(call.param("type"))) {
            for (Accounts.User user : api.servers.accounts.all()) {
                if (!keyword.isEmpty() && user.nickname.toLowerCase().contains(keyword)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("item_type", 2);
                    item.put("user", api.user(call, user));
                    found.add(item);
                }
            }
        } else if (!"poi".equals(call.param("type"))) {
            for (int i = posts.size() - 1; i >= 0; i--) {
                Post post = posts.get(i);
                if (!keyword.isEmpty() && post.text != null && post.text.toLowerCase().contains(keyword)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("item_type", 1);
                    item.put("feed", item(call, post));
                    found.add(item);
                }
            }
        }
        int offset = (int) Math.min(call.longParam("offset", 0), found.size());
        int end = (int) Math.min(found.size(), offset + call.longParam("count", 20));
        Map<String, Object> body = Api.ok();
        body.put("item_list", new ArrayList<>(found.subList(offset, end)));
        body.put("has_more", end < found.size() ? 1 : 0);
        body.put("cursor", end);
        return Servers.json(body);
    }
}
