/*
 * Reads and writes two checkpoint values in the private "publish" SharedPreferences file: an int
 * scene under "checkpoint_scene" and a string point id under "last_show_point_id". Each getter
 * opens the file through the application held by PublishHolder, and each setter writes one key
 * through a fresh editor finished with SharedPrefsEditorCompat.apply. Every method first offers
 * its call to PatchProxy and uses the redirect's result when it reports isSupported.
 */
package com.ss.android.ugc.sicily.publish.draft.checkpoint;

import android.content.SharedPreferences;

import com.bytedance.common.utility.prefs.SharedPrefsEditorCompat;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.PublishHolder;

public class CheckpointStore {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int getCheckpointScene() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 55633);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Mode 0 is MODE_PRIVATE; a scene that was never set reads as 3.
        return PublishHolder.getApplication().getSharedPreferences("publish", 0).getInt("checkpoint_scene", 3);
    }

    public static void setCheckpointScene(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, null, changeQuickRedirect, true, 55653).isSupported) {
            SharedPreferences.Editor edit = PublishHolder.getApplication().getSharedPreferences("publish", 0).edit();
            edit.putInt("checkpoint_scene", i);
            SharedPrefsEditorCompat.apply(edit);
        }
    }

    public static String getLastShowPointId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 55649);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A never-set id reads as the empty string, not null.
        return PublishHolder.getApplication().getSharedPreferences("publish", 0).getString("last_show_point_id", "");
    }

    public static void setLastShowPointId(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 55654).isSupported) {
            SharedPreferences.Editor edit = PublishHolder.getApplication().getSharedPreferences("publish", 0).edit();
            edit.putString("last_show_point_id", str);
            SharedPrefsEditorCompat.apply(edit);
        }
    }
}
