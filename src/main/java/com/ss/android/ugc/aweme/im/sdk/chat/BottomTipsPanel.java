package com.ss.android.ugc.aweme.im.sdk.chat;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.exview.ExPanel;

/**
 * The tip at the bottom of the message list. A tap on it brings the list to its newest message
 * and closes the tip; so does reaching the bottom by scrolling.
 */
public class BottomTipsPanel extends ExPanel {
    public final RecyclerView recyclerView;
    public final ChatListener adapter;

    public BottomTipsPanel(ViewStub viewStub, RecyclerView recyclerView, ChatListener adapter) {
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
                dismiss();
            }
        });
        if (!closesOnScrollToBottom()) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                if (!list.canScrollVertically(1)) {
                    dismiss();
                }
            }
        });
    }

    /** Whether reaching the bottom by scrolling closes the tip too. */
    protected boolean closesOnScrollToBottom() {
        return true;
    }

    public final void dismiss() {
        if (isInflated()) {
            setVisibility(View.GONE);
        }
    }
}
