/*
 * Records account-conflict info from deep-link schemas, keyed by activity id, and reports a
 * token-check analytics event that compares the launching app's aid, token and did with the
 * current app's. The singleton subscribes to CommonParamsFirstSuccessEvent when it is built.
 * checkAccountConflict parks the schema in pendingSchema when the activity id cannot be hashed
 * yet, and that event handler retries it. appUnionInfos is shared state, touched only under the
 * instance lock. getFromAppUnionInfo refreshes latestHash on every read.
 */
package com.bytedance.ug.sdk.luckydog.base.device;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ug.sdk.luckydog.base.callback.EventBus;
import com.bytedance.ug.sdk.luckydog.base.depend.SdkConfigManager;
import com.bytedance.ug.sdk.luckydog.base.event.CommonParamsFirstSuccessEvent;
import com.bytedance.ug.sdk.luckydog.base.log2.AppLogHelper;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.network.NetworkManager2;
import com.bytedance.ug.sdk.luckydog.tokenunion.core.TokenInfoProvider;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DeviceDialogManager {
    /**
     * Keyed by the luckydog_activity_id query value; a later schema with the same activity id
     * replaces the earlier entry. Reads, removals and puts all lock on this instance.
     */
    public Map<String, AccountConflictInfo> appUnionInfos = new HashMap<>();
    /**
     * Holds a schema whose check was deferred because encodeParam returned empty. Each non-empty
     * check resets it to "", so a later event retry returns at the empty check. Volatile so a
     * write is seen by the event handler.
     */
    public volatile String pendingSchema;

    /**
     * Holder idiom: the instance, and so the event subscription, is created on the first
     * getInstance call, once per class loader.
     */
    private static final class DeviceDialogManagerHolder {
        private static final DeviceDialogManager INSTANCE = new DeviceDialogManager();
    }

    public static DeviceDialogManager getInstance() {
        return DeviceDialogManagerHolder.INSTANCE;
    }

    private DeviceDialogManager() {
        init();
    }

    private void init() {
        LuckyDogLogger.debug(LOGTAG, "init()");
        EventBus.subscribe(this::onCommonParamsFirstSuccess);
    }

    /**
     * Retries the deferred check once common params first succeed, when encodeParam may now return
     * a hash.
     */
    private void onCommonParamsFirstSuccess(CommonParamsFirstSuccessEvent event) {
        LuckyDogLogger.debug(LOGTAG, "onCall(CommonParamsFirstSuccessEvent) ");
        checkAccountConflict(String.valueOf(pendingSchema));
    }

    /**
     * 删除一份账号冲突信息
     *
     * @param activityId schema里面带的入参
     */
    public synchronized void removeAppUnionInfo(String activityId) {
        LuckyDogLogger.debug(LOGTAG, "deleteFromAppUnionInfo() 清除账号冲突信息 activityId = " + activityId);
        // An empty or null id is a no-op; a missing key is also ignored, so removing twice is
        // harmless.
        if (TextUtils.isEmpty(activityId) || appUnionInfos == null) {
            return;
        }
        if (!appUnionInfos.containsKey(activityId)) {
            return;
        }
        appUnionInfos.remove(activityId);
    }

    private static final String LOGTAG = "DeviceDialogManager";

    /**
     * hash is the value carried in the schema; latestHash is filled from the current app's
     * encodeParam only when read through getFromAppUnionInfo. The two-argument constructor stores
     * getAppId() as text in deviceId.
     */
    public static class AccountConflictInfo {
        public String latestHash;
        public String fromAid;
        public String deviceId;
        public String hash;

        public AccountConflictInfo() {
        }

        public AccountConflictInfo(String fromAid, String hash) {
            this.fromAid = fromAid;
            this.hash = hash;
            this.deviceId = String.valueOf(SdkConfigManager.getInstance().getAppId());
        }
    }

    /**
     * Inner, not static, so it is created from an instance, as checkAccountConflict does. The two
     * IsUnion fields hold "1" or "0".
     */
    public class TokenCheckParams {
        public String fromAid;
        public String curAid;
        public String fromToken;
        public String curToken;
        public String activityId;
        public String tokenIsUnion;
        public String fromDid;
        public String curDid;
        public String didIsUnion;
    }

    /**
     * A null params returns without reporting. If a put throws, the error is logged and the partly
     * filled object is still reported. org.json's put drops a key whose value is null, so absent
     * fields do not appear in the event.
     */
    public static void sendTokenCheckEvent(TokenCheckParams params) {
        JSONObject object = new JSONObject();
        if (params == null) {
            return;
        }
        try {
            object.put("luckydog_from_aid_str", params.fromAid);
            object.put("luckydog_cur_aid_str", params.curAid);
            object.put("luckydog_from_token", params.fromToken);
            object.put("luckydog_cur_token", params.curToken);
            object.put("luckydog_activity_id", params.activityId);
            object.put("luckydog_token_is_union", params.tokenIsUnion);

            object.put("luckydog_from_did", params.fromDid);
            object.put("luckydog_cur_did", params.curDid);
            object.put("luckydog_did_is_union", params.didIsUnion);

            LuckyDogLogger.debug(LOGTAG, "sendTokenCheckEvent() EventName = " + EVENT_TOKEN_CHECK + "; params = " + object.toString());
        } catch (Throwable e) {
            LuckyDogLogger.error(LOGTAG, e.getMessage());
        }
        AppLogHelper.reportEvent(EVENT_TOKEN_CHECK, object);
    }

    /**
     * 获取某一份账号冲突信息
     *
     * @param activityId schema里面带的入参
     * @return 返回账号冲突信息
     */
    public synchronized AccountConflictInfo getFromAppUnionInfo(String activityId) {
        LuckyDogLogger.debug(LOGTAG, "getFromAppUnionInfo() on call; activityId = " + activityId);
        if (TextUtils.isEmpty(activityId) || appUnionInfos == null) {
            return null;
        }
        if (!appUnionInfos.containsKey(activityId)) {
            return null;
        }
        AccountConflictInfo info = appUnionInfos.get(activityId);
        // The returned object is the same one held in the map, so the refreshed latestHash
        // persists there and is shared with every caller.
        info.latestHash = NetworkManager2.getInstance().encodeParam(activityId);
        return info;
    }

    /**
     * 解析schema里的账号参数，记录账号信息并上报token校验事件
     */
    public void checkAccountConflict(String schema) {
        // Returns before pendingSchema is reset, so an empty call leaves any deferred schema in
        // place.
        if (TextUtils.isEmpty(schema)) {
            return;
        }
        LuckyDogLogger.debug(LOGTAG, "checkAccountConflict() schema = " + schema);
        // Cleared before parsing, so a schema is retried at most until a check gets past this
        // point; it is set again only on the empty-hash path.
        pendingSchema = "";
        try {
            Uri uri = Uri.parse(schema);
            if (uri == null) {
                return;
            }
            String activityId = uri.getQueryParameter("luckydog_activity_id");
            String fromToken = uri.getQueryParameter("luckydog_token");
            String hash = uri.getQueryParameter("luckydog_hash");
            String fromAid = uri.getQueryParameter("luckydog_from_aid");
            String fromDid = uri.getQueryParameter("luckydog_from_did");
            // Without an activity id nothing is recorded or reported.
            if (TextUtils.isEmpty(activityId)) {
                return;
            }
            String curHash = NetworkManager2.getInstance().encodeParam(activityId);
            // An empty hash means the check cannot run yet. The schema is saved, and the handler
            // for the first-success event calls this method again with it.
            if (TextUtils.isEmpty(curHash)) {
                pendingSchema = schema;
                LuckyDogLogger.debug(LOGTAG, "checkAccountConflict() is pending return");
                return;
            }
            // Only logs. A matching hash, a differing one, or no hash in the schema all continue
            // down the same path below.
            if (TextUtils.isEmpty(hash) || hash.equals(curHash)) {
                LuckyDogLogger.debug(LOGTAG, "checkAccountConflict()账号一致；");
            } else {
                LuckyDogLogger.debug(LOGTAG, "checkAccountConflict() 账号冲突；");
            }
            if (!TextUtils.isEmpty(activityId)) {
                LuckyDogLogger.debug(LOGTAG, "checkAccountConflict() 账号冲突的activityId不为空");
                // Stores the schema's hash and from-aid, overwriting any entry for this activity.
                AccountConflictInfo info = new AccountConflictInfo(fromAid, hash);
                synchronized (this) {
                    appUnionInfos.put(activityId, info);
                }
            } else {
                LuckyDogLogger.error(LOGTAG, "checkAccountConflict() schema里面activityId为空了 schema = " + schema);
            }

            TokenCheckParams params = new TokenCheckParams();
            //福利活动识别码
            params.activityId = activityId;
            //发起方id
            params.fromAid = fromAid;
            //自己id
            params.curAid = String.valueOf(SdkConfigManager.getInstance().getAppId());
            //发起方的token
            params.fromToken = fromToken;
            //当前应用的token
            params.curToken = TokenInfoProvider.getInstance().getToken();
            //当前token是否相等
            params.tokenIsUnion = "0";
            // "1" only when both tokens are non-empty and equal. Two empty tokens give "0", and so
            // does a token on one side only.
            if (!TextUtils.isEmpty(params.fromToken) && !TextUtils.isEmpty(params.curToken) && params.fromToken.equals(params.curToken)) {
                // token相等
                params.tokenIsUnion = "1";
            }


            //发起方did
            params.fromDid = fromDid;
            //自己did
            params.curDid = SdkConfigManager.getInstance().getDeviceId();
            //当前did是否相等
            params.didIsUnion = "0";
            // Same rule as for tokens: for example, fromDid "abc" with curDid "abc" gives "1",
            // while a null fromDid gives "0".
            if (!TextUtils.isEmpty(params.fromDid) && !TextUtils.isEmpty(params.curDid) && params.fromDid.equals(params.curDid)) {
                // did相等
                params.didIsUnion = "1";
            }
            sendTokenCheckEvent(params);
        } catch (Throwable e) {
            LuckyDogLogger.error(LOGTAG, e.getMessage());
        }
    }

    private static final String EVENT_TOKEN_CHECK = "luckydog_token_check";


}
