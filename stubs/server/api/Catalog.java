// Part of the stand-in for the app's API server (server.api.Api): the music and POI lists, from the
// data files music.json and poi.json beside this file (read from the working folder, the project's).
package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.Servers;

final class Catalog {
    private final Api api;
    private final JsonArray music;
    private final JsonArray pois;

    Catalog(Api api) {
        this.api = api;
        this.music = read("music.json");
        this.pois = read("poi.json");
        for (JsonElement poi : pois) {
            JsonObject share = new JsonObject();
            share.addProperty("share_url", "");
            poi.getAsJsonObject().add("share_info", share);
        }
    }

    private static JsonArray read(String name) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/api", name)), StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException("no data file " + name, e);
        }
    }

    void register() {
        api.route("/sicily/v1/hot/music/", call -> Servers.json(musicList(call)));
        api.route("/sicily/v1/music/list/", call -> Servers.json(musicList(call)));
        api.route("/sicily/v1/music/recommend/by/video/", call -> Servers.json(musicList(call)));
        api.route("/sicily/v1/poi/recommend/", call -> Servers.json(poiList(call, "", 0)));
        api.route("/sicily/v1/poi/search/", call -> Servers.json(poiList(call, call.param("keywords"), (int) call.longParam("page", 0))));
    }

    JsonObject poi(String id) {
        for (JsonElement poi : pois) {
            if (poi.getAsJsonObject().get("poi_id").getAsString().equals(id)) {
                return poi.getAsJsonObject();
            }
        }
        return null;
    }

    // One page of the music, from cursor (an index), count of them.
    private Map<String, Object> musicList(Servers.Call call) {
        int cursor = (int) Math.min(call.longParam("cursor", 0), music.size());
        int end = (int) Math.min(music.size(), cursor + Math.max(call.longParam("count", 20), 1));
        List<JsonElement> page = new ArrayList<>();
        for (int i = cursor; i < end; i++) {
            page.add(music.get(i));
        }
        Map<String, Object> body = Api.ok();
        body.put("music_list", page);
        body.put("cursor", end);
        body.put("has_more", end < music.size() ? 1 : 0);
        return body;
    }

    // The POIs whose name or address holds the keywords, count a page (page counts from 0).
    private Map<String, Object> poiList(Servers.Call call, String keywords, int page) {
        String keyword = keywords == null ? "" : keywords.trim().toLowerCase();
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement poi : pois) {
            JsonObject object = poi.getAsJsonObject();
            if ((object.get("poi_name").getAsString() + " " + object.getAsJsonObject("address_info").get("address").getAsString())
                    .toLowerCase().contains(keyword)) {
                found.add(poi);
            }
        }
        int count = (int) Math.max(call.longParam("count", 20), 1);
        int start = Math.min(page * count, found.size());
        int end = Math.min(found.size(), start + count);
        Map<String, Object> body = Api.ok();
        body.put("poi_list", new ArrayList<>(found.subList(start, end)));
        body.put("has_more", end < found.size());
        body.put("page", page);
        return body;
    }
}
