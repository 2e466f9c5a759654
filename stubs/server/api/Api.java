// Part of the stand-in for the app's servers (server.Servers): the app's API (/sicily/..., the notices,
// settings, update check, uploads and images). It keeps the users' profiles, posts with their images,
// comments, diggs, collects, follows, blocks, the notices these make and each user's privacy settings, and
// answers every list, detail, count and search from that state (the comment input's and the publish
// page's @ list and its search among the users one follows too); it keeps the short links it makes
// (shorten), each leading to its target; music, POI and interest lists come from music.json, poi.json
// and interests.json beside this file.
// The invitation gate stays in force: no device holds a bound invitation and every code is refused.
package server.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.mockwebserver.MockResponse;
import server.Accounts;
import server.Servers;

public final class Api {
    final Servers servers;
    /** What a user has said of itself beyond its name and avatar (commit/user). */
    private final Map<Long, String> signatures = new LinkedHashMap<>();
    /** Whether a user's following and follower lists are open (0) or its own (1), set on its privacy page. */
    private final Map<Long, Integer> followListPermissions = new LinkedHashMap<>();
    /** Whom each user has blocked (user/block). */
    private final Map<Long, Set<Long>> blocks = new LinkedHashMap<>();
    /** The short links made (shorten), each code with the link it leads to. */
    private final Map<String, String> shortLinks = new LinkedHashMap<>();
    /** The posts with their comments, diggs and collects. */
    Posts posts;
    /** The music and POI lists of the data files. */
    Catalog catalog;

    private Api(Servers servers) {
        this.servers = servers;
    }

    public static void register(Servers servers) {
        Api api = new Api(servers);
        api.posts = new Posts(api);
        api.catalog = new Catalog(api);
        api.route("/sicily/v1/api/request_combine/", api::combine);
        api.route("/sicily/v1/launch/", call -> Servers.json(api.launch()));
        api.route("/sicily/v1/bind/invitation/", call -> Servers.json(status(2, "invitation code not valid")));
        api.route("/service/settings/v3/", call -> Servers.json(api.settings()));
        api.route("/sicily/v1/compliance/settings/", call -> Servers.json(ok()));
        api.route("/sicily/v1/share/settings/", call -> Servers.json(ok()));
        api.route("/check_version/v6/", call -> Servers.json(ok()));
        api.route("/sicily/v1/tab/settings/", call -> Servers.json(api.tabs()));
        api.route("/sicily/v1/user/profile/self/", call -> api.signedIn(call, () -> api.profile(call, call.user)));
        api.route("/sicily/v1/user/profile/other/", api::profileOther);
        api.route("/sicily/v1/commit/user/", call -> api.signedIn(call, () -> api.commitUser(call)));
        api.route("/sicily/v1/commit/follow/user/", call -> api.signedIn(call, () -> api.commitFollow(call)));
        api.route("/sicily/v1/user/block/", call -> api.signedIn(call, () -> api.block(call)));
        api.route("/sicily/v1/remove/follower/", call -> api.signedIn(call, () -> api.removeFollower(call)));
        api.route("/sicily/v1/user/settings/", call -> api.signedIn(call, () -> api.userSettings(call.user)));
        api.route("/sicily/v1/user/private/settings/", call -> api.signedIn(call, () -> api.privateSettings(call.user)));
        api.route("/sicily/v1/im/set/chatpriv/", call -> api.signedIn(call, () -> api.setChatPrivacy(call)));
        api.route("/sicily/v1/user/set/settings/", call -> api.signedIn(call, () -> api.setSetting(call)));
        // The real-name status (data.face_compare: 0 not verified, 1 verified, 2 verifying): no identity check is
        // answered here, so no account has verified.
        api.route("/sicily/v1/user/auth/query/", call -> api.signedIn(call, () -> Map.of("status_code", 0, "data", Map.of("face_compare", 0))));
        api.route("/sicily/v1/familiar/atlist/", call -> api.signedIn(call, () -> api.atList(call)));
        api.route("/sicily/v1/at/default/list/", call -> api.signedIn(call, () -> api.atList(call)));
        api.route("/api/suggest_words/", call -> api.signedIn(call, () -> api.atSuggestions(call)));
        api.route("/shorten/", call -> Servers.json(api.shorten(call)));
        api.route("/s/*", api::shortLink);
        api.posts.register();
        new Notices(api).register();
        Publish publish = new Publish(api);
        publish.register();
        new Emojis(api, publish).register();
        api.catalog.register();
    }

