/*
 * Closes the IM screens. popAllImActivity finishes each session list, session setting or chat room
 * activity in the current ActivityStack snapshot that has not yet been destroyed. All other
 * activities are left running, and a null stack means nothing happens.
 */
package com.ss.android.ugc.aweme.im.saas.tools;

import android.app.Activity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.utils.ActivityStack;
import com.ss.android.ugc.aweme.im.saas.compatible.activities.SessionListActivity;
import com.ss.android.ugc.aweme.im.saas.compatible.activities.SessionSettingActivity;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;

import java.util.Set;

import kotlin.Metadata;
import kotlin.collections.SetsKt;

@Metadata
public final class ActivityUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ActivityUtil INSTANCE = new ActivityUtil();

    public static final void popAllImActivity() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10020).isSupported) {
            return;
        }
        Set set = SetsKt.setOf(new Class[]{SessionListActivity.class, SessionSettingActivity.class, ChatRoomActivity.class});
        Activity[] activities = ActivityStack.getActivityStack();
        if (activities != null) {
            for (Activity activity : activities) {
                // Null entries are skipped. The class test is an exact match against the set, so a
                // subclass of one of the three activities is not finished.
                if (activity != null && set.contains(activity.getClass()) && !activity.isDestroyed()) {
                    activity.finish();
                }
            }
        }
    }
}
