// Part of the stand-in for the app's API server (server.api.Api): publishing. The upload key hands the
// signed-in user a session token for the upload SDK's stand-in (com.ss.bduploader), which posts each
// picture to /upload/image/ with it; the pictures are kept and served back at /obj/<uri>, the URLs
// the posts carry and the IM's url build answers, as is the default avatar (avatar.png beside this file).
// A post is made from pictures (or a video) uploaded here and its text.
package server.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import server.Accounts;
import server.Servers;

final class Publish {
    private final Api api;
    private final SecureRandom random = new SecureRandom();
    /** The upload session tokens given out, with the uid of each. */
    private final Map<String, Long> tokens = new HashMap<>();
    /** The uploaded pictures by uri, with their content types. */
    final Map<String, byte[]> pictures = new HashMap<>();
    private final Map<String, String> types = new HashMap<>();

    Publish(Api api) {
        this.api = api;
        // The default avatar's picture, served as the uploaded ones are.
        try {
            pictures.put(Accounts.DEFAULT_AVATAR, Files.readAllBytes(Paths.get("stubs/server/api/avatar.png")));
        } catch (IOException e) {
            throw new IllegalStateException("no data file avatar.png", e);
        }
        types.put(Accounts.DEFAULT_AVATAR, "image/png");
    }

    void register() {
        api.route("/sicily/v1/upload/authkey/", call -> api.signedIn(call, () -> authKey(call)));
        api.route("/upload/image/", this::upload);
        api.route("/obj/*", this::picture);
        api.route("/sicily/v1/create/sicily/", call -> api.signedIn(call, () -> create(call)));
        api.route("/aweme/v1/im/resources/url/batch_build/", call -> api.signedIn(call, () -> buildUrls(call)));
    }

    private Map<String, Object> authKey(Servers.Call call) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, call.user.uid);
        Map<String, Object> credentials = new LinkedHashMap<>();
        credentials.put("AccessKeyId", "upload" + call.user.uid);
        credentials.put("SecretAccessKey", token);
        credentials.put("SessionToken", token);
        credentials.put("SpaceName", "sicily");
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("appKey", "sicily");
        config.put("authorization", token);
        config.put("authorization2", credentials);
        config.put("imageHostName", call.host);
        config.put("fileHostName", call.host);
        config.put("enableHttps", 1);
        config.put("fileRetryCount", 1);
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("socketNum", 1);
        Map<String, Object> body = Api.ok();
        body.put("img_config", config);
        body.put("vframe_config", config);
        body.put("settings_config", params);
        body.put("save_time", System.currentTimeMillis() / 1000);
        return body;
    }

    // One picture, the body, from the holder of an upload token (X-Upload-Token): one given out here,
    // or a signed-in session's token, which the IM's upload key (another part's) hands the uploader.
    private MockResponse upload(Servers.Call call) {
        Accounts.User session = api.servers.accounts.byToken(call.request.getHeader("X-Upload-Token"));
        Long uid = session != null ? Long.valueOf(session.uid) : tokens.get(call.request.getHeader("X-Upload-Token"));
        if (uid == null || call.body.length == 0) {
            return new MockResponse().setResponseCode(401);
        }
        String uri = "sicily/" + uid + "/" + Long.toHexString(random.nextLong());
        pictures.put(uri, call.body);
        String type = call.request.getHeader("Content-Type");
        types.put(uri, type == null ? "application/octet-stream" : type);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("uri", uri);
        return Servers.json(body);
    }

    // The IM's urls of uploaded pictures, body {convert_params: [{uri, format, ...}]}: each picture's
    // one url here, whatever the format, in the order asked.
    private Map<String, Object> buildUrls(Servers.Call call) {
        List<Object> results = new ArrayList<>();
        JsonObject body = JsonParser.parseString(new String(call.body, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement element : body.getAsJsonArray("convert_params")) {
            String uri = element.getAsJsonObject().get("uri").getAsString();
            if (!pictures.containsKey(uri)) {
                return Api.status(2, "picture not uploaded");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("Uri", uri);
            result.put("UrlList", Collections.singletonList("https://" + call.host + "/obj/" + uri));
            results.add(result);
        }
        Map<String, Object> answer = Api.ok();
        answer.put("data", Collections.singletonMap("pack_results", results));
        return answer;
    }

    private MockResponse picture(Servers.Call call) {
        String uri = call.path.substring("/obj/".length());
        byte[] bytes = pictures.get(uri);
        if (bytes == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", types.get(uri)).setBody(new Buffer().write(bytes));
    }

    // form: images [{uri, width, height}] or video_id with video_width, video_height, video_cover_uri (uploaded here),
    // text with its text_extra (kept as sent); anchor: the POI picked ({content: "{poi_id}"}).
    private Map<String, Object> create(Servers.Call call) {
        Posts.Post post = new Posts.Post();
        String images = call.param("images");
        for (JsonElement element : JsonParser.parseString(images == null ? "[]" : images).getAsJsonArray()) {
            JsonObject image = element.getAsJsonObject();
            String uri = image.get("uri").getAsString();
            if (!pictures.containsKey(uri)) {
                return Api.status(2, "picture not uploaded");
            }
            Map<String, Object> picture = new LinkedHashMap<>();
            picture.put("uri", uri);
            picture.put("width", image.has("width") ? image.get("width").getAsInt() : 0);
            picture.put("height", image.has("height") ? image.get("height").getAsInt() : 0);
            post.images.add(picture);
        }
        String video = call.param("video_id");
        if (video != null) {
            if (!pictures.containsKey(video)) {
                return Api.status(2, "video not uploaded");
            }
            post.video = new LinkedHashMap<>();
            post.video.put("uri", video);
            post.video.put("width", (int) call.longParam("video_width", 0));
            post.video.put("height", (int) call.longParam("video_height", 0));
            post.video.put("cover", call.param("video_cover_uri"));
        } else if (post.images.isEmpty()) {
            return Api.status(2, "no picture");
        }
        post.id = api.posts.newId();
        post.authorUid = call.user.uid;
        post.text = call.param("text") == null ? "" : call.param("text");
        post.textExtra = call.param("text_extra");
        post.privateStatus = call.longParam("is_private", 0);
        post.downloadStatus = call.longParam("download_type", 0);
        try {
            JsonObject anchor = JsonParser.parseString(call.param("anchor")).getAsJsonObject();
            post.poiId = JsonParser.parseString(anchor.get("content").getAsString()).getAsJsonObject().get("poi_id").getAsString();
        } catch (RuntimeException noAnchor) {
            post.poiId = null;
        }
        api.posts.posts.add(post);
        Map<String, Object> body = Api.ok();
        body.put("aweme", api.posts.item(call, post));
        return body;
    }
}
