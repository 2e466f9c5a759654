/*
 * A Runnable whose run does nothing; it carries a key and a shared map of such tasks so that a
 * task can drop its own entry from that map.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Map;

public class KeyedRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String key;
    public Map<String, KeyedRunnable> taskMap;

    @Override
    public void run() {
    }

    /**
     * Removes the entry under key from taskMap. It does nothing when the patch proxy handles the
     * call, when taskMap is null, or when key is null or empty.
     */
    public void removeFromMap(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14077).isSupported) {
            return;
        }
        if(taskMap == null || TextUtils.isEmpty(key))return;
        taskMap.remove(key);
    }
}
