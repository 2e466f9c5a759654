package server;

import com.bytedance.im.core.proto.ConversationInfoV2;
import com.bytedance.im.core.proto.ConversationRecentMessage;
import com.bytedance.im.core.proto.GetUserMessageRequestBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.Request;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.Response;
import com.bytedance.im.core.proto.SendMessageRequestBody;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/**
 * Another user of the servers' stand-in for a test, acting over HTTPS as another device would: it
 * signs in with a phone number (passport), then asks the API with its session token.
 */
public final class TestClient {
    private static final String HOST = "https://" + System.getProperty("sicily.api.host", "api.example");
    public final String token;
    public final String uid;
    public final String secUid;
    public final String nickname;

    private TestClient(JsonObject data) {
        token = data.get("session_key").getAsString();
        uid = data.get("user_id").getAsString();
        secUid = data.get("sec_user_id").getAsString();
        nickname = data.get("screen_name").getAsString();
    }

    public static TestClient signIn(String phone) throws Exception {
        return new TestClient(request(null, "POST", "/passport/mobile/sms_login/", "application/x-www-form-urlencoded",
                form("mobile", phone, "code", "1234")).getAsJsonObject("data"));
    }

    public JsonObject get(String path, String... query) throws Exception {
        return request(token, "GET", path + "?" + new String(form(query), StandardCharsets.UTF_8), null, null);
    }

    public JsonObject post(String path, String... fields) throws Exception {
        return request(token, "POST", path, "application/x-www-form-urlencoded", form(fields));
    }

