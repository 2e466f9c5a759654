package com.ss.android.ugc.aweme.im.sdk.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatActivity2;

/**
 * Full-screen host of the group chat detail page (GroupChatDetailFragment).
 */
public final class GroupChatDetailActivity extends ChatActivity2 {
    public static final Companion Companion = new Companion();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            // The fragment manager restores the page itself.
            return;
        }
        // The detail page lives in the group manager container, the dialog whose child fragments
        // are the detail's own pages; backing out of it finishes this activity.
        Intent intent = getIntent();
        Bundle arguments = new Bundle();
        arguments.putSerializable("conversation", intent.getSerializableExtra("conversation"));
        arguments.putString("conversation_id", intent.getStringExtra("conversation_id"));
        arguments.putString("enter_from", "live_room_new");
        arguments.putBoolean("live_half_screen", false);
        GroupManagerContainerFragment container = new GroupManagerContainerFragment();
        container.setArguments(arguments);
        container.show(getSupportFragmentManager(), "group_manager_container_fragment");
    }

    public static final class Companion {
        public final void start(Context context, Conversation conversation) {
            Intent intent = new Intent(context, GroupChatDetailActivity.class);
            intent.putExtra("conversation", conversation);
            intent.putExtra("conversation_id", conversation != null ? conversation.getConversationId() : null);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
