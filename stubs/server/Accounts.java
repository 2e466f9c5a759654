// Part of the stand-in for the app's sign-in, API and IM servers: the users they share, each known by
// the phone number it signed in with and by the session tokens it was given.
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Accounts {
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> byPhone = new LinkedHashMap<>();
    private final Map<String, User> byToken = new LinkedHashMap<>();
    private long lastUid = 1000L;

    /** The avatar every user starts with (its picture is avatar.png, served by the API part as uploaded ones are). */
    public static final String DEFAULT_AVATAR = "sicily/avatar/default";

    public static final class User {
        public final long uid;
        public final String secUid;
        public final String phone;
        public String nickname;
        public String avatar;
        /** The IM's teen mode (compliance): 0 off, 1 on; off for an ordinary account. */
        public int teenModeType;
        /** Whom the user follows, by uid (kept by the API part, read by the IM's user info). */
        public final Set<Long> following = new LinkedHashSet<>();
        /** Who may message the user (chat_set: 1 everyone, 2 mutual friends, 3 no one), set on its privacy page (kept by the API part, checked by the IM's sends). */
        public int chatSet = 1;

        User(long uid, String secUid, String phone) {
            this.uid = uid;
            this.secUid = secUid;
            this.phone = phone;
            this.nickname = "user" + uid;
            this.avatar = DEFAULT_AVATAR;
        }
    }

    /** The user of this phone number, made on its first sign-in, with a new session token. */
    public synchronized String signIn(String phone) {
        User user = byPhone.get(phone);
        if (user == null) {
            long uid = ++lastUid;
            user = new User(uid, "sec" + uid, phone);
            byPhone.put(phone, user);
        }
        String token = newToken();
        byToken.put(token, user);
        return token;
    }

    public synchronized void signOut(String token) {
        byToken.remove(token);
    }

    public synchronized User byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    public synchronized User byUid(long uid) {
        for (User user : byPhone.values()) {
            if (user.uid == uid) {
                return user;
            }
        }
        return null;
    }

    public synchronized User bySecUid(String secUid) {
        for (User user : byPhone.values()) {
            if (user.secUid.equals(secUid)) {
                return user;
            }
        }
        return null;
    }

    public synchronized List<User> all() {
        return new ArrayList<>(byPhone.values());
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        return token.toString();
    }
}
