package com.ss.android.ugc.aweme.notification.notice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;

import java.util.Map;

/**
 * A row of a notice list. bind keeps the notice, whether it is shown as already read, and the page
 * it is shown in; a notice first bound as unread goes into the list's map of seen notices (by
 * nid), so that it shows as read when bound again. A long press asks longClickListener to delete
 * the row's notice.
 */
public abstract class BaseNoticeHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
    public NoticeActionListener longClickListener;
    public BaseNotice notice;
    public boolean showing;
    public String enterFrom;

    public BaseNoticeHolder(View itemView) {
        super(itemView);
        if (supportsLongClick()) {
            itemView.setOnLongClickListener(this);
        }
    }

    /**
     * Whether a long press on the row offers to delete its notice; a row kind that may not be
     * deleted overrides it.
     */
    public boolean supportsLongClick() {
        return true;
    }

    public void bind(Map<String, BaseNotice> seenNotices, BaseNotice notice, boolean showing, String enterFrom) {
        this.notice = notice;
        this.showing = showing;
        this.enterFrom = enterFrom;
        if (!showing && notice != null && notice.getNid() != null) {
            seenNotices.put(notice.getNid(), notice);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        int position = getAdapterPosition();
        if (longClickListener == null || position == RecyclerView.NO_POSITION) {
            return false;
        }
        longClickListener.onDeleteRequested(position);
        return true;
    }
}
