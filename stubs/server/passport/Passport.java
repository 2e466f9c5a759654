// Part of the stand-in for the app's servers (server.Servers): the passport requests. A code is
// "sent" to any number; any non-empty code signs in the user of that number (Accounts: the same
// number is the same user, another number another user); logout ends the session of the request's
// X-Tt-Token (a session it no longer knows ends as well).
package server.passport;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import server.Accounts;
import server.Servers;

public final class Passport {
    private Passport() {
    }

    public static void register(Servers servers) {
        servers.route("/passport/mobile/send_code/v1/", call -> {
            if (isEmpty(call.param("mobile"))) {
                return error(1001, "mobile is empty");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("mobile", call.param("mobile"));
            data.put("retry_time", 60);
            return success(data);
        });
        servers.route("/passport/mobile/sms_login/", call -> {
            if (isEmpty(call.param("mobile"))) {
                return error(1001, "mobile is empty");
            }
            if (isEmpty(call.param("code"))) {
                return error(1202, "code is empty");
            }
            String token = servers.accounts.signIn(call.param("mobile"));
            Accounts.User user = servers.accounts.byToken(token);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user_id", user.uid);
            data.put("sec_user_id", user.secUid);
            data.put("session_key", token);
            data.put("screen_name", user.nickname);
            data.put("mobile", user.phone);
            return success(data).setHeader("X-Tt-Token", token);
        });
        servers.route("/passport/user/logout/", call -> {
            servers.accounts.signOut(call.request.getHeader("X-Tt-Token"));
            return success(new LinkedHashMap<>());
        });
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static MockResponse success(Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("message", "success");
        body.put("data", data);
        return Servers.json(body);
    }

    private static MockResponse error(int code, String description) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("error_code", code);
        data.put("description", description);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("message", "error");
        body.put("data", data);
        return Servers.json(body);
    }
}
