/*
 * Callable that, when run, shows a group-entry dialog for a conversation over the current
 * foreground activity. An experiment flag picks either a confirm dialog or a command-invite
 * dialog, and both are built with the same arguments. It returns Unit, so its result carries no
 * data.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.im.sdk.abtest.GroupEnterConfirmExperiment;
import com.ss.android.ugc.aweme.im.sdk.group.view.GroupCommandInviteDialog;
import com.ss.android.ugc.aweme.im.sdk.group.view.GroupEnterConfirmDialog;

import java.util.concurrent.Callable;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public final class GroupEnterDialogTask<V> implements Callable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String conversationId;
    /**
     * Passed unchanged to whichever dialog is created.
     */
    public final Bundle args;

    @Override
    public Object call() {
        showGroupDialog();
        return Unit.INSTANCE;
    }

    public final void showGroupDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18837).isSupported) {
            return;
        }
        Activity ac = AppContextManager.getCurrentActivity();
        // Returns without showing anything when no activity is current or the conversation id is
        // null or empty, since TextUtils.isEmpty treats both cases alike.
        if (ac != null && !TextUtils.isEmpty(this.conversationId)) {
            (GroupEnterConfirmExperiment.INSTANCE.isEnabled()
                    ? GroupEnterConfirmDialog.Companion.create(ac, 2, 1, this.conversationId, this.args)
                    : GroupCommandInviteDialog.Companion.create(ac, 2, 1, this.conversationId, this.args)).show();
        }
    }

    public GroupEnterDialogTask(String conversationId, Bundle bundle) {
        this.conversationId = conversationId;
        this.args = bundle;
    }
}