    /** Follows (1) or unfollows (0) a user; a follow leaves the followed a notice. */
    int follow(Accounts.User user, Accounts.User other, boolean follow) {
        Set<Long> set = user.following;
        // Following a user one blocks lifts the block (the app asks to unblock, then only follows).
        if (follow && blocks.containsKey(user.uid)) {
            blocks.get(user.uid).remove(other.uid);
        }
        if (follow && set.add(other.uid)) {
            notice(Notice.FOLLOW, other.uid, user.uid, 0, 0);
        } else if (!follow) {
            set.remove(other.uid);
        }
        return relation(user, other);
    }

    boolean follows(long uid, long other) {
        Accounts.User user = servers.accounts.byUid(uid);
        return user != null && user.following.contains(other);
    }

    Set<Long> following(long uid) {
        Accounts.User user = servers.accounts.byUid(uid);
        return user != null ? new LinkedHashSet<>(user.following) : new LinkedHashSet<>();
    }

    // RelationStatus: 0 none, 1 following, 2 following each other.
    private int relation(Accounts.User viewer, Accounts.User user) {
        if (viewer == null || !follows(viewer.uid, user.uid)) {
            return 0;
        }
        return follows(user.uid, viewer.uid) ? 2 : 1;
    }

    /** The notices that follows, diggs, comments and mentions leave, newest last. */
    final List<Notice> notices = new ArrayList<>();
    private long lastNoticeId = 6000L;

    final class Notice {
        static final int COMMENT = 31;
        static final int FOLLOW = 33;
        static final int DIGG = 41;
        static final int AT = 45;
        final long id;
        final int type;
        final long toUid;
        final long fromUid;
        final long awemeId;
        final long cid;
        final long time = System.currentTimeMillis() / 1000;
        boolean read;

        Notice(int type, long toUid, long fromUid, long awemeId, long cid) {
            this.id = ++lastNoticeId;
            this.type = type;
            this.toUid = toUid;
            this.fromUid = fromUid;
            this.awemeId = awemeId;
            this.cid = cid;
        }
    }

    void notice(int type, long toUid, long fromUid, long awemeId, long cid) {
        if (toUid != fromUid) {
            notices.add(new Notice(type, toUid, fromUid, awemeId, cid));
        }
    }

    /** Routes a path to a handler that runs alone, so that the state needs no other lock. */
    void route(String path, Servers.Handler handler) {
        servers.route(path, call -> {
            synchronized (this) {
                return handler.handle(call);
            }
        });
    }

    interface Answer {
        Object get() throws Exception;
    }

    /** The answer for a signed-in user; a request without a known session token is refused (8: not logged in). */
    MockResponse signedIn(Servers.Call call, Answer answer) throws Exception {
        return Servers.json(call.user == null ? status(8, "not logged in") : answer.get());
    }

    static Map<String, Object> ok() {
        return status(0, "");
    }

    static Map<String, Object> status(int code, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status_code", code);
        body.put("status_msg", message);
        return body;
    }

    // The launch's combined request: api_list names the parts by path, each answered under its key.
    private MockResponse combine(Servers.Call call) throws Exception {
        Map<String, Object> answer = ok();
        String list = call.param("api_list");
        for (String path : list == null ? new String[0] : list.split(",")) {
            Object body;
            String key;
            switch (path) {
                case "/sicily/v1/launch/": key = "launch"; body = launch(); break;
                case "/service/settings/v3/": key = "service_settings"; body = settings(); break;
                case "/sicily/v1/compliance/settings/": key = "cmpl_settings"; body = ok(); break;
                case "/sicily/v1/share/settings/": key = "share_settings"; body = ok(); break;
                default: continue;
            }
            Map<String, Object> part = new LinkedHashMap<>();
            part.put("http_code", 200);
            part.put("body", body);
            answer.put(key, part);
        }
        return Servers.json(answer);
    }

    private Map<String, Object> launch() {
        Map<String, Object> body = ok();
        body.put("invite_has_bind", false);
        return body;
    }

    // The homepage's feed tabs: follow (type 1) and discover (type 0).
    private Map<String, Object> tabs() {
        Map<String, Object> body = ok();
        body.put("channel", list(tab("32552801", 1, "关注"), tab("32552800", 0, "发现")));
        return body;
    }

    private static Map<String, Object> tab(String id, int type, String name) {
        Map<String, Object> tab = new LinkedHashMap<>();
        tab.put("id", id);
        tab.put("type", type);
        tab.put("name", name);
        return tab;
    }

    private Map<String, Object> settings() {
        Map<String, Object> body = ok();
        body.put("data", "{\"data\":{\"settings\":{}}}");
        return body;
    }

    private MockResponse profileOther(Servers.Call call) {
        Accounts.User user = null;
        String secUid = call.param("sec_user_id");
        if (secUid != null && !secUid.isEmpty()) {
            user = servers.accounts.bySecUid(secUid);
        }
        if (user == null) {
            user = servers.accounts.byUid(call.longParam("user_id", -1));
        }
        return Servers.json(user == null ? status(2096, "user not found") : profile(call, user));
    }

