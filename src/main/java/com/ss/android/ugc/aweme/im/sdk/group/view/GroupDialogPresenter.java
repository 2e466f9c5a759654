package com.ss.android.ugc.aweme.im.sdk.group.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.im.sdk.group.GroupMemberSelectActivity;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Fills the container of a ChatGroupDialog. The type is the id of the menu entry the dialog
 * offers: 4 (GroupMenuItemFour) and 19 (GroupMenuItemNineteen) both invite friends into the group,
 * and a tap opens the contact list of type 4 for it and closes the dialog. Any other type shows
 * nothing.
 */
@Metadata
public final class GroupDialogPresenter {
    public final Closable closable;
    public final Context context;
    public final FrameLayout container;
    public final String conversationId;
    public final int type;
    public final String reportSource;
    /** More arguments for the screen an entry opens; null when there are none. */
    public final Bundle extras;

    public GroupDialogPresenter(Closable closable, Context context, FrameLayout container, String conversationId, int type, String reportSource, Bundle extras) {
        this.closable = closable;
        this.context = context;
        this.container = container;
        this.conversationId = conversationId;
        this.type = type;
        this.reportSource = reportSource;
        this.extras = extras;
    }

    // Default-argument bridge: mask bit 64 drops extras to null.
    public GroupDialogPresenter(Closable closable, Context context, FrameLayout container, String conversationId, int type, String reportSource, Bundle extras, int mask, DefaultConstructorMarker marker) {
        this(closable, context, container, conversationId, type, reportSource, (mask & 64) != 0 ? null : extras);
    }

    public final void init() {
        final GroupMenuItem item;
        if (type == 4) {
            item = GroupMenuItemFour.INSTANCE;
        } else if (type == 19) {
            item = GroupMenuItemNineteen.INSTANCE;
        } else {
            item = null;
        }
        if (container == null || item == null) {
            return;
        }
        DmtTextView entry = new DmtTextView(context);
        entry.setGravity(Gravity.CENTER);
        entry.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);
        entry.setText(item.label);
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openInviteList();
                closable.close();
            }
        });
        container.addView(entry, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
    }

    /** The friends picker that adds the chosen users to the group (GroupNoticeFragment). */
    private void openInviteList() {
        Intent intent = new Intent(context, GroupMemberSelectActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("key_member_list_type", 4);
        intent.putExtra("session_id", conversationId);
        intent.putExtra("key_enter_method", reportSource);
        context.startActivity(intent);
    }
}
