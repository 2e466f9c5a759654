/*
 * Stores string values in the "notice_account_related_sp" preferences file through one static
 * helper. The preferences handle is opened once, during class initialization, from the application
 * context, so that context must be available before this class is first used. Each putString call
 * writes a single key, and writing the same key again replaces the stored value.
 */
package com.ss.android.ugc.aweme.notification;

import android.content.SharedPreferences;

import com.bytedance.common.utility.prefs.SharedPrefsEditorCompat;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;

public final class NoticeAccountPrefs {
    public static ChangeQuickRedirect quickRedirect;
    public static final NoticeAccountPrefs instance = new NoticeAccountPrefs();
    public static SharedPreferences prefs = AppContextManager.INSTANCE.getApplicationContext()
            .getSharedPreferences("notice_account_related_sp", 0);

    public static final void putString(String str, String str2) {
        SharedPreferences.Editor editor;
        String str3 = str2;
        if (PatchProxy.proxy(new Object[]{str, str3}, null, quickRedirect, true, 34027).isSupported) {
            return;
        }
        // prefs is a mutable static, so it is read once into a local and the null check and the
        // edit use the same reference.
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            editor = null;
        } else {
            editor = sharedPreferences.edit();
            if (editor != null) {
                editor.putString(str, str3);
            }
        }
        SharedPrefsEditorCompat.apply(editor);
    }
}
