package com.ss.android.ugc.aweme.im.sdk.relations;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The horizontal list of online friends above the session list, inflated by
 * TopOnlineUserListController from its view stub.
 */
public class TopOnlineRecyclerView extends RecyclerView {
    public TopOnlineRecyclerView(Context context) {
        super(context);
    }

    public TopOnlineRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopOnlineRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
