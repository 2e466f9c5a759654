package com.ss.android.ugc.aweme.im.sdk.chat;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The tip telling a group member that the owner posted while they were away. Like the bottom tip,
 * a tap brings the list to the newest message and closes it; scrolling to the bottom does not.
 */
public final class GroupOwnerAirborneTips extends BottomTipsPanel {

    public GroupOwnerAirborneTips(ViewStub viewStub, RecyclerView recyclerView, ChatListener adapter) {
        super(viewStub, recyclerView, adapter);
    }

    @Override
    protected boolean closesOnScrollToBottom() {
        return false;
    }

    /** Closes the tip for good. */
    public final void release() {
        if (isInflated()) {
            getContentView().setOnClickListener(null);
            setVisibility(View.GONE);
        }
    }
}
