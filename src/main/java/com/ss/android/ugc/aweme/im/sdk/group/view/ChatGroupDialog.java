/*
 * Shows a group chat panel in a dialog: the constructor only stores the conversation id, type and
 * report source, and onCreate inflates the layout, shrinks the window to its content and passes
 * those values, the container and the dialog itself to a GroupDialogPresenter kept in controller.
 * As a Closable, the dialog lets its holder end it through close(), which dismisses it.
 */
package com.ss.android.ugc.aweme.im.sdk.group.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ChatGroupDialog extends AppCompatDialog implements Closable {

    @Metadata
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void close() {

        // A supported PatchProxy result means the call was handled there, so the body is skipped.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20360).isSupported) {
            return;
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {

        if (PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 20359).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(1);
        setContentView(R.layout.im_dialog_chat_group);
        Window window = getWindow();
        if (window != null) {
            // -2 is WRAP_CONTENT in both directions.
            window.setLayout(-2, -2);
        }
        GroupDialogPresenter groupDialogPresenter = new GroupDialogPresenter(this, getContext(), (FrameLayout) findViewById(R.id.im_group_dialog_container), conversationId, type, reportSource, null, 64, null);
        groupDialogPresenter.init();
        // controller stays null until onCreate runs.
        controller = groupDialogPresenter;
    }

    public static ChangeQuickRedirect quickRedirect;

    public static final Companion Companion = new Companion(null);

    public GroupDialogPresenter controller;
    public final String conversationId;
    public final String reportSource;
    public final int type;

    public ChatGroupDialog(Context context, String conversationId, int type, String reportSource) 
    {
        super(context);
        this.conversationId = conversationId;
        this.type = type;
        this.reportSource = reportSource;
    }
}
