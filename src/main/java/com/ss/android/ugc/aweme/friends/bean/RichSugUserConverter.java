/*
 * Builds a User from a rich suggestion word by parsing the JSON string in its params info field
 * and copying the rich_sug_* keys into user fields. If the patch proxy does not answer first, an
 * empty info gives a bare new User. Malformed JSON rethrows the original JSONException unchanged,
 * and missing keys fall back to empty strings or -1.
 */
package com.ss.android.ugc.aweme.friends.bean;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;

import kotlin.Metadata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将联想结果中 info 字段的 JSON 转换为 User
 */
@Metadata
public final class RichSugUserConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final User toUser(SugWord item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {item}, null, changeQuickRedirect, true, 9207);
        if (result.isSupported) {
            return (User) result.result;
        }
        // Empty or null info returns a blank User without even the item id set as uid.
        if (TextUtils.isEmpty(item.getParams().getInfo())) {
            return new User();
        }
        String info = item.getParams().getInfo();
        if (info == null) {
            info = "{}";
        }
        JSONObject json;
        try {
            json = new JSONObject(info);
        } catch (JSONException e) {
            throw rethrowUnchecked(e);
        }
        User user = new User();
        user.setUid(item.getId());
        user.setSecUid(json.optString("rich_sug_sec_uid", ""));
        user.setNickname(json.optString("rich_sug_nickname", ""));
        // A missing or empty nickname falls back to the short id, so the name shown is the short
        // id when only that is present.
        if (TextUtils.isEmpty(user.getNickname())) {
            user.setNickname(json.optString("rich_sug_short_id", ""));
        }
        user.setRemarkName(json.optString("rich_sug_remarkname", ""));
        UrlModel urlModel = new UrlModel();
        String avatarUri = json.optString("rich_sug_avatar_uri", "");
        urlModel.setUri(avatarUri);
        // The url list holds only the avatar uri, the same value as the uri field, even when that
        // value is empty.
        urlModel.setUrlList(new ArrayList());
        urlModel.getUrlList().add(avatarUri);
        user.setAvatarThumb(urlModel);
        String followStatusText = json.optString("rich_sug_follow_status", "");
        // "follow" -> 1，"friends" -> 2，其他 -> 0
        int followStatus;
        if ("follow".equals(followStatusText)) {
            followStatus = 1;
        } else if ("friends".equals(followStatusText)) {
            followStatus = 2;
        } else {
            followStatus = 0;
        }
        user.setFollowStatus(followStatus);
        // Type 0 stores the cert name as the Weibo verification text and type 1 as the enterprise
        // verify reason. A missing key gives -1, and any value other than 0 or 1 leaves both
        // unset.
        int userType = json.optInt("rich_sug_user_type", -1);
        String certName = json.optString("rich_sug_cert_name", "");
        if (userType == 0) {
            user.setWeiboVerify(certName);
        } else if (userType == 1) {
            user.setEnterpriseVerifyReason(certName);
        }
        return user;
    }

    // 原样抛出受检异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
