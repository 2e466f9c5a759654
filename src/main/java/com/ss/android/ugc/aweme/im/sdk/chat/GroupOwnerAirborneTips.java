package com.ss.android.ugc.aweme.im.sdk.chat;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.exview.ExPanel;

/**
 * The tip telling a group member that the owner posted while they were away. A tap brings the list
 * to the newest message and closes the tip.
 */
public final class GroupOwnerAirborneTips extends ExPanel {
    public final RecyclerView recyclerView;
    public final ChatListener adapter;

    public GroupOwnerAirborneTips(ViewStub viewStub, RecyclerView recyclerView, ChatListener adapter) {
        super(viewStub);
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    @Override
    public void bindView(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.getItemCount() > 0) {
                    recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                }
                release();
            }
        });
    }

    /** Closes the tip for good. */
    public final void release() {
        if (isInflated()) {
            getContentView().setOnClickListener(null);
            setVisibility(View.GONE);
        }
    }
}