    /** Runs one IM core command as the IM's client does: its protobuf Request posted to /v1/<command>; its Response. */
    public Response im(IMCMD cmd, RequestBody body) throws Exception {
        HttpURLConnection connection = open("POST", "/v1/" + cmd.name().toLowerCase(), token);
        connection.setRequestProperty("Content-Type", "application/x-protobuf");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new Request.Builder().cmd(cmd.getValue()).sequence_id(1L).body(body).build().encode());
        }
        try (InputStream in = connection.getInputStream()) {
            return Response.ADAPTER.decode(in);
        }
    }

    /** Opens this user's IM link as its app does while open: the user counts online till the link closes. */
    public okhttp3.WebSocket link() {
        return new okhttp3.OkHttpClient().newWebSocket(new okhttp3.Request.Builder().url("wss://push-gateway.example/ws/v2")
                .header("X-Tt-Token", token).build(), new okhttp3.WebSocketListener() { });
    }

    /** The id of this user's one-to-one chat with that user, as the IM makes it. */
    public String chatWith(String user) {
        long a = Long.parseLong(uid);
        long b = Long.parseLong(user);
        return "0:1:" + Math.min(a, b) + ":" + Math.max(a, b);
    }

    /** Sends a message of this type and content in the chat (of chat type 1, one-to-one, or 2, a group) as the IM's client does. */
    public void send(String chat, int chatType, int type, String content) throws Exception {
        im(IMCMD.SEND_MESSAGE, new RequestBody.Builder().send_message_body(new SendMessageRequestBody.Builder()
                .conversation_id(chat).conversation_type(chatType).content(content).message_type(type).build()).build());
    }

    /** Writes this text to that user in their one-to-one chat; the chat's id. */
    public String write(String user, String text) throws Exception {
        String chat = chatWith(user);
        send(chat, 1, 7, "{\"text\":\"" + text + "\"}");
        return chat;
    }

    /**
     * Sends that user a voice message of this recording as the chat's hold-to-talk does: the IM's
     * upload key, the file posted to the upload stand-in with it, then a voice message (17) whose
     * url model is the upload's oid (its md5 and skey as the uploader gives them); the chat's id.
     */
    public String sendVoice(String user, byte[] recording, long duration) throws Exception {
        String uploadToken = get("/aweme/v2/im/upload/auth_key/").getAsJsonObject("inner_image_config").get("session_token").getAsString();
        HttpURLConnection upload = open("POST", "/upload/image/", null);
        upload.setRequestProperty("X-Upload-Token", uploadToken);
        upload.setRequestProperty("Content-Type", "application/octet-stream");
        String oid = JsonParser.parseString(send(upload, recording)).getAsJsonObject().get("uri").getAsString();
        String md5 = String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(recording)));
        String chat = chatWith(user);
        send(chat, 1, 17, "{\"urlModel\":{\"oid\":\"" + oid + "\",\"skey\":\"\",\"md5\":\"" + md5 + "\"},\"duration\":" + duration + "}");
        return chat;
    }

    /** This user's first chat as the IM's client pulls it, null while it has none. */
    public ConversationRecentMessage chat() {
        try {
            List<ConversationRecentMessage> chats = im(IMCMD.GET_USER_MESSAGE, new RequestBody.Builder().get_user_message(new GetUserMessageRequestBody.Builder()
                    .version(0L).source("pull").build()).build()).body.get_user_message.messages.messages;
            return chats.isEmpty() ? null : chats.get(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The messages of this user's first chat as its client pulls them, newest first; none while it has no chat. */
    public List<MessageBody> pulled() {
        ConversationRecentMessage chat = chat();
        return chat == null ? Collections.emptyList() : chat.messages;
    }

    /** This user's conversations as the IM's client lists them. */
    public List<ConversationInfoV2> conversations() throws Exception {
        return im(IMCMD.GET_USER_CONVERSATION_LIST, new RequestBody.Builder().build()).body.get_conversation_list_body.list;
    }

    /** Publishes an image post of this text as the publish page does: upload key, one picture, create; answers its id. */
    public String publish(String text) throws Exception {
        String uri = upload("image/png", new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        JsonObject created = post("/sicily/v1/create/sicily/", "text", text, "images", "[{\"uri\":\"" + uri + "\",\"width\":4,\"height\":4}]");
        return created.getAsJsonObject("aweme").getAsJsonObject("image").get("aweme_id").getAsString();
    }

    /** Publishes an image post of this text with its hashtags and mentions (text_extra) as the publish page sends them; answers its id. */
    public String publish(String text, String textExtra) throws Exception {
        String uri = upload("image/png", new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        JsonObject created = post("/sicily/v1/create/sicily/", "text", text, "text_extra", textExtra, "images", "[{\"uri\":\"" + uri + "\",\"width\":4,\"height\":4}]");
        return created.getAsJsonObject("aweme").getAsJsonObject("image").get("aweme_id").getAsString();
    }

    /** Publishes an image post of this text that only its author sees (is_private 1), as the publish page sends it; answers its id. */
    public String publishPrivate(String text) throws Exception {
        String uri = upload("image/png", new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        JsonObject created = post("/sicily/v1/create/sicily/", "text", text, "is_private", "1", "images", "[{\"uri\":\"" + uri + "\",\"width\":4,\"height\":4}]");
        return created.getAsJsonObject("aweme").getAsJsonObject("image").get("aweme_id").getAsString();
    }

    /** Publishes a video post of this text as the publish page would: upload key, the video, create; answers the video's play address. */
    public String publishVideo(String text) throws Exception {
        String uri = upload("video/mp4", new byte[] {0, 0, 0, 8, 'f', 't', 'y', 'p'});
        JsonObject created = post("/sicily/v1/create/sicily/", "text", text, "video_id", uri, "video_width", "4", "video_height", "4");
        return created.getAsJsonObject("aweme").getAsJsonObject("video").getAsJsonObject("video").getAsJsonObject("play_addr")
                .getAsJsonArray("url_list").get(0).getAsString();
    }

    /** Sends that user this picture (a PNG of that size) in their one-to-one chat as the IM's client does: the picture uploaded, then a picture message naming it; the chat's id. */
    public String sendPicture(String user, byte[] png, int width, int height) throws Exception {
        String chat = chatWith(user);
        send(chat, 1, 27, "{\"url\":{\"oid\":\"" + upload("image/png", png) + "\",\"skey\":\"\"},\"width\":" + width + ",\"height\":" + height + "}");
        return chat;
    }

    private String upload(String type, byte[] bytes) throws Exception {
        String uploadToken = get("/sicily/v1/upload/authkey/").getAsJsonObject("img_config").get("authorization").getAsString();
        HttpURLConnection upload = open("POST", "/upload/image/", null);
        upload.setRequestProperty("X-Upload-Token", uploadToken);
        upload.setRequestProperty("Content-Type", type);
        return JsonParser.parseString(send(upload, bytes)).getAsJsonObject().get("uri").getAsString();
    }

    private static byte[] form(String... pairs) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            form.append(i > 0 ? "&" : "").append(URLEncoder.encode(pairs[i], "UTF-8")).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        return form.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static JsonObject request(String token, String method, String path, String type, byte[] body) throws Exception {
        HttpURLConnection connection = open(method, path, token);
        if (type != null) {
            connection.setRequestProperty("Content-Type", type);
        }
        return JsonParser.parseString(send(connection, body)).getAsJsonObject();
    }

    private static HttpURLConnection open(String method, String path, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(HOST + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) {
            connection.setRequestProperty("X-Tt-Token", token);
        }
        return connection;
    }

    private static String send(HttpURLConnection connection, byte[] body) throws Exception {
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(answer);
        }
        return answer.toString("UTF-8");
    }
}
