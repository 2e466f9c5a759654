/*
 * Builds and stores cached login-account records. A caller first stages a login type and phone
 * with setPending. buildCacheEntry then turns a logged-in AccountInfo into a CacheEntry from those
 * staged values and clears them, so each staged pair is used by one build. saveEntry writes an
 * entry on a background task inside a database transaction, trimming the table to the configured
 * maximum first. removeEntry deletes a record from the database and drops its key from
 * CacheManager. Both background paths produce a CacheResult, with code 0 on success and a negative
 * code otherwise.
 */
package com.bytedance.sdk.account.cache;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.account.cache.callback.RemoveCallback;
import com.bytedance.sdk.account.cache.callback.SaveCallback;
import com.bytedance.sdk.account.cache.db.CacheDatabase;
import com.bytedance.sdk.account.cache.db.CacheTransaction;
import com.bytedance.sdk.account.cache.entry.CacheEntry;
import com.bytedance.sdk.account.cache.task.AsyncTask2;
import com.bytedance.sdk.account.store.CacheManager;
import com.bytedance.sdk.account.user.AccountInfo;
import com.ss.android.account.AccountConfig;
import com.ss.android.account.platform.PlatformInfo;

import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * 账户缓存
 *
 */
public class AccountCache {

    /**
     * Login type staged by setPending and read once by buildCacheEntry; while it is null,
     * buildCacheEntry returns null. It is shared static state across all callers.
     */
    public static Integer pendingType;
    /**
     * Phone staged with pendingType. buildCacheEntry may rewrite it before storing it: to a
     * matching platform key for type 6, to user.phone for type 1, or with its country prefix
     * stripped for types 2 and 3.
     */
    public static String pendingPhone;

