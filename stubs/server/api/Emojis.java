// Part of the stand-in for the app's API server (server.api.Api): the users' own emojis. A user adds a
// picture uploaded here (server.api.Publish) as an emoji, newest first; the list comes back as the one
// package of own stickers (package_type 1); collect action 0 takes emojis off the user's list, action 1
// puts known ones (another's) on it, each answer naming the emojis it moved. An emoji is answered by
// EmojiModel's Java field names (the IM's Gson has no naming policy); one without an animated picture
// has its static one as animateUrl too.
package server.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Servers;

final class Emojis {
    private final Api api;
    private final Publish publish;
    /** Each user's emojis by uid, newest first. */
    private final Map<Long, List<Map<String, Object>>> emojis = new HashMap<>();
    private long lastId = 7000L;

    Emojis(Api api, Publish publish) {
        this.api = api;
        this.publish = publish;
    }

    void register() {
        api.route("/aweme/v1/im/resources/emoticon/", call -> api.signedIn(call, () -> "POST".equals(call.request.getMethod()) ? add(call) : list(call)));
        api.route("/aweme/v1/im/resources/emoticon/collect/", call -> api.signedIn(call, () -> collect(call)));
    }

    private List<Map<String, Object>> of(long uid) {
        return emojis.computeIfAbsent(uid, u -> new ArrayList<>());
    }

    private Map<String, Object> list(Servers.Call call) {
        Map<String, Object> own = new LinkedHashMap<>();
        own.put("package_type", 1);
        own.put("stickers", of(call.user.uid));
        Map<String, Object> body = Api.ok();
        body.put("resources", Collections.singletonList(own));
        body.put("sticker_enable_status", 1);
        return body;
    }

    // form: md5 (not kept), static_url and (a gif) animate_url, the uris of uploaded pictures, their types (static_type,
    // animate_type), width, height.
    private Map<String, Object> add(Servers.Call call) {
        String staticUri = call.param("static_url");
        String animateUri = call.param("animate_url");
        if (staticUri == null || !publish.pictures.containsKey(staticUri) || animateUri != null && !publish.pictures.containsKey(animateUri)) {
            return Api.status(2, "picture not uploaded");
        }
        Map<String, Object> emoji = new LinkedHashMap<>();
        emoji.put("id", ++lastId);
        emoji.put("staticUrl", url(call, staticUri));
        emoji.put("staticType", call.param("static_type"));
        emoji.put("animateUrl", url(call, animateUri != null ? animateUri : staticUri));
        emoji.put("animateType", animateUri != null ? call.param("animate_type") : call.param("static_type"));
        emoji.put("width", (int) call.longParam("width", 0));
        emoji.put("height", (int) call.longParam("height", 0));
        of(call.user.uid).add(0, emoji);
        Map<String, Object> body = Api.ok();
        body.put("emojis", Collections.singletonList(emoji));
        return body;
    }

    private static Map<String, Object> url(Servers.Call call, String uri) {
        Map<String, Object> url = new LinkedHashMap<>();
        url.put("uri", uri);
        url.put("url_list", Collections.singletonList("https://" + call.host + "/obj/" + uri));
        return url;
    }

    // query: action (0 take off, 1 put on), ids as "[12,34]".
    private Map<String, Object> collect(Servers.Call call) {
        List<Long> ids = new ArrayList<>();
        try {
            for (JsonElement id : JsonParser.parseString(call.param("ids")).getAsJsonArray()) {
                ids.add(id.getAsLong());
            }
        } catch (RuntimeException badIds) {
            return Api.status(2, "bad ids");
        }
        List<Map<String, Object>> own = of(call.user.uid);
        List<Map<String, Object>> moved = new ArrayList<>();
        long action = call.longParam("action", -1);
        if (action == 0) {
            for (Iterator<Map<String, Object>> it = own.iterator(); it.hasNext(); ) {
                Map<String, Object> emoji = it.next();
                if (ids.contains((Long) emoji.get("id"))) {
                    it.remove();
                    moved.add(emoji);
                }
            }
        } else if (action == 1) {
            for (List<Map<String, Object>> list : emojis.values()) {
                for (Map<String, Object> emoji : list) {
                    if (ids.contains((Long) emoji.get("id")) && list != own) {
                        Map<String, Object> copy = new LinkedHashMap<>(emoji);
                        copy.put("id", ++lastId);
                        moved.add(copy);
                    }
                }
            }
            own.addAll(0, moved);
        } else {
            return Api.status(2, "unknown action");
        }
        Map<String, Object> body = Api.ok();
        body.put("emojis", moved);
        return body;
    }
}
