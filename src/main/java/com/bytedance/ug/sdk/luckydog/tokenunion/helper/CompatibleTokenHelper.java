/*
 * Keeps in-memory copies of the act token key, token, base and data, filled once by init from the
 * given compat settings or else from the default PrefsStore; the token itself is looked up in
 * UnionSpStore under the key. The update methods and cleanData change these copies and write them
 * to prefs, but only after init. The getters serve the copies only between this helper's init and
 * TokenUnionManager's init, and delegate to the manager and TokenUnionCommonStore after that.
 */
package com.bytedance.ug.sdk.luckydog.tokenunion.helper;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ug.sdk.luckydog.dataunion.utils.UnionSpStore;
import com.bytedance.ug.sdk.luckydog.tokenunion.core.LocalTokenSettings;
import com.bytedance.ug.sdk.luckydog.tokenunion.core.TokenUnionManager;
import com.bytedance.ug.sdk.luckydog.tokenunion.utils.TokenUnionLogger;

/**
 * Holds act token, base and data for older callers. Values come from the old settings or the SDK prefs
 * at init, and reads fall back to them until TokenUnionManager is initialized.
 */
public class CompatibleTokenHelper {
    /**
     * Keys in the default prefs file; only the token key is stored here, never the token, which is
     * always read from UnionSpStore.
     */
    private static final String SP_ACT_TOKEN_KEY = "compat_act_token_key";
    private static final String SP_ACT_BASE = "compat_act_base";
    private static final String SP_ACT_DATA = "compat_act_data";
    /**
     * These start as empty strings; init may overwrite them with whatever the compat settings
     * hold.
     */
    public volatile String actTokenKey = "";
    public volatile String actToken = "";
    public volatile String actBase = "";
    public volatile String actData = "";
    public Context context;
    /**
     * Set at the start of init, so a second init call is ignored even if it passes different data;
     * while false, updates and cleanData do nothing and the getters return the empty string.
     */
    public volatile boolean initialized;

    private CompatibleTokenHelper() {
    }

    public static CompatibleTokenHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static final class InstanceHolder {
        public static final CompatibleTokenHelper INSTANCE = new CompatibleTokenHelper();
    }

    /**
     * Non-null compat settings win, and in that branch nothing is written to prefs, so a later
     * start without compat settings still sees the older prefs values; the token stays empty when
     * the key is empty.
     */
    public synchronized void init(Context context, LocalTokenSettings.Settings compatData) {
        if (initialized) return;
        initialized = true;
        this.context = context;
        if (compatData != null) {
            TokenUnionLogger.logWarn("TokenUnionCompatibleHelper", "init() 兼容数据不为空，设置兼容数据");
            this.actTokenKey = compatData.actTokenKey;
            if (!TextUtils.isEmpty(this.actTokenKey)) {
                this.actToken = UnionSpStore.getInstance(this.context).getValue(actTokenKey);
            }
            this.actBase = compatData.actBase;
            this.actData = compatData.actData;
        } else {
            this.actTokenKey = PrefsStore.getDefault().getString(SP_ACT_TOKEN_KEY, "");
            if (!TextUtils.isEmpty(this.actTokenKey)) {
                this.actToken = UnionSpStore.getInstance(this.context).getValue(actTokenKey);
            }
            this.actBase = PrefsStore.getDefault().getString(SP_ACT_BASE, "");
            this.actData = PrefsStore.getDefault().getString(SP_ACT_DATA, "");
        }
        // The token appears in the log only as *** when present, so its value is not logged.
        TokenUnionLogger.logWarn("TokenUnionCompatibleHelper", "init() finish;" +
                " mActTokenKey = " + actTokenKey + ", mActToken = " + (TextUtils.isEmpty(actToken) ? "" : "***") + ", mActBase = " + actBase + ", mActData = " + actData);
    }