    private Map<String, Object> profile(Servers.Call call, Accounts.User user) {
        Map<String, Object> body = ok();
        body.put("user", user(call, user));
        return body;
    }

    // user_id names the user by its sec_uid, as the app's follow button sends it (or by its uid).
    private Map<String, Object> commitFollow(Servers.Call call) {
        Accounts.User other = servers.accounts.bySecUid(String.valueOf(call.param("user_id")));
        other = other != null ? other : servers.accounts.byUid(call.longParam("user_id", -1));
        if (other == null || other.uid == call.user.uid) {
            return status(2096, "user not found");
        }
        Map<String, Object> body = ok();
        body.put("follow_status", follow(call.user, other, call.longParam("type", 1) == 1));
        return body;
    }

    // Blocks (block_type 1) or unblocks (0) the user of sec_user_id (or user_id).
    private Map<String, Object> block(Servers.Call call) {
        Accounts.User other = servers.accounts.bySecUid(String.valueOf(call.param("sec_user_id")));
        other = other != null ? other : servers.accounts.byUid(call.longParam("user_id", -1));
        if (other == null || other.uid == call.user.uid) {
            return status(2096, "user not found");
        }
        Set<Long> blocked = blocks.computeIfAbsent(call.user.uid, uid -> new LinkedHashSet<>());
        if (call.longParam("block_type", 1) == 1) {
            blocked.add(other.uid);
        } else {
            blocked.remove(other.uid);
        }
        return ok();
    }

    private boolean blocks(long uid, long other) {
        return blocks.getOrDefault(uid, Set.of()).contains(other);
    }

    // user_id (a uid) stops following the signed-in user.
    private Map<String, Object> removeFollower(Servers.Call call) {
        Accounts.User other = servers.accounts.byUid(call.longParam("user_id", -1));
        if (other == null) {
            return status(2096, "user not found");
        }
        other.following.remove(call.user.uid);
        return ok();
    }

    // A short link for the target, made once for each target and kept: /s/<code>/, which leads to it.
    private Map<String, Object> shorten(Servers.Call call) {
        String target = call.param("target");
        if (target == null || target.isEmpty()) {
            return status(2, "no target");
        }
        String code = null;
        for (Map.Entry<String, String> link : shortLinks.entrySet()) {
            code = link.getValue().equals(target) ? link.getKey() : code;
        }
        if (code == null) {
            code = Long.toString(shortLinks.size() + 1, 36);
            shortLinks.put(code, target);
        }
        Map<String, Object> body = ok();
        body.put("data", "https://" + call.host + "/s/" + code + "/");
        body.put("now", System.currentTimeMillis() / 1000);
        return body;
    }

    // A short link asked for: a redirect to its target.
    private MockResponse shortLink(Servers.Call call) {
        String target = shortLinks.get(call.path.substring("/s/".length()).replace("/", ""));
        return target == null ? new MockResponse().setResponseCode(404) : new MockResponse().setResponseCode(302).setHeader("Location", target);
    }

    // Sets what the request names of the signed-in user's profile (query or form).
    private Map<String, Object> commitUser(Servers.Call call) {
        Accounts.User user = call.user;
        String nickname = call.param("nickname");
        if (nickname != null) {
            if (nickname.trim().isEmpty()) {
                return status(2, "nickname empty");
            }
            user.nickname = nickname;
        }
        if (call.param("avatar_uri") != null) {
            user.avatar = call.param("avatar_uri");
        }
        if (call.param("signature") != null) {
            signatures.put(user.uid, call.param("signature"));
        }
        return profile(call, user);
    }

    // The privacy page's settings of the signed-in user.
    private Map<String, Object> userSettings(Accounts.User user) {
        Map<String, Object> body = ok();
        body.put("chat_set", user.chatSet);
        body.put("following_follower_permission", followListPermissions.getOrDefault(user.uid, 0));
        return body;
    }

    // The user's private lists: the count of those the user blocked (the list itself is not served).
    private Map<String, Object> privateSettings(Accounts.User user) {
        Map<String, Object> blockList = new LinkedHashMap<>();
        blockList.put("total", blocks.getOrDefault(user.uid, Set.of()).size());
        blockList.put("visible", true);
        Map<String, Object> body = ok();
        body.put("block_list_settings", blockList);
        return body;
    }

    private Map<String, Object> setChatPrivacy(Servers.Call call) {
        long value = call.longParam("val", -1);
        if (value < 1 || value > 3) {
            return status(2, "invalid value");
        }
        call.user.chatSet = (int) value;
        return ok();
    }

    private Map<String, Object> setSetting(Servers.Call call) {
        long value = call.longParam("value", -1);
        if (!"following_follower_permission".equals(call.param("field")) || value < 0 || value > 1) {
            return status(2, "invalid setting");
        }
        followListPermissions.put(call.user.uid, (int) value);
        return ok();
    }