    /**
     * 为数据库构建缓存实体
     *
     * @return 缓存实体
     */
    public static CacheEntry buildCacheEntry(AccountInfo user) {
        // Stays null when nothing is pending or when building throws, so callers must handle a
        // null return.
        CacheEntry entry = null;

        try {
            if (pendingType != null) {
                CacheEntry.CacheEntryBuilder builder = new CacheEntry.CacheEntryBuilder().setTimestamp(new Date().getTime());

                // A null user or userInfo still yields an entry, carrying only the timestamp,
                // pending type and pending phone.
                if (user != null && user.userInfo != null) {
                    builder.setIdentifier(user.userId);
                    builder.setMobile(user.mobile);

                    // org.json's optString returns an empty string for a missing key, so absent
                    // names and avatars are stored as empty strings, not null.
                    String sreeanName = user.userInfo.optString("screen_name");
                    String avatarUrl = user.userInfo.optString("avatar_url");

                    builder.setScreenName(sreeanName);
                    builder.setAvatarUrl(avatarUrl);

                    if (pendingType == 6) {
                        Map<String, PlatformInfo> platforms = user.platforms;

                        if (platforms != null) {
                            Set<String> keys = platforms.keySet();
                            // Every key is visited and pendingPhone is reassigned on each match,
                            // so later keys are tested against the matched key itself and the last
                            // match wins. A null pendingPhone makes contains throw; the catch
                            // below absorbs it and leaves entry null.
                            for (String key : keys) {

                                if (key.contains(pendingPhone)) {
                                    pendingPhone = key;
                                    PlatformInfo loginPlatform = platforms.get(key);
                                    if (loginPlatform != null) {
                                        String refreshToken = loginPlatform.d;
                                        builder.setAccessToken(loginPlatform.e);
                                        builder.setRefreshToken(refreshToken);
                                    }
                                }
                            }
                        }
                    } else if (pendingType == 1) {
                        // For type 1 the stored phone comes from the account itself, not from what
                        // setPending staged.
                        pendingPhone = user.phone;
                        builder.setCountryCode(Integer.valueOf(user.platformId));
                    } else if (pendingType == 2 || pendingType == 3) {
                        int platformId = user.platformId;

                        // Example: platformId 86 and pendingPhone "+86555" gives "555"; a phone
                        // without a leading plus is kept as is.
                        if (!TextUtils.isEmpty(pendingPhone) && pendingPhone.startsWith("+")) {
                            pendingPhone = pendingPhone.replace("+" + platformId, "");
                        }

                        builder.setCountryCode(Integer.valueOf(platformId));
                    }
                }

                builder.setPendingType(pendingType.intValue()).setPendingPhone(pendingPhone);
                entry = builder.build();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs on every path, including a null pendingType and a caught exception, so staged
        // values never leak into a later build.
        pendingType = null;
        pendingPhone = null;
        return entry;
    }

    /**
     * Must be called before buildCacheEntry; a second call before a build overwrites the unused
     * pair.
     */
    public static void setPending(Integer type, String phone) {
        pendingType = type;
        pendingPhone = phone;
    }

    /**
     * 保存实体到数据库
     *
     * @param entry    缓存实体
     * @param callback 回调
     */
    public static void saveEntry(CacheEntry entry, final SaveCallback callback) {
        // With caching disabled nothing is scheduled and no CacheResult is produced.
        if (!AccountConfig.getInstance().isCacheEnabled()) {
            return;
        }

        // Type 7 entries are never saved. A null entry still goes on, so the background task can
        // report code -6.
        if (entry != null && entry.type == 7) {
            return;
        }

        // A final copy lets the anonymous task capture the entry.
        final CacheEntry entryRef = entry;

        new AsyncTask2() {

            @Override
            public Object doInBackground() {
                return runInBackground();
            }

            public CacheResult runInBackground() {
                if (entryRef == null) {
                    return new CacheResult(-6, "登录数据为空");
                }

                // Mutated by the transaction callbacks; it starts at code 0 and keeps that value
                // when every step succeeds.
                final CacheResult result = new CacheResult(0, null);
                final int type = entryRef.type;
                final String key = entryRef.key;
                final long timestamp = entryRef.timestamp;
                final CacheDatabase db = CacheDatabase.getInstance();
                db.runInTransaction(new CacheTransaction() {

                    @Override
                    public void run() {
                        // Example: 33 rows with a maximum of 30 removes the 3 oldest and sets
                        // currCount to 30. The insert branch below then removes one more before
                        // inserting, so the table ends at 30.
                        int currCount = db.getCount();
                        int maxCount = CacheSettings.getMaxCacheSize();

                        if (currCount > maxCount) {
                            int deltaCount = currCount - maxCount;
                            for (int i = 0; i < deltaCount; ++i) {
                                db.removeOldest();
                            }

                            // Set without recounting, on the basis that each removeOldest call
                            // removed one row.
                            currCount = maxCount;
                        }

                        // A record matching type, key and timestamp is updated in place, even when
                        // the table is full, so an update never evicts anything.
                        if (db.find(type, key, timestamp) != null) {
                            // 数据库存在数据，更新
                            if (!db.update(entryRef)) {
                                result.code = -1;
                                result.message = "数据更新失败或者没有此数据";
                            }
                        } else if (currCount == maxCount) {
                            // 先移除老数据
                            db.removeOldest();
                            // Removing before inserting keeps a full table at its maximum instead
                            // of growing it by one.
                            if (!db.insert(entryRef)) {
                                result.code = -2;
                                result.message = "数据插入失败";
                            }
                        } else if (!db.insert(entryRef)) {
                            result.code = -2;
                            result.message = "数据插入失败";
                        }
                    }

                    @Override
                    public void onError() {
                        // Overwrites any earlier code, so a failed transaction always reads as -1.
                        result.code = -1;
                        result.message = "数据库事务失败";
                    }
                });

                return result;
            }

            @Override
            public void onPostExecute(Object o) {
            }

            public void onPostResult(CacheResult result) {
                if (callback == null) {
                    return;
                }

                int code = result.code;
            }
        }.execute();
    }

    /**
     * 从数据库移除实体
     *
     * @param callback 回调
     */
    public static void removeEntry(final Context ctx, final String key, final String phoneNum, final RemoveCallback callback) {
        new AsyncTask2() {
            @Override
            public Object doInBackground() {
                return runInBackground();
            }

            public CacheResult runInBackground() {
                final CacheResult result;
                // The CacheManager key is dropped only when the database delete reports success,
                // so a failed delete leaves both stores untouched.
                boolean success = CacheDatabase.getInstance().deleteEntry(key, phoneNum);
                if (success) {
                    // 存在这条数据
                    CacheManager.get(ctx).remove(key);

                    result = new CacheResult(0, null);
                } else {
                    // Code -1 covers both a failed delete and a missing row; the two cannot be
                    // told apart.
                    result = new CacheResult(-1, "数据更新失败或者没有此数据");
                }

                return result;
            }

            @Override
            public void onPostExecute(Object o) {
            }

            public void onPostResult(CacheResult result) {
                if (callback == null) {
                    return;
                }

                int code = result.code;
            }
        }.execute();
    }

    /**
     * Outcome of a background cache task. Code 0 means success; the negative codes used here are
     * -1 for update, transaction or delete failure, -2 for insert failure and -6 for a null entry.
     */
    public static class CacheResult {

        public int code;

        public String message;

        public CacheResult(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