    /**
     * Empty or unchanged keys are ignored. On a change the key is persisted and the token is read
     * again under it: switching from key a to key b stores b and replaces actToken with
     * UnionSpStore's value for b, even if that is empty.
     */
    public synchronized void updateActTokenKey(final String newActTokenKey) {
        TokenUnionLogger.logWarn("TokenUnionCompatibleHelper", "updateActTokenKey() on call; mIsInit = " + initialized);
        if (!initialized) return;
        if (!TextUtils.isEmpty(newActTokenKey) && !newActTokenKey.equals(actTokenKey)) {
            TokenUnionLogger.logWarn("TokenUnionCompatibleHelper", "updateActTokenKey() 执行更新；" +
                    " newKey = " + newActTokenKey);
            this.actTokenKey = newActTokenKey;
            PrefsStore.getDefault().putString(SP_ACT_TOKEN_KEY, this.actTokenKey);
            this.actToken = UnionSpStore.getInstance(this.context).getValue(actTokenKey);
        }
    }

    public synchronized void updateActBase(final String newActBase) {
        TokenUnionLogger.logWarn("TokenUnionCompatibleHelper", "updateActBase() on call; mIsInit = " + initialized);
        if (!initialized) return;
        // An empty value cannot clear actBase here; cleanData is the only path that empties it.
        if (!TextUtils.isEmpty(newActBase) && !newActBase.equals(actBase)) {
            TokenUnionLogger.logWarn("TokenUnionCompatibleHelper", "updateActBase() 执行更新；" +
                    " actBase = " + newActBase);
            actBase = newActBase;
            PrefsStore.getDefault().putString(SP_ACT_BASE, actBase);
        }
    }

    public synchronized void updateActData(final String newActData) {
        TokenUnionLogger.logWarn("TokenUnionCompatibleHelper", "updateActData() on call; mIsInit = " + initialized);
        if (!initialized) return;

        // Same rule as updateActBase: an empty or identical value leaves actData and prefs
        // untouched.
        if (!TextUtils.isEmpty(newActData) && !newActData.equals(actData)) {
            TokenUnionLogger.logWarn("TokenUnionCompatibleHelper", "updateActData() 执行更新；" +
                    " actData = " + newActData);
            actData = newActData;
            PrefsStore.getDefault().putString(SP_ACT_DATA, actData);
        }
    }

    /**
     * @description 兼容getToken, 可能返回的是空
     */
    public String getActToken2() {
        // Not synchronized, so it relies on the volatile fields; once TokenUnionManager reports
        // isInit, the cached actToken is no longer consulted.
        if (!initialized) return "";
        if (!TokenUnionManager.getInstance().isInit) {
            TokenUnionLogger.logWarn("TokenUnionCompatibleHelper", "getActToken() 没有初始化，从sp中直接取");
            return actToken;
        }
        return TokenUnionManager.getInstance().getActToken();
    }

    /**
     * @description 兼容getActBase, 可能返回的是空
     */
    public String getActBase2() {
        if (!initialized) return "";
        if (!TokenUnionManager.getInstance().isInit) {
            TokenUnionLogger.logWarn("TokenUnionCompatibleHelper", "getActBase() 没有初始化，返回sp中的值");
            return actBase;
        }
        // After the manager's init this reads TokenUnionCommonStore, not actBase, so values set
        // through updateActBase matter only before that point or, through prefs, at the next init.
        return TokenUnionCommonStore.getInstance().getActBase();
    }

    /**
     * @description 兼容getActData, 可能返回的是空
     */
    public String getActData2() {
        if (!initialized) return "";
        if (!TokenUnionManager.getInstance().isInit) {
            TokenUnionLogger.logWarn("TokenUnionCompatibleHelper", "getActData() 没有初始化，返回sp中的值");
            return actData;
        }
        return TokenUnionCommonStore.getInstance().getActData();
    }


    /**
     * 清除兼容的actBase与actData数据
     */
    public synchronized void cleanData() {
        TokenUnionLogger.logWarn("TokenUnionCompatibleHelper", "cleanData() on call; mIsInit = " + initialized);
        if (!initialized) {
            return;
        }
        // Clears base and data in memory and in prefs but keeps the token key and token;
        // TokenUnionCommonStore.cleanCommonParams calls this after emptying its own data.
        actBase = "";
        actData = "";
        PrefsStore.getDefault().putString(SP_ACT_BASE, actBase);
        PrefsStore.getDefault().putString(SP_ACT_DATA, actData);
    }
}