    // The comment input's and the publish page's @ list: the users the signed-in user follows, count of them from cursor (an offset).
    private Map<String, Object> atList(Servers.Call call) {
        List<Object> users = new ArrayList<>();
        for (long uid : call.user.following) {
            users.add(user(call, servers.accounts.byUid(uid)));
        }
        int from = (int) Math.min(Math.max(call.longParam("cursor", 0), 0), users.size());
        int to = (int) Math.min(from + Math.max(call.longParam("count", 20), 1), users.size());
        Map<String, Object> body = ok();
        body.put("user_list", users.subList(from, to));
        body.put("cursor", to);
        body.put("has_more", to < users.size());
        return body;
    }

    // The @ list's search: the users the signed-in user follows whose nickname holds the query, less
    // those penetrate_params names as already shown, as suggestion words with the user in their info.
    private Map<String, Object> atSuggestions(Servers.Call call) {
        String query = String.valueOf(call.param("query")).toLowerCase();
        String shown = call.param("penetrate_params");
        JsonObject params = JsonParser.parseString(shown == null || shown.isEmpty() ? "{}" : shown).getAsJsonObject();
        Set<String> before = new LinkedHashSet<>(Arrays.asList(params.has("pre_query_ids") ? params.get("pre_query_ids").getAsString().split(",") : new String[0]));
        List<Object> words = new ArrayList<>();
        for (long uid : call.user.following) {
            Accounts.User user = servers.accounts.byUid(uid);
            if (words.size() >= call.longParam("count", 10) || before.contains(String.valueOf(uid)) || !user.nickname.toLowerCase().contains(query)) {
                continue;
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("rich_sug_sec_uid", user.secUid);
            info.put("rich_sug_nickname", user.nickname);
            info.put("rich_sug_avatar_uri", user.avatar == null ? "" : user.avatar);
            info.put("rich_sug_follow_status", relation(call.user, user) == 2 ? "friends" : "follow");
            Map<String, Object> word = new LinkedHashMap<>();
            word.put("id", String.valueOf(uid));
            word.put("word", user.nickname);
            word.put("params", new LinkedHashMap<>(Map.of("info", new Gson().toJson(info))));
            words.add(word);
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("words", words);
        Map<String, Object> body = ok();
        body.put("data", list(group));
        return body;
    }

    /** A user as UserStruct reads it, with its relation to the one who asks (signed out: none). */
    Map<String, Object> user(Servers.Call call, Accounts.User user) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("uid", String.valueOf(user.uid));
        json.put("sec_uid", user.secUid);
        json.put("short_id", String.valueOf(user.uid));
        json.put("nickname", user.nickname);
        json.put("signature", signatures.getOrDefault(user.uid, ""));
        json.put("follow_status", relation(call.user, user));
        json.put("follower_status", call.user != null && follows(user.uid, call.user.uid) ? 1 : 0);
        json.put("is_block", call.user != null && blocks(call.user.uid, user.uid));
        json.put("is_blocked", call.user != null && blocks(user.uid, call.user.uid));
        json.put("following_count", user.following.size());
        int followers = 0;
        for (Accounts.User follower : servers.accounts.all()) {
            followers += follower.following.contains(user.uid) ? 1 : 0;
        }
        json.put("follower_count", followers);
        // Friends: the users it follows who follow it back.
        int friends = 0;
        for (long followed : user.following) {
            friends += follows(followed, user.uid) ? 1 : 0;
        }
        json.put("friend_count", friends);
        json.put("aweme_count", posts.countBy(user.uid));
        json.put("favoriting_count", posts.countDiggedBy(user.uid));
        json.put("total_favorited", posts.diggsOf(user.uid));
        json.put("share_info", Map.of("share_url", "https://" + call.host + "/share/user/" + user.uid + "/"));
        // Lists hidden on the privacy page (following_follower_permission 1) are refused to other viewers with a notice.
        if (followListPermissions.getOrDefault(user.uid, 0) == 1) {
            json.put("general_permission", Map.of("following_follower_list_toast", 1));
        }
        if (user.avatar != null) {
            Map<String, Object> avatar = image(call, user.avatar);
            json.put("avatar_thumb", avatar);
            json.put("avatar_medium", avatar);
            json.put("avatar_larger", avatar);
            json.put("avatar_uri", user.avatar);
        }
        return json;
    }

    /** A picture as UrlStruct reads it: its uri and the URL it is served back at, on the host asked. */
    static Map<String, Object> image(Servers.Call call, String uri) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("uri", uri);
        json.put("url_list", list(uri.startsWith("http") ? uri : "https://" + call.host + "/obj/" + uri));
        return json;
    }

    static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
