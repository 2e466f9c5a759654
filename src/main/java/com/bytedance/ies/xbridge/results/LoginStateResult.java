/*
 * Models a login-state result and converts it to a nested map. The shared CONVERTER first checks
 * required fields and returns null if any is missing, then copies non-null values into
 * insertion-ordered maps, renaming several keys on the way.
 */
package com.bytedance.ies.xbridge.results;

import com.bytedance.ies.xbridge.model.results.ParamModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoginStateResult extends ParamModel {
    public static final Converter CONVERTER = new Converter(null);
    /**
     * Required for conversion, along with its userId, secUserId, uniqueId, nickname and
     * hasBoundPhone.
     */
    public UserInfo userInfo;
    public Boolean hasLoggedIn;

    @Override
    public List<String> getNames() {
        return CollectionsKt.listOf("userInfo", "hasLoggedIn");
    }

    /**
     * Plain holder; avatarUrl, bindPhone and shortId are the only fields conversion treats as
     * optional.
     */
    public static final class UserInfo {
        public String userId;

        public String secUserId;

        public String uniqueId;

        public String nickname;

        public String avatarUrl;

        public Boolean hasBoundPhone;

        public String bindPhone;

        public String shortId;
    }

    public static final class Converter {
        public Converter() {
        }

        public Converter(DefaultConstructorMarker marker) {
            this();
        }

        // Returns null when a required field is missing.
        public final Map<String, Object> convert(LoginStateResult loginStateResult) {
            // Both top-level fields are required; a missing login flag alone rejects the whole
            // result.
            if (loginStateResult.hasLoggedIn == null || loginStateResult.userInfo == null) {
                return null;
            }
            UserInfo userInfo = loginStateResult.userInfo;
            if (userInfo != null && (userInfo.userId == null || userInfo.secUserId == null || userInfo.uniqueId == null || userInfo.nickname == null || userInfo.hasBoundPhone == null)) {
                return null;
            }
            // LinkedHashMap keeps insertion order, so hasLoggedIn precedes userInfo in the output.
            Map result = new LinkedHashMap();
            Boolean loggedIn = loginStateResult.hasLoggedIn;
            if (loggedIn != null) {
                result.put("hasLoggedIn", Boolean.valueOf(loggedIn.booleanValue()));
            }
            UserInfo userInfo2 = loginStateResult.userInfo;
            if (userInfo2 != null) {
                Map userInfoMap = new LinkedHashMap();
                // Several keys are renamed here: userId becomes userID, secUserId secUserID,
                // uniqueId uniqueID, avatarUrl avatarURL, shortId shortID.
                String value = userInfo2.userId;
                if (value != null) {
                    userInfoMap.put("userID", value);
                }
                value = userInfo2.secUserId;
                if (value != null) {
                    userInfoMap.put("secUserID", value);
                }
                value = userInfo2.uniqueId;
                if (value != null) {
                    userInfoMap.put("uniqueID", value);
                }
                value = userInfo2.nickname;
                if (value != null) {
                    userInfoMap.put("nickname", value);
                }
                // Optional fields that are null are simply omitted; for example, a user with a
                // nickname but no avatarUrl yields a map with nickname and no avatarURL key.
                value = userInfo2.avatarUrl;
                if (value != null) {
                    userInfoMap.put("avatarURL", value);
                }
                Boolean boundPhone = userInfo2.hasBoundPhone;
                if (boundPhone != null) {
                    userInfoMap.put("hasBoundPhone", Boolean.valueOf(boundPhone.booleanValue()));
                }
                value = userInfo2.bindPhone;
                if (value != null) {
                    userInfoMap.put("bindPhone", value);
                }
                value = userInfo2.shortId;
                if (value != null) {
                    userInfoMap.put("shortID", value);
                }
                // The nested map goes in as a value, so the result is two levels deep.
                result.put("userInfo", userInfoMap);
            }
            return result;
        }
    }
}
