// Part of the stand-in for the app's API server (server.api.Api): the music, POI and interest lists, from
// the data files music.json, poi.json and interests.json beside this file (read from the working folder,
// the project's); the POIs nearest the point a search sends come first, and a choice of interests is
// taken when each of its ids is listed.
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
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import server.Servers;

final class Catalog {
    private final Api api;
    private final JsonArray music;
    private final JsonArray pois;
    private final JsonArray interests;

    Catalog(Api api) {
        this.api = api;
        this.music = read("music.json");
        this.pois = read("poi.json");
        this.interests = read("interests.json");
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
        api.route("/sicily/v1/poi/recommend/", call -> Servers.json(poiList(call, "", 1)));
        api.route("/sicily/v1/poi/search/", call -> Servers.json(poiList(call, call.param("keywords"), (int) call.longParam("page", 1))));
        api.route("/sicily/v1/interest/show/", call -> api.signedIn(call, () -> interestList(call)));
        api.route("/sicily/v1/interest/select/", call -> api.signedIn(call, () -> selectInterests(call)));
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

    // The POIs whose name or address holds the keywords, count a page (pages count from 1; the answer
    // names the next).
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
        // With a point sent (lode, lade: longitude and latitude, each in Base64), the nearest come first.
        double[] point = point(call.param("lode"), call.param("lade"));
        if (point != null) {
            found.sort(Comparator.comparingDouble(poi -> distance(point, poi.getAsJsonObject())));
        }
        int count = (int) Math.max(call.longParam("count", 20), 1);
        int start = Math.min(Math.max(page - 1, 0) * count, found.size());
        int end = Math.min(found.size(), start + count);
        Map<String, Object> body = Api.ok();
        body.put("poi_list", new ArrayList<>(found.subList(start, end)));
        body.put("has_more", end < found.size());
        body.put("page", page + 1);
        return body;
    }

    /** The point of the Base64 longitude and latitude, null when either is missing or no number. */
    private static double[] point(String longitude, String latitude) {
        try {
            return new double[] {Double.parseDouble(new String(Base64.getMimeDecoder().decode(longitude), StandardCharsets.UTF_8).trim()),
                    Double.parseDouble(new String(Base64.getMimeDecoder().decode(latitude), StandardCharsets.UTF_8).trim())};
        } catch (RuntimeException noPoint) {
            return null;
        }
    }

    /** The distance in degrees of the POI from the point, the longitude scaled by the latitude's cosine. */
    private static double distance(double[] point, JsonObject poi) {
        double east = (poi.get("poi_longitude").getAsDouble() - point[0]) * Math.cos(Math.toRadians(point[1]));
        double north = poi.get("poi_latitude").getAsDouble() - point[1];
        return Math.hypot(east, north);
    }

    // One page of the interests, count of them from offset.
    private Map<String, Object> interestList(Servers.Call call) {
        int offset = (int) Math.min(Math.max(call.longParam("offset", 0), 0), interests.size());
        int end = (int) Math.min(interests.size(), offset + Math.max(call.longParam("count", 20), 1));
        List<JsonElement> page = new ArrayList<>();
        for (int i = offset; i < end; i++) {
            page.add(interests.get(i));
        }
        Map<String, Object> body = Api.ok();
        body.put("interest_list", page);
        body.put("has_more", end < interests.size());
        body.put("total", interests.size());
        body.put("cursor", end);
        return body;
    }

    // The picker's choice, interest_id: the ids as a JSON array ("" when skipped), refused when one is not listed.
    private Map<String, Object> selectInterests(Servers.Call call) {
        String ids = call.param("interest_id");
        for (JsonElement id : ids == null || ids.trim().isEmpty() ? new JsonArray() : JsonParser.parseString(ids).getAsJsonArray()) {
            if (interest(id.getAsString()) == null) {
                return Api.status(2, "interest not found");
            }
        }
        return Api.ok();
    }

    private JsonObject interest(String id) {
        for (JsonElement interest : interests) {
            if (interest.getAsJsonObject().get("id").getAsString().equals(id)) {
                return interest.getAsJsonObject();
            }
        }
        return null;
    }
}
