/*
 * Resolves a string value per key by trying several storage channels in turn, keeps it in
 * UnionSpStore, and passes results to weakly held callbacks. getUnionValue2 either answers from
 * the store at once or registers the caller and posts one fetchUnionValue per key, tracked by
 * runningKeys and finishedKeys. fetchUnionValue reports through onValue, which notifies listeners
 * and moves the key from running to finished. Found values go through setUnionValue2, which writes
 * the store and then copies them to the account and file channels. The Context is read on each
 * call from the DataUnionManager singleton in package b.
 */
package com.bytedance.ug.sdk.luckydog.dataunion;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.ug.sdk.luckydog.dataunion.a.ClipboardCallback;
import com.bytedance.ug.sdk.luckydog.dataunion.a.UnionValueCallback;
import com.bytedance.ug.sdk.luckydog.dataunion.api.UnionValueCodec;
import com.bytedance.ug.sdk.luckydog.dataunion.b.UnionConfigManager;
import com.bytedance.ug.sdk.luckydog.dataunion.c.UnionChannel;
import com.bytedance.ug.sdk.luckydog.dataunion.utils.DataUnionAccountUtils;
import com.bytedance.ug.sdk.luckydog.dataunion.utils.DataUnionClipboardUtils;
import com.bytedance.ug.sdk.luckydog.dataunion.utils.DataUnionEventUtils;
import com.bytedance.ug.sdk.luckydog.dataunion.utils.DataUnionFileUtils;
import com.bytedance.ug.sdk.luckydog.dataunion.utils.DataUnionLogger;
import com.bytedance.ug.sdk.luckydog.dataunion.utils.DataUnionProviderUtils;
import com.bytedance.ug.sdk.luckydog.dataunion.utils.UnionSpStore;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class DataUnionManager implements UnionValueCallback {
   private static final String TAG = "DataUnionHelper";

   /**
    * Keys already reported through onValue; for these getUnionValue2 answers at once from the
    * store, even with an empty value, and starts no fetch.
    */
   public volatile Set<String> finishedKeys = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
   /**
    * Keys with a fetch posted but not yet reported; the result of add here lets only the first
    * caller for a key post a fetch.
    */
   public volatile Set<String> runningKeys = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
   /**
    * Callbacks are held weakly, so a caller that drops its own reference may never hear back;
    * entries are never removed here, and each live one is called for every key.
    */
   public volatile CopyOnWriteArraySet<WeakReference<UnionValueCallback>> listeners = new CopyOnWriteArraySet<>();

    public static DataUnionManager getInstance() {
        return DataUnionManager.InstanceHolder.instance;
    }

    /**
     * The instance is built when this holder is first initialized, which the JVM does once, on the
     * first getInstance call.
     */
    public static class InstanceHolder {
        public static final DataUnionManager instance = new DataUnionManager();
    }

    private DataUnionManager() {
    }

    /**
     * For key "abc" the clipboard text is "ABC", then the encoded bytes as a default-charset
     * string, then "ABC"; nothing is copied without a context or a non-empty stored value.
     */
    public void setTokenToClipboard2(String key) {
        DataUnionLogger.info(TAG, "setTokenToClipboard()");
        Context context = com.bytedance.ug.sdk.luckydog.dataunion.b.DataUnionManager.getInstance().context;
        if (context == null) {
            return;
        }
        String value = UnionSpStore.getInstance(context).getValue(key);
        if (TextUtils.isEmpty(value)) {
            DataUnionLogger.info(TAG, "setTokenToClipboard() value = null; return");
            return;
        }
        String trueKey = key.toUpperCase();
        byte[] b64Value = UnionValueCodec.encodeValue(value);
        String clipboardValue = trueKey + new String(b64Value) + trueKey;
        UnionConfigManager.getInstance().copyToClipboard(clipboardValue);
    }

    // Looks the value up in the local store, then the account, the file, and finally clipboard and provider.
    public synchronized void fetchUnionValue(final String key) {
        // Synchronized, so fetches for different keys run one after another; every path reports
        // through onValue, with null when context or key is missing, unless an exception is
        // thrown.
        DataUnionLogger.info(TAG, "doGetUnionValue() key = " + key);
        Context context = com.bytedance.ug.sdk.luckydog.dataunion.b.DataUnionManager.getInstance().context;
        String value = null;
        if (context == null || TextUtils.isEmpty(key)) {
            onValue(key, value);
            return;
        }
        UnionSpStore union = UnionSpStore.getInstance(context);
        value = union.getValue(key);
        if (!TextUtils.isEmpty(value)) {
            DataUnionLogger.info(TAG, "doGetUnionValue() DataUnionSettings sp 获取成功： value = " + value);
            onValue(key, value);
            return;
        }
        Set<UnionChannel> channels = UnionConfigManager.getInstance().getChannels();
        // Account and file are read only when their channel is configured; a hit is reported, then
        // written back through setUnionValue2, which rewrites it to every configured channel
        // including its source.
        if (channels.contains(UnionChannel.UNION_ACCOUNT)) {

            value = DataUnionAccountUtils.getUnionValue4(context, key);
        }
        if (!TextUtils.isEmpty(value)) {
            DataUnionLogger.info(TAG, "doGetUnionValue() DataUnionAccountUtils 获取成功： value = " + value);
            onValue(key, value);
            setUnionValue2(key, value);
            return;
        }
        if (channels.contains(UnionChannel.UNION_FILE)) {
            value = DataUnionFileUtils.readFile2(context, key);
        } else {
            value = null;
        }
        if (!TextUtils.isEmpty(value)) {
            DataUnionLogger.info(TAG, "doGetUnionValue() DataUnionFileUtils 获取成功： value = " + value);
            DataUnionEventUtils.reportUnionEvent(key, value, "file", UnionChannel.UNION_FILE);
            onValue(key, value);
            setUnionValue2(key, value);
            return;
        }
        // Clipboard and provider each add one, so count is 0, 1 or 2; with neither configured the
        // empty lookup result is reported at once.
        int clipboardFlag = channels.contains(UnionChannel.UNION_CLIPBOARD) ? 1 : 0;
        int providerFlag = channels.contains(UnionChannel.UNION_PROVIDER) ? 1 : 0;
        int count = clipboardFlag + providerFlag;
        if (count <= 0) {
            onValue(key, value);
            return;
        }
        // A found value counts down twice, so the wait ends early.
        final CountDownLatch latch = new CountDownLatch(count);
        if (channels.contains(UnionChannel.UNION_CLIPBOARD)) {
            ClipboardCallback clipboardCallback = new ClipboardCallback() {
                @Override
                public void onClipboard(List<String> clipList) {
                    DataUnionLogger.info(TAG, "doGetUnionValue() IGetClipboardCallback on Callback();");
                    String clipValue = DataUnionClipboardUtils.extractUnionValue2(clipList, key);
                    DataUnionLogger.info(TAG, "doGetUnionValue() DataUnionClipboardUtils 获取成功： value = " + clipValue);
                    if (!TextUtils.isEmpty(clipValue)) {
                        DataUnionEventUtils.reportUnionEvent(key, clipValue, "clipboard", UnionChannel.UNION_CLIPBOARD);
                        // The store is written before the latch drops, so the read after the wait
                        // sees this value.
                        setUnionValue2(key, clipValue);
                        // With count 2, a clipboard hit takes the latch from 2 to 0 and ends the
                        // wait without the provider; a miss takes it to 1 and the provider's reply
                        // to 0. Extra countDown calls on a zero latch do nothing.
                        latch.countDown();
                    }
                    latch.countDown();
                }
            };
            UnionConfigManager.getInstance().getClipboardText2(clipboardCallback);
        }
        if (channels.contains(UnionChannel.UNION_PROVIDER)) {
            UnionValueCallback unionCallback = new UnionValueCallback() {
                @Override
                public void onValue(String key, String value) {
                    DataUnionLogger.info(TAG, "doGetUnionValue() DataUnionProviderUtils 获取回调; onCallback 结束; value = " + value);
                    if (!TextUtils.isEmpty(value)) {
                        setUnionValue2(key, value);
                        latch.countDown();
                    }
                    latch.countDown();
                }
            };
            boolean hasActivity = channels.contains(UnionChannel.UNION_ACTIVITY);
            DataUnionProviderUtils.getUnionValue5(context, hasActivity, key, unionCallback);
        }
        try {
            DataUnionLogger.info(TAG, "latch.await() 开始");
            long startTime = System.currentTimeMillis();
            // Waits at most 5000 ms; a callback that arrives later still stores its value but no
            // longer reaches listeners for this fetch.
            latch.await(5000, TimeUnit.MILLISECONDS);
            DataUnionLogger.info(TAG, "doGetUnionValue() latch.await finish; 开始回调 " +
                    "耗时：" + (System.currentTimeMillis() - startTime));

            // The callbacks cannot set a local here, so the found value is read back from the
            // store they wrote.
            onValue(key, UnionSpStore.getInstance(context).getValue(key));
        } catch (Throwable e) {
            // If the wait throws, onValue is skipped, so the key stays in runningKeys and later
            // getUnionValue2 calls only join the listener set.
            DataUnionLogger.error(TAG, "doGetUnionValue() error: " + e.getLocalizedMessage());
        }
    }

    /**
     * The store write happens on the calling thread before returning; the account and file writes
     * are handed to postRunnable on the main thread and run inline on any other. An empty value is
     * still stored, but doSetUnionValue2 skips it.
     */
    public void setUnionValue2(final String key, final String value) {
        DataUnionLogger.info(TAG, "setUnionValue() value = " + value);
        Context context = com.bytedance.ug.sdk.luckydog.dataunion.b.DataUnionManager.getInstance().context;
        if (context == null) {
            return;
        }
        UnionSpStore unionSettingsMgr = UnionSpStore.getInstance(context);
        unionSettingsMgr.putValue(key, value);

        if (isMainThread()) {
            UnionConfigManager.getInstance().postRunnable(new Runnable() {
                @Override
                public void run() {
                    doSetUnionValue2(key, value);
                }
            });
        } else {
            doSetUnionValue2(key, value);
        }
    }

    /**
     * A thread without a Looper gets null from myLooper, so it counts as not main.
     */
    private boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Every live listener is called whatever key it asked for, so callbacks must check the key; an
     * empty key is ignored and leaves the running and finished sets untouched.
     */
    @Override
    public synchronized void onValue(String key, String value) {
        DataUnionLogger.info(TAG, "onDataUnion() on call; key = " + key + "; value = " + value);
        if (TextUtils.isEmpty(key)) {
            return;
        }
        for (WeakReference<UnionValueCallback> item : listeners) {
            if (item == null) {
                continue;
            }
            UnionValueCallback super_obj = item.get();
            if (super_obj != null) {
                super_obj.onValue(key, value);
            }
        }
        runningKeys.remove(key);
        finishedKeys.add(key);
    }

    /**
     * Only the account and file channels are written; clipboard and provider never are, and empty
     * values are dropped.
     */
    public synchronized void doSetUnionValue2(String key, String value) {
        DataUnionLogger.info(TAG, "doSetUnionValue() key = " + key + "; value = " + value);
        if (TextUtils.isEmpty(value)) {
            return;
        }
        Context context = com.bytedance.ug.sdk.luckydog.dataunion.b.DataUnionManager.getInstance().context;
        if (context == null) {
            return;
        }
        UnionConfigManager config = UnionConfigManager.getInstance();
        Set<UnionChannel> channels = config.getChannels();
        if (channels.contains(UnionChannel.UNION_ACCOUNT)) {
            DataUnionAccountUtils.setUnionValue4(context, key, value);
            DataUnionLogger.info(TAG, "doSetUnionValue() DataUnionAccountUtils; value = " + value);
        }
        if (channels.contains(UnionChannel.UNION_FILE)) {
            DataUnionFileUtils.writeFile2(context, key, value);
            DataUnionLogger.info(TAG, "doSetUnionValue() DataUnionFileUtils; value = " + value);
        }
    }

    /**
     * A second caller for a key that is already running only joins the listener set and is
     * answered by the first fetch's onValue.
     */
    public void getUnionValue2(final String key, UnionValueCallback callback) {
        DataUnionLogger.info(TAG, "getUnionValue() on call; key = " + key +
                "; finishSet: " + joinSet(finishedKeys) + "; runningSet : " + joinSet(runningKeys));
        if (TextUtils.isEmpty(key) || callback == null) {
            return;
        }
        Context context = com.bytedance.ug.sdk.luckydog.dataunion.b.DataUnionManager.getInstance().context;
        UnionSpStore unionSettingsMgr = UnionSpStore.getInstance(context);
        String value = unionSettingsMgr.getValue(key);
        if (!TextUtils.isEmpty(value) || finishedKeys.contains(key)) {
            callback.onValue(key, value);
            DataUnionLogger.info(TAG, "getUnionValue() value is not null or is Finish return ; value = " + value);
            return;
        }
        final WeakReference<UnionValueCallback> superCallback = new WeakReference<>(callback);
        listeners.add(superCallback);
        if (!runningKeys.add(key)) {
            return;
        }
        UnionConfigManager.getInstance().postRunnable(new Runnable() {
            @Override
            public void run() {
                fetchUnionValue(key);
            }
        });
    }

    /**
     * For a set of a and b this gives "a, b, ", keeping the trailing separator and skipping empty
     * entries; a null or empty set gives "".
     */
    private String joinSet(Set<String> s) {
        StringBuilder sb = new StringBuilder();
        if ((s == null) || (s.size() <= 0)) {
            return sb.toString();
        }
        for (String str : s) {
            if (!TextUtils.isEmpty(str)) {
                sb.append(str).append(", ");
            }
        }
        return sb.toString();
    }
}
