/*
 * Looks up a shared value for a key from other packages, first through each configured package's
 * content provider and then, for packages whose provider gave no cursor, by launching that
 * package's activity and waiting for an answer on a ResultReceiver. getUnionValue5 drives the
 * provider pass and hands its pending packages to queryUnionByActivity when allowed. unionValues
 * caches each key's outcome for the process, and UNION_LOCK guards every check-then-put on it
 * together with the pending-package state that receivers update from other threads. Both lookup
 * methods are static synchronized, so one lookup runs at a time. queryProvider and queryActivities
 * pass platform calls through ApiNames before/after hooks, which may supply a result instead of
 * the real call.
 */
package com.bytedance.ug.sdk.luckydog.dataunion.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.helios.sdk.ApiNames;
import com.bytedance.ug.sdk.luckydog.dataunion.api.UnionValueCodec;
import com.bytedance.ug.sdk.luckydog.dataunion.a.UnionValueCallback;
import com.bytedance.ug.sdk.luckydog.dataunion.b.UnionConfigManager;
import com.bytedance.ug.sdk.luckydog.dataunion.c.UnionChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class DataUnionProviderUtils {

    /**
     * Maps key to decoded value; an empty string records that an activity lookup timed out, and
     * the cache check in queryUnionByActivity returns that "" at once on later calls.
     */
    public static volatile Map<String, String> unionValues = Collections.synchronizedMap(new HashMap());

    /**
     * Receivers may answer on other threads while the caller is still launching, so every
     * test-and-update of unionValues, subList and launching happens under this lock.
     */
    private static final Object UNION_LOCK = new Object();

    /**
     * Counts as resolvable when at least one activity matches; the query goes through
     * queryActivities, so a hook may decide the answer.
     */
    public static boolean isIntentResolvable(Context context, Intent intent) {
        if (intent == null) {
            return false;
        }
        List qr = queryActivities(context.getPackageManager(), intent, 1 << 16);
        return qr != null && qr.size() > 0;
    }

    /**
     * Invalid arguments get a null callback and a cached key gets its cached value; otherwise the
     * callback gets the first decoded answer from a receiver, or "" once the 4000 ms wait ends
     * with no stored value.
     */
    public synchronized static void queryUnionByActivity(Context context, List<String> pkgList, String valueKey, UnionValueCallback callback) {
        DataUnionLogger.info("DataUnionProviderUtils", "queryDataUnionByActivity() on call; key = " + valueKey);
        if (context != null && pkgList != null && !pkgList.isEmpty() && !TextUtils.isEmpty(valueKey) && callback != null) {
            String known = unionValues.get(valueKey);
            if (known != null) {
                callback.onValue(valueKey, known);
                return;
            }
            // Packages whose activity was started and has not answered yet. When it becomes empty
            // after the last launch, the wait is released.
            final List<String> subList = new ArrayList<>();
            // Held in an array so the anonymous receivers can read it; while true, the receiver
            // that empties subList must not release the latch, since more launches may follow.
            final boolean[] launching = {true};
            boolean started = false;
            try {
                Thread.sleep(100);
            } catch (Throwable e) {
                DataUnionLogger.error("DataUnionProviderUtils", e.getMessage());
            }
            // Released by the first stored value, by the last pending receiver after launching
            // ends, or by the check after the loop; await caps the wait at 4000 ms.
            final CountDownLatch latch = new CountDownLatch(1);
            for (final String pkg : pkgList) {
                // For package "com.example.app" the action is
                // "com.example.app.luckydog.DataUnionActivity", and setPackage limits resolution
                // to that package.
                final String activityName = pkg + ".luckydog.DataUnionActivity";
                Intent intent = new Intent(activityName);
                intent.setPackage(pkg);
                try {
                    intent.putExtra("key_result_receiver", new ResultReceiver(null) {
                        // Kept so the receiver can remove its own package from subList and name it
                        // as the source in the event report.
                        public String pkgName = pkg;

                        @Override
                        public void onReceiveResult(int resultCode, Bundle resultData) {
                            super.onReceiveResult(resultCode, resultData);
                            DataUnionLogger.info("DataUnionProviderUtils", "queryDataUnionByActivity() onReceiveResult() 收到activity回调了， curPckName = " + pkgName + "; resultData = " + resultData);
                            // Once a value or the timeout "" is stored, later answers are ignored
                            // and no longer touch subList.
                            if (unionValues.containsKey(valueKey)) {
                                return;
                            }

                            // Only result code -1 with a non-null bundle is read; any other answer
                            // still counts as finished for that package below.
                            if (resultCode == -1 && resultData != null) {
                                String unionValue = resultData.getString("key_union_value_key");
                                DataUnionLogger.info("DataUnionProviderUtils", "queryDataUnionByActivity() onReceiveResult() unionValue = " + unionValue);
                                if (!TextUtils.isEmpty(unionValue)) {
                                    // The string's bytes in the platform default charset are
                                    // decoded; a value that decodes to empty is treated as no
                                    // answer.
                                    unionValue = UnionValueCodec.decodeValue(unionValue.getBytes());
                                    if (!TextUtils.isEmpty(unionValue)) {
                                        boolean first;
                                        synchronized (UNION_LOCK) {
                                            // If several receivers answer together, only the one
                                            // that finds the key absent stores, calls back,
                                            // reports and releases the latch.
                                            first = !unionValues.containsKey(valueKey);
                                            if (first) {
                                                unionValues.put(valueKey, unionValue);
                                            }
                                        }
                                        if (first) {
                                            callback.onValue(valueKey, unionValue);
                                            DataUnionEventUtils.reportUnionEvent(valueKey, unionValue, pkgName, UnionChannel.UNION_ACTIVITY);
                                            latch.countDown();
                                        }
                                    }
                                }
                            }
                            // Every answer, useful or not, removes its package; the last one after
                            // launching ended releases the latch so the caller need not wait the
                            // full 4000 ms.
                            synchronized (UNION_LOCK) {
                                subList.remove(pkgName);
                                if (subList.isEmpty() && !launching[0]) {
                                    latch.countDown();
                                }
                            }
                        }
                    });
                    intent.putExtra("key_union_value_key", valueKey);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Packages without a matching activity are skipped without entering subList.
                    if (isIntentResolvable(context, intent)) {
                        Thread.sleep(100);
                        // A package launched earlier may already have answered during the sleep;
                        // its receiver has then delivered the callback, so this call just returns.
                        if (unionValues.containsKey(valueKey)) {
                            DataUnionLogger.info("DataUnionProviderUtils", "queryDataUnionByActivity() contains(key) return;");
                            return;
                        }

                        // Added before startActivity so a fast answer finds its package to remove;
                        // adding afterwards could leave a stale entry that blocks the early
                        // release.
                        synchronized (UNION_LOCK) {
                            subList.add(pkg);
                        }
                        try {
                            context.startActivity(intent);
                        } catch (Throwable t) {
                            // A failed launch must not block the early release; the rethrown error
                            // is logged by the outer catch and started is not set for it.
                            synchronized (UNION_LOCK) {
                                subList.remove(pkg);
                            }
                            throw t;
                        }
                        started = true;
                    } else {
                        //继续下一个
                        continue;
                    }
                } catch (Throwable throwable) {
                    DataUnionLogger.error("DataUnionProviderUtils", throwable.getMessage());
                }
            }

            // Ends the launching phase; when launches happened and all of them already answered,
            // no receiver remains to release the latch, so it is released here.
            synchronized (UNION_LOCK) {
                launching[0] = false;
                if (started && subList.isEmpty()) {
                    latch.countDown();
                }
            }
            try {
                long time = System.currentTimeMillis();
                DataUnionLogger.info("DataUnionProviderUtils", "开始等待");
                // The await result is ignored; whether the key was stored decides the outcome
                // below.
                latch.await(4000, TimeUnit.MILLISECONDS);
                DataUnionLogger.info("DataUnionProviderUtils", "等待结束 耗时： " + (System.currentTimeMillis() - time));
                boolean timedOut;
                // Storing "" under the lock makes a receiver answering after this point see the
                // key and stay silent, so the callback is not given a second value.
                synchronized (UNION_LOCK) {
                    timedOut = !unionValues.containsKey(valueKey);
                    if (timedOut) {
                        unionValues.put(valueKey, "");
                    }
                }
                if (timedOut) {
                    DataUnionLogger.info("DataUnionProviderUtils", "queryDataUnionByActivity() latch.await() finish; 执行回调onDataUnion(null)");
                    callback.onValue(valueKey, "");
                } else {
                    DataUnionLogger.info("DataUnionProviderUtils", "开始回调时 已经包含key，不再回调");
                }
            } catch (Throwable throwable) {
                DataUnionLogger.info("DataUnionProviderUtils", throwable.getMessage());
            }
        } else {
            callback.onValue(valueKey, null);
            DataUnionLogger.info("DataUnionProviderUtils", "queryDataUnionByActivity() isBad is true; return; ");
        }
    }

    // ContentResolver.query routed through the Helios interceptor
    public static Cursor queryProvider(ContentResolver resolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        ApiNames.enter(240004);
        Pair pair = ApiNames.beforeCall(resolver, new Object[]{uri, projection, selection, selectionArgs, sortOrder}, 240004,
                "android.database.Cursor", false, null);
        if ((Boolean) pair.first) {
            return (Cursor) pair.second;
        }
        Cursor cursor = resolver.query(uri, projection, selection, selectionArgs, sortOrder);
        ApiNames.afterCall(cursor, resolver, new Object[]{uri, projection, selection, selectionArgs, sortOrder}, 240004,
                "com_bytedance_ug_sdk_luckydog_dataunion_utils_DataUnionProviderUtils_android_content_ContentResolver_query(Landroid/content/ContentResolver;Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;");
        return cursor;
    }

    // PackageManager.queryIntentActivities routed through the Helios interceptor
    public static List queryActivities(PackageManager packageManager, Intent intent, int flags) {
        ApiNames.enter(101311);
        Pair pair = ApiNames.beforeCall(packageManager, new Object[]{intent, Integer.valueOf(flags)}, 101311,
                "java.util.List", false, null);
        if ((Boolean) pair.first) {
            return (List) pair.second;
        }
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, flags);
        ApiNames.afterCall(resolveInfoList, packageManager, new Object[]{intent, Integer.valueOf(flags)}, 101311,
                "com_bytedance_ug_sdk_luckydog_dataunion_utils_DataUnionProviderUtils_android_content_pm_PackageManager_queryIntentActivities(Landroid/content/pm/PackageManager;Landroid/content/Intent;I)Ljava/util/List;");
        return resolveInfoList;
    }


    /**
     * Provider pass: the first package whose provider returns a non-empty decoded value wins, is
     * reported and goes to the callback; packages that returned a null cursor move to the activity
     * pass when canReadPackageList is true, and otherwise the callback gets null.
     */
    public synchronized static void getUnionValue5(Context context, boolean canReadPackageList, String key, UnionValueCallback callback) {
        if (callback == null) {
            return;
        }

        if (context == null) {
            callback.onValue(key, null);
            return;
        }
        // The configuration's keys are used as the package names to query.
        Set<String> pkgList = UnionConfigManager.getInstance().getKeys();
        if (pkgList == null || pkgList.isEmpty()) {
            callback.onValue(key, null);
            DataUnionLogger.info("DataUnionProviderUtils", "getUnionValue() pkgList is null; return");
            return;
        }

        ContentResolver resolver = context.getContentResolver();


        List<String> errorPkgList = new ArrayList<>();
        for (String pkg : pkgList) {
            if (TextUtils.isEmpty(pkg)) {
                continue;
            }

            // The app's own package is skipped so it never queries itself.
            boolean isOk = !TextUtils.isEmpty(pkg) && !pkg.equals(context.getPackageName());
            if (!isOk) {
                DataUnionLogger.info("DataUnionProviderUtils", "getUnionValue() isOk is false continue");
                continue;
            }

            Cursor cursor = null;
            try {
                Uri uri = Uri.parse("content://" + pkg + ".luckydog/device_token");
                cursor = queryProvider(resolver, uri, new String[]{key}, null, null, null);
                if (cursor == null) {
                    DataUnionLogger.info("DataUnionProviderUtils", "getUnionValue() pending pkg = " + pkg);
                    // Only a null cursor marks a package for the activity pass; a cursor with no
                    // rows or an empty or undecodable value just moves on to the next package.
                    errorPkgList.add(pkg);
                } else if (cursor.moveToFirst()) {
                    String data = cursor.getString(0);
                    DataUnionLogger.info("DataUnionProviderUtils", "getUnionValue() cursor.getString(0) = " + data);
                    if (!TextUtils.isEmpty(data)) {
                        data = UnionValueCodec.decodeValue(data.getBytes());
                        if (!TextUtils.isEmpty(data)) {
                            DataUnionLogger.info("DataUnionProviderUtils", "getUnionValue() get token from provider: " + pkg + "; unionValue = " + data);
                            DataUnionEventUtils.reportUnionEvent(key, data, pkg, UnionChannel.UNION_PROVIDER);
                            callback.onValue(key, data);
                            // The finally block still closes the cursor on this early return.
                            return;
                        }
                    }
                }
            } catch (Throwable e) {
                // A thrown error skips the package without adding it to errorPkgList.
                DataUnionLogger.error("DataUnionProviderUtils", e.getMessage());
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable e) {
                        DataUnionLogger.error("DataUnionProviderUtils", e.getMessage());
                    }
                }
            }
        }

        // Here the callback is given null when no provider answered and either nothing is pending
        // or activity launching is not allowed.
        if (!errorPkgList.isEmpty() && canReadPackageList) {
            queryUnionByActivity(context, errorPkgList, key, callback);
        } else {
            callback.onValue(key, null);
        }
    }
}
